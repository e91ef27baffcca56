package com.galviza.server.andserver.processor.generator;

import com.yanzhenjie.andserver.register.OnRegister;

import android.content.Context;

import com.yanzhenjie.andserver.util.Assert;

import com.yanzhenjie.andserver.framework.config.Delegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.yanzhenjie.andserver.framework.config.WebConfig;

import com.yanzhenjie.andserver.register.Register;

import app.server.UploadCacheInitializer;

import com.yanzhenjie.andserver.framework.website.Website;

import com.yanzhenjie.andserver.framework.config.Multipart;

/**
 * Runs the configured {@link WebConfig} and registers the adapters and
 * the file config it provides.
 */
public final class ConfigRegister implements OnRegister {

    /**
     * Unlike the adapter and interceptor registers, one initializer per tag, not a list.
     */
    private Map<String, WebConfig> mMap = new HashMap<>();

    public ConfigRegister() {
        mMap.put("default", new UploadCacheInitializer());
    }

    @Override
    public void onRegister(Context context, String tag, Register registry) {
        // An unknown tag falls back to the default initializer instead of combining with it.
        WebConfig configuration = mMap.get(tag);
        if (configuration == null) {
            configuration = mMap.get("default");
        }
        if (configuration != null) {
            // The config adds its websites and multipart settings to the delegate; they are read
            // back below.
            final Delegate params = Delegate.newInstance();
            configuration.onConfig(context, params);
            final List<Website> interceptors = params.getWebsites();
            if (interceptors != null && !interceptors.isEmpty()) {
                for (Website interceptor : interceptors) {
                    Assert.notNull(interceptor, "The adapter cannot be null.");
                    registry.addAdapter(interceptor);
                }
            }
            // A null multipart is passed on as well, replacing any earlier one.
            Multipart fileConfig = params.getMultipart();
            registry.setMultipart(fileConfig);
        }
    }
}
