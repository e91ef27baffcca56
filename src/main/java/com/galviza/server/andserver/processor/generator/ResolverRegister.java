package com.galviza.server.andserver.processor.generator;

import app.registry.RegisterCallback;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import service.ServiceHandler;

import app.server.handler.ExceptionHandler;

import app.server.ErrorResponseHandler;

import registry.Registry;

/**
 * Configure custom exception handler.
 */
public final class ResolverRegister implements RegisterCallback {

    private Map<String, ExceptionHandler> mMap = new HashMap<>();

    public ResolverRegister() {
        mMap.put("default", new ErrorResponseHandler());
    }

    @Override
    public void onRegister(Context context, String tag, Registry registry) {
        // An unknown tag falls back to the default handler.
        ExceptionHandler exceptionResolver = mMap.get(tag);
        if (exceptionResolver == null) {
            exceptionResolver = mMap.get("default");
        }

        if (exceptionResolver != null) {
            ServiceHandler serviceHandler = (ServiceHandler) registry;
            // Wrapped in a new AllowHeaderHandler on every call, replacing any earlier
            // exceptionHandler.
            serviceHandler.exceptionHandler = new ExceptionHandler.AllowHeaderHandler(exceptionResolver);
        }
    }
}
