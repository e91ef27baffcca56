/*
 * Checks that a RemoteConfigApplier attached as the completion listener of
 * FirebaseRemoteConfig.activate() pushes the activated values into AlphaPlayerConfig and
 * CorpusConfig.
 */
package com.galviza.audiolive.start

import android.os.Looper
import com.galviza.audiolive.common.config.CorpusConfig
import com.galviza.framework.base.FwApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import player.AlphaPlayerConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = FwApp::class)
class RemoteConfigApplierTest {

    @Test
    fun anActivatedConfigIsPushedIntoTheAppSettings() {
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(mapOf<String, Any>("alpha_player_offset" to true, "corpus_request_time" to 45L))
        config.activate().addOnCompleteListener(RemoteConfigApplier()) // as App's config-update listener does
        // A Task completion listener added without an executor runs on the main thread, so the
        // looper has to be idled before the asserts can see its effect.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(AlphaPlayerConfig.isEnableOrientationOffset)
        // The corpus_request_time of 45 reaches corpusCacheDuration unchanged.
        assertEquals(45L, CorpusConfig.corpusCacheDuration)
    }
}
