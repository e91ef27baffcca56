package com.galviza.server.andserver.processor.generator;

import app.registry.RegisterCallback;

import android.content.Context;

import util.Preconditions;

import com.galviza.audiolive.common.livedata.ConversationCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.startup.ContextInitializer;

import registry.Registry;

import app.server.UploadCacheInitializer;

import adapter.Adapter;

import app.startup.FileConfig;

import service.ServiceHandler;

/**
 * Runs the configured {@link ContextInitializer} and registers the adapters and
 * the file config it provides.
 */
public final class ConfigRegister implements RegisterCallback {

    /**
     * Unlike the adapter and interceptor registers, one initializer per tag, not a list.
     */
    private Map<String, ContextInitializer> mMap = new HashMap<>();

    public ConfigRegister() {
        mMap.put("default", new UploadCacheInitializer());
    }

    @Override
    public void onRegister(Context context, String tag, Registry registry) {
        // An unknown tag falls back to the default initializer instead of combining with it.
        ContextInitializer configuration = mMap.get(tag);
        if (configuration == null) {
            configuration = mMap.get("default");
        }
        if (configuration != null) {
            // The initializer receives this list through params.delegate and fills it. It is read
            // back below by reference.
            final ConversationCallback params = new ConversationCallback(2);
            final List<Adapter> interceptors = new ArrayList<>();
            params.delegate = interceptors;
            configuration.initialize(context, params);
            if (!interceptors.isEmpty()) {
                for (Adapter interceptor : interceptors) {
                    ServiceHandler serviceHandler = (ServiceHandler) registry;
                    Preconditions.checkNotNull(interceptor, "The adapter cannot be null.");
                    LinkedList adapters = serviceHandler.adapters;
                    if (!adapters.contains(interceptor)) {
                        adapters.add(interceptor);
                    }
                }
            }
            // A null callback casts without error and is stored as null, replacing any earlier
            // fileConfig. A non-FileConfig value throws ClassCastException.
            FileConfig fileConfig = (FileConfig) params.callback;
            ((ServiceHandler) registry).fileConfig = fileConfig;
        }
    }
}
