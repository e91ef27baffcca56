/*
 * Runs the daily sign-in task the way the main screen's dialog queue does. With the settings
 * activity as the queue's current activity, checkShouldShow returns true and puts a
 * SignInDialogFragment on it. Tapping get must record the sign-in and the coins on the backend and
 * show the result dialog. A second check on the same day must then return false.
 */
package com.melnorix.user.sign

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.dialog.DialogQueue
import com.galviza.audiolive.dialog.tasks.SignInDialogTask
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class SignInDialogFragmentTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun theDailyPopupSignsTodayInAndShowsTheReward() {
        val me = host.login("u1")
        val activity = host.open("/user/SettingFragment") as AppCompatActivity
        // The main screen's dialog queue runs the sign-in task over the activity in front.
        DialogQueue.currentActivity = WeakReference(activity)
        // checkShouldShow suspends, so runBlocking waits for it. The dialog's fragment transaction
        // still needs the idle below before single() can find the fragment.
        assertTrue(runBlocking { SignInDialogTask().checkShouldShow() })
        host.idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SignInDialogFragment>().single()

        dialog.requireView().findViewById<TextView>(R.id.tv_get)!!.performClick()
        assertTrue(host.await { activity.supportFragmentManager.findFragmentByTag("sign_result") is ResultDialogFragment })
        synchronized(host.backend) {
            // The backend keeps an array of sign-ins per user. After one sign-in, the test expects
            // the first entry to be 1 and u1's coins to be 10.
            assertEquals(1, host.backend.signIns["u1"]!![0])
            assertEquals(10L, me.coins)
        }
        // Once a day: the queue does not show it again today.
        assertFalse(runBlocking { SignInDialogTask().checkShouldShow() })
    }
}
