/*
 * Checks the notification-permission prompt. It reads the stored count of earlier showings, builds
 * a screen and asks for the dialog as the main screen does. The checks are that
 * NotifyPermissionActivity is started and the count goes up by one, and that "do not ask" finishes
 * the prompt and stores the choice.
 */
package com.galviza.audiolive.common.activity

import androidx.appcompat.app.AppCompatActivity
import app.util2.SpKv
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.utils.NotifyPermission
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R
import lifecycle.ActivityTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class NotifyPermissionActivityTest {

    @Test
    fun theMainScreensPromptOpensIsCountedAndDoNotAskIsRemembered() {
        ActivityTracker.getInstance() // as App starts it, before any screen
        // The settings store outlives a test in this process: count from what an earlier main screen left.
        val shownBefore = SpKv.getInstance("sp_init").sp.getLong("notify_perm_show_times", 0L)
        // A started screen must exist before the request is made, as on the main screen.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        NotifyPermission.showRequestDialog() // as MainActivity does while notifications are off

        // The started intent is read from the application's started-activity record.
        val intent = shadowOf(FwApp.app).nextStartedActivity
        assertEquals(NotifyPermissionActivity::class.java.name, intent.component!!.className)
        val prefs = SpKv.getInstance("sp_init").sp
        // One request adds exactly one to the stored count, whatever it was before.
        assertEquals(shownBefore + 1, prefs.getLong("notify_perm_show_times", 0L))

        // The prompt runs from the intent that was just captured.
        val prompt = Robolectric.buildActivity(NotifyPermissionActivity::class.java, intent).setup().get()
        prompt.findViewById<android.view.View>(R.id.tv_do_not_ask)!!.performClick()
        assertTrue(prompt.isFinishing)
        // The choice is kept in the "sp_init" store as "notify_not_ask_again".
        assertTrue(prefs.getBoolean("notify_not_ask_again", false))
    }
}
