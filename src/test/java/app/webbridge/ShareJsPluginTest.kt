/*
 * Calls ShareJsPlugin directly and follows its route to TransparentActivity. That activity decides
 * what to show from its "event" extra: "share" puts up the share sheet, and any other value makes
 * it finish at once.
 */
package app.webbridge

import android.content.Intent
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.base.TransparentActivity
import com.galviza.framework.base.FwApp
import com.netease.plugin.webcontainer.jsbridge.LDJSParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class ShareJsPluginTest {

    /**
     * Polls until a started activity appears, because the route's interceptors run on other
     * threads before the main-thread start.
     */
    private fun startedActivity(): Intent? {
        // ARouter runs the route interceptors on its own threads, then starts the screen on the main thread.
        var intent: Intent? = null
        idleUntil { intent = shadowOf(FwApp.app).nextStartedActivity; intent != null }
        return intent
    }

    @Test
    fun aPagesShareCallOpensTheShareSheetOverTheTransparentHost() {
        // The callback argument is null; the plugin still returns true when it accepts the "share"
        // action.
        assertTrue(ShareJsPlugin().execute("share", LDJSParams(null, hashMapOf<String, Any>("text" to "Join my room")), null))
        val intent = startedActivity()!!
        assertEquals(TransparentActivity::class.java.name, intent.component!!.className)
        // The event extra is what the transparent host reads to choose the share sheet.
        assertEquals("share", intent.getStringExtra("event"))

        val host = Robolectric.buildActivity(TransparentActivity::class.java, intent).setup().get()
        // The sheet is found by its fragment tag "shareDialog", so a renamed tag would fail here.
        assertNotNull(host.supportFragmentManager.findFragmentByTag("shareDialog"))
    }

    @Test
    fun theTransparentHostClosesForAnUnknownEvent() {
        // The intent carries an event other than "share" and no text.
        val host = Robolectric.buildActivity(TransparentActivity::class.java,
            Intent(FwApp.app, TransparentActivity::class.java).putExtra("event", "other")).setup().get()
        // With nothing to show, the host finishes during setup.
        assertTrue(host.isFinishing)
    }
}
