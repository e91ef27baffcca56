/*
 * Glide model loader that streams the URL in a NameHolder as an InputStream; handles returns true,
 * so it takes every NameHolder. On each load a remote-config flag picks an OkHttp-based fetcher or
 * Glide's HttpUrlConnection fetcher. The factory builds a new loader that holds no state.
 */
package com.galviza.audiolive.common.glide;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galviza.audiolive.common.utils.NameHolder;

import glide.OkHttpUrlFetcher;
import app.api2.HttpClients;

import java.io.InputStream;

public final class PreloadEffectModelLoader implements ModelLoader<NameHolder, InputStream> {

    @Override
    public LoadData buildLoadData(NameHolder nameHolder, int w, int h, Options options) {
        // The flag is read on every request, so a config change applies to the next load without
        // rebuilding the loader.
        if (FirebaseRemoteConfig.getInstance().getBoolean("glide_okhttp_open")) {
            // Both branches use the same key, the prefix plus the URL, so a cached entry is reused
            // whichever fetcher filled it.
            return new LoadData(new ObjectKey("preload-effect" + nameHolder.value), new OkHttpUrlFetcher(HttpClients.getLongClient(), new GlideUrl(nameHolder.value)));
        }
        // 15_000 is the fetcher's timeout in milliseconds.
        return new LoadData(new ObjectKey("preload-effect" + nameHolder.value), new HttpUrlFetcher(new GlideUrl(nameHolder.value), 15_000));
    }

    @Override
    public boolean handles(NameHolder nameHolder) {
        return true;
    }

    public static final class PreloadEffectLoaderFactory implements ModelLoaderFactory<NameHolder, InputStream> {

        @Override
        public ModelLoader<NameHolder, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new PreloadEffectModelLoader();
        }

        @Override
        public void teardown() {

        }
    }
}
