/*
 * Holds the request interceptors for each tag and adds them to an AndServer Register. The
 * constructor stores one list under "default". Because no other key exists, onRegister registers
 * exactly that default list for every tag, whether the tag is "default" or unknown.
 */
package com.galviza.server.andserver.processor.generator;

import com.yanzhenjie.andserver.register.OnRegister;

import com.yanzhenjie.andserver.register.Register;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.yanzhenjie.andserver.framework.HandlerInterceptor;

import app.server.RequestLogInterceptor;

import app.server.LoginInterceptor;

import com.yanzhenjie.andserver.util.Assert;

/**
 * Registers the interceptors with the {@link Register}.
 */
public final class InterceptorRegister implements OnRegister {

    private Map<String, List<HandlerInterceptor>> mMap = new HashMap<>();

    public InterceptorRegister() {
        List<HandlerInterceptor> interceptorList = new ArrayList<>();
        // LoginInterceptor comes before RequestLogInterceptor, and registration follows this
        // order.
        interceptorList.add(new LoginInterceptor());
        interceptorList.add(new RequestLogInterceptor());
        mMap.put("default", interceptorList);
    }

    @Override
    public void onRegister(Context context, String tag, Register registry) {
        List<HandlerInterceptor> interceptors = mMap.get(tag);
        if (interceptors == null) {
            interceptors = new ArrayList<>();
        }

        List<HandlerInterceptor> defaultInterceptors = mMap.get("default");
        // The identity check stops the default list from being appended to itself when the tag is
        // "default", which would double the list before the loop.
        if (defaultInterceptors != null && !defaultInterceptors.isEmpty() && defaultInterceptors != interceptors) {
            interceptors.addAll(defaultInterceptors);
        }
        if (!interceptors.isEmpty()) {
            for (HandlerInterceptor interceptor : interceptors) {
                Assert.notNull(interceptor, "The interceptor cannot be null.");
                // The registry keeps each interceptor once across repeated registration.
                registry.addInterceptor(interceptor);
            }
        }
    }
}
