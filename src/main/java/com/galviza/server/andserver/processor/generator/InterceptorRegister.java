package com.galviza.server.andserver.processor.generator;

import app.registry.RegisterCallback;

import registry.Registry;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.server.handler.ConditionalRequestCheck;

import app.server.RequestLogInterceptor;

import app.server.LoginInterceptor;

import util.Preconditions;

import service.ServiceHandler;

/**
 * Registers the interceptors with the {@link Registry}.
 */
public final class InterceptorRegister implements RegisterCallback {

    private Map<String, List<ConditionalRequestCheck>> mMap = new HashMap<>();

    /**
     * Registration order is LoginInterceptor, then RequestLogInterceptor, and onRegister keeps it.
     */
    public InterceptorRegister() {
        List<ConditionalRequestCheck> interceptorList = new ArrayList<>();
        interceptorList.add(new LoginInterceptor());
        interceptorList.add(new RequestLogInterceptor());
        mMap.put("default", interceptorList);
    }

    @Override
    public void onRegister(Context context, String tag, Registry registry) {
        // Only "default" is filled, so other tags start from an empty list before the defaults are
        // appended.
        List<ConditionalRequestCheck> interceptors = mMap.get(tag);
        if (interceptors == null) {
            interceptors = new ArrayList<>();
        }

        List<ConditionalRequestCheck> defaultInterceptors = mMap.get("default");
        if (defaultInterceptors != null && !defaultInterceptors.isEmpty()) {
            interceptors.addAll(defaultInterceptors);
        }
        if (!interceptors.isEmpty()) {
            for (ConditionalRequestCheck interceptor : interceptors) {
                // The registry must be a ServiceHandler, or this cast throws.
                ServiceHandler serviceHandler = (ServiceHandler) registry;
                Preconditions.checkNotNull(interceptor, "The interceptor cannot be null.");
                LinkedList registered = serviceHandler.interceptors;
                // The equals-based contains check keeps each interceptor once across repeated
                // registration.
                if (!registered.contains(interceptor)) {
                    registered.add(interceptor);
                }
            }
        }
    }
}
