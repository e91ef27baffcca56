/*
 * Checks that a broadcast carrying a push's ext JSON stamps the IM login time for a version-1 push
 * with a chatType, and leaves it at zero for a version-2 push or for text that isn't JSON. Pushes
 * go out as system broadcasts, and the main looper is drained after each so the receiver has run
 * before any assertion.
 */
package com.galviza.audiolive.common.notify

import android.content.Intent
import android.os.Looper
import app.im.ImManager
import com.galviza.audiolive.common.BaseAPP
import com.galviza.framework.base.FwApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class CustomFirebaseInstanceIdReceiverTest {

    private fun push(ext: String) {
        // The intent is addressed to the app's own package, so only its receivers get it.
        FwApp.app.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(FwApp.app.packageName).putExtra("ext", ext))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anOfflineImPushMarksTheImLoginTimeAndOthersDoNot() {
        val im = ImManager.getInstance()
        push("""{"entity":{"version":2,"action":1,"sender":"u9"}}""")
        push("not json")
        assertEquals(0L, im.loginTime)

        push("""{"entity":{"version":1,"action":1,"sender":"u9","chatType":1}}""")
        // loginTime is in seconds, so the current milliseconds are divided by 1000. The 5-second
        // margin allows for the time the test takes to run.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - im.loginTime) < 5)
    }
}
