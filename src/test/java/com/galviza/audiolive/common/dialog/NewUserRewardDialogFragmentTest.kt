/*
 * Logs in as a fresh guest through LoginApi, opens MainActivity, and polls for the new-user reward
 * dialog, closing the daily check-in dialog whenever that shows first. A second MainActivity must
 * not show the reward within five seconds. After each test the user is cleared, queued main-looper
 * work is run, the plugin framework is shut down and the backend host is closed.
 */
package com.galviza.audiolive.common.dialog

import com.galviza.audiolive.common.BackendHost
import android.os.Looper
import android.widget.TextView
import app.api2.ServiceFactory
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.user.UserInfoService
import com.soldaren.melnorix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.LoginApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.spark.apkplug.framework.FrameworkFactory
import java.time.Duration

/** The main screen's dialog queue offers a user who has just registered the new-user welcome rewards, once. */
@RunWith(RobolectricTestRunner::class)
class NewUserRewardDialogFragmentTest {

    private val host = BackendHost()

    @After
    fun stop() {
        UserInfoService.clearUserInfo()
        shadowOf(Looper.getMainLooper()).idle()
        FrameworkFactory.getInstance().shutdown()
        host.close()
    }

    /**
     * Polls in real time until the given seconds have passed. Each round advances the main looper
     * by 100 ms and returns the dialog if it is under its tag. Otherwise it dismisses a check-in
     * dialog if one is up and sleeps 20 ms so background work can answer. Null means the dialog
     * never showed.
     */
    private fun rewardOn(main: MainActivity, seconds: Long): NewUserRewardDialogFragment? {
        // nanoTime gives a monotonic deadline, which wall-clock changes cannot move.
        val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (main.supportFragmentManager.findFragmentByTag("NewUserRewardDialogFragment") as NewUserRewardDialogFragment?)?.let { return it }
            // The daily check-in comes first in the queue; the user closes it.
            main.supportFragmentManager.fragments.filterIsInstance<com.melnorix.user.sign.SignInDialogFragment>().firstOrNull()?.dismiss()
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun aNewUserIsOfferedTheWelcomeRewardsOnce() {
        // The guest login runs on Dispatchers.IO, and runBlocking waits for the response before
        // the token is read.
        val login = runBlocking(Dispatchers.IO) { ServiceFactory.create(LoginApi::class.java).guestLogin(emptyMap()) }
        UserInfoService.saveToken(login.body!!.token!!)
        UserInfoService.refreshUserInfo()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Thirty seconds leaves room for the check-in and other queued dialogs; the !! fails the
        // test if the reward never showed.
        val reward = rewardOn(main, 30)!!
        assertEquals("Welcome Frame", reward.requireView().findViewById<TextView>(R.id.tv_reward1)!!.text.toString())
        assertEquals("Go", reward.requireView().findViewById<TextView>(R.id.tv_enter)!!.text.toString())
        reward.dismiss()

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A second offer would have to appear within these five seconds for the test to fail.
        assertNull(rewardOn(again, 5))
    }
}
