package com.galviza.server.andserver.processor.generator;

import com.yanzhenjie.andserver.register.OnRegister;

import com.yanzhenjie.andserver.register.Register;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.yanzhenjie.andserver.framework.MessageConverter;

import app.server.JsonMessageConverter;

/**
 * Registers the body converter with the {@link Register}.
 */
public final class ConverterRegister implements OnRegister {

    private Map<String, MessageConverter> mMap = new HashMap<>();

    public ConverterRegister() {
        mMap.put("default", new JsonMessageConverter());
    }

    @Override
    public void onRegister(Context context, String tag, Register registry) {
        // An unknown tag falls back to the default converter.
        MessageConverter bodyConverter = mMap.get(tag);
        if (bodyConverter == null) {
            bodyConverter = mMap.get("default");
        }

        if (bodyConverter != null) {
            // Each call replaces the registry's converter (and the view resolver built on it).
            registry.setConverter(bodyConverter);
        }
    }
}
