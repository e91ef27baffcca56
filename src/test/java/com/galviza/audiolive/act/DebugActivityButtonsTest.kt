package com.galviza.audiolive.act

import android.content.ClipboardManager
import android.content.Context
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

    @Test
    fun eachButtonDoesWhatItSays() {
        host.login("u1")
        RouteNavigator.getInstance().build("/app/DebugActivity").navigation(host.app)
        val debug = host.started(DebugActivity::class.java)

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
}
