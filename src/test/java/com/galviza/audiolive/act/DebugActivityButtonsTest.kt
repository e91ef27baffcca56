package com.galviza.audiolive.act

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.RouteNavigator

/** Debug tools, opened by its route as the Me page's long press does: each button runs its own handler. */
@RunWith(RobolectricTestRunner::class)
class DebugActivityButtonsTest {

    private val host = UserTestHost()

    @After
    fun stop() = host.stop()

    /** The debug screen, opened by its route for a logged-in user. */
    private fun openDebug(): DebugActivity {
        host.login("u1")
        RouteNavigator.getInstance().build("/app/DebugActivity").navigation(host.app)
        return host.started(DebugActivity::class.java)
    }

    @Test
    fun eachButtonDoesWhatItSays() {
        val debug = openDebug()

        debug.findViewById<View>(R.id.delete_cache)!!.performClick()
        assertEquals(DeleteCacheActivity::class.java.name, shadowOf(debug).nextStartedActivity.component!!.className)

        debug.findViewById<View>(R.id.copyUA)!!.performClick()
        val clip = (debug.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        assertTrue(clip.toString(), clip.isNotEmpty() && '\n' in clip)

        val wsLogger = LiveWsLoggerHelper.openWsLogger
        debug.findViewById<View>(R.id.net_check)!!.performClick()
        assertEquals(!wsLogger, LiveWsLoggerHelper.openWsLogger)

        debug.findViewById<View>(R.id.btn_open_url)!!.performClick()
        assertTrue(host.await { shadowOf(host.app).nextStartedActivity?.getStringExtra("url") == "https://www.baidu.com" })
    }

    @Test
    fun aSharedLogStaysReadableAfterTheChooserHandsItOff() {
        val debug = openDebug()
        debug.findViewById<View>(R.id.shareImLog)!!.performClick()
        var chooser: Intent? = null
        assertTrue(host.await { chooser = shadowOf(debug).nextStartedActivityForResult?.intent; chooser != null })
        val zip = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The user picks an app: the chooser hands the share off and returns at once.
        shadowOf(debug).receiveResult(chooser, Activity.RESULT_OK, null)
        host.pause()
        Thread.sleep(500) // a moment later (the app's file work runs off the main thread)
        // The receiving app then reads the zip.
        assertTrue(debug.contentResolver.openInputStream(zip)!!.use { it.readBytes() }.isNotEmpty())
    }
}
