/*
 * Supplies the exception resolver for a tag to an AndServer Register, falling back to the one
 * stored under "default" when the tag has no entry. The constructor stores only the default
 * ErrorResponseHandler, so every tag receives that same instance.
 */
package com.galviza.server.andserver.processor.generator;

import com.yanzhenjie.andserver.register.OnRegister;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.yanzhenjie.andserver.framework.ExceptionResolver;

import app.server.ErrorResponseHandler;

import com.yanzhenjie.andserver.register.Register;

/**
 * Configure custom exception handler.
 */
public final class ResolverRegister implements OnRegister {

    private Map<String, ExceptionResolver> mMap = new HashMap<>();

    public ResolverRegister() {
        mMap.put("default", new ErrorResponseHandler());
    }

    @Override
    public void onRegister(Context context, String tag, Register registry) {
        // The lookup falls back once. A null result skips registration and leaves the registry's
        // current resolver in place.
        ExceptionResolver exceptionResolver = mMap.get(tag);
        if (exceptionResolver == null) {
            exceptionResolver = mMap.get("default");
        }

        if (exceptionResolver != null) {
            // The registry wraps it (adding the Allow header) on every call, replacing any earlier
            // resolver.
            registry.setResolver(exceptionResolver);
        }
    }
}
