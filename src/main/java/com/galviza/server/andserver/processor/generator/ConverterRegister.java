package com.galviza.server.andserver.processor.generator;

import app.registry.RegisterCallback;

import registry.Registry;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import service.ServiceHandler;

import app.server.handler.BodyConverter;

import app.server.JsonMessageConverter;

import convert.ConverterHolder;

/**
 * Registers the body converter with the {@link Registry}.
 */
public final class ConverterRegister implements RegisterCallback {

    private Map<String, BodyConverter> mMap = new HashMap<>();

    public ConverterRegister() {
        mMap.put("default", new JsonMessageConverter());
    }

    @Override
    public void onRegister(Context context, String tag, Registry registry) {
        // An unknown tag falls back to the default converter.
        BodyConverter bodyConverter = mMap.get(tag);
        if (bodyConverter == null) {
            bodyConverter = mMap.get("default");
        }

        if (bodyConverter != null) {
            // The registry must be a ServiceHandler, or this cast throws.
            ServiceHandler serviceHandler = (ServiceHandler) registry;
            serviceHandler.converter = bodyConverter;
            // The same converter is stored directly and inside a new ConverterHolder. Each call
            // replaces both.
            ConverterHolder converterHolder = new ConverterHolder();
            converterHolder.converter = bodyConverter;
            serviceHandler.converterHolder = converterHolder;
        }
    }
}
