/*
 * Copies activated Firebase Remote Config values into app-wide settings when a fetch-and-activate
 * or activate task completes. App attaches a new instance for the startup fetch and for each
 * real-time update. A successful task updates the alpha player, WebView LoadSir and SVGA cache
 * flags, refreshes NetRouteConfig, and reloads the quick list and corpus settings.
 */
package com.galviza.audiolive.start

import androidx.annotation.NonNull
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.netease.plugin.webcontainer.WebViewLoadSirFactory
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.config.CorpusConfig
import com.galviza.audiolive.common.config.QuickListConfig
import app.logging.AppLogger
import app.api2.NetRouteConfig
import player.AlphaPlayerConfig

class RemoteConfigApplier : OnCompleteListener<Boolean> {
    /**
     * When the fetch/activate succeeded, current remote values are copied into the app settings;
     * otherwise only its exception is logged and the settings keep their earlier values.
     */
    override fun onComplete(@NonNull result: Task<Boolean>) {
        // Only task success is checked; the Boolean result is not read, so values are applied even
        // when activation changed nothing.
        if (result.isSuccessful) {
            val keyValue = FirebaseRemoteConfig.getInstance()
                .getBoolean("alpha_player_offset")
            AlphaPlayerConfig.isEnableOrientationOffset = (keyValue)
            val loadSirKeyValue = FirebaseRemoteConfig.getInstance()
                .getBoolean("web_use_load_sir")
            WebViewLoadSirFactory.setUseLoadSir(loadSirKeyValue)
            // LoadSir only main url
            val loadSirOnlyMainUrlKeyValue = FirebaseRemoteConfig.getInstance()
                .getBoolean("web_use_load_sir_main_url")
            WebViewLoadSirFactory.setUseLoadSirOnlyMainUrl(loadSirOnlyMainUrlKeyValue)
            NetRouteConfig.refreshConfig()

            val value = FirebaseRemoteConfig.getInstance()
                .getBoolean("svga_use_glide_memory_cache")
            // The flag is written as it stands to field h of com.opensource.svgaplayer.c.
            com.opensource.svgaplayer.c.h = value

            QuickListConfig.loadRemoteConfig(FirebaseRemoteConfig.getInstance())

            // The value is copied as getLong returns it, which is 0 when the key has no value.
            CorpusConfig.corpusCacheDuration = (FirebaseRemoteConfig.getInstance().getLong("corpus_request_time"))
            AppLogger.debug("自动升级成功,alpha_player_offset=" + keyValue)
        } else {
            val error = result.exception
            val msg = "自动升级失败:" + error
            Log.e(AppLogger.tag, msg)
        }
    }
}
