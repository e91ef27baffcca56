/*
 * Logs user u9 in against a local BackendServer whose sign-in record dates from 2020-01-01. It
 * then opens MainActivity, waits for SignInDialogFragment, and checks that today's date is stored
 * as the show time. A second MainActivity then must not offer the dialog. checkInOn advances the
 * main looper in 100 ms steps with 20 ms real sleeps so that background work can finish. It
 * returns the dialog, or null once the given seconds of wall time have passed. The teardown clears
 * the user, shuts the plugin framework down, stops the server and forgets the cached hosts.
 */
package com.galviza.audiolive.dialog.tasks

import android.os.Looper
import android.widget.TextView
import app.api2.HttpClients
import app.util2.SpKv
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.user.UserInfoService
import com.melnorix.user.sign.SignInDialogFragment
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.spark.apkplug.framework.FrameworkFactory
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

/** The main screen's dialog queue offers the daily check-in once a day. */
@RunWith(RobolectricTestRunner::class)
class SignInDialogTaskTest {

    /**
     * Port 0 lets the system pick a free port.
     */
    private val server = BackendServer().start(0)

    @After
    fun stop() {
        // The user is cleared before the looper is drained, so any work the logout posts runs
        // inside this test.
        UserInfoService.clearUserInfo()
        shadowOf(Looper.getMainLooper()).idle()
        FrameworkFactory.getInstance().shutdown()
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    private fun checkInOn(main: MainActivity, seconds: Long): SignInDialogFragment? {
        // Sets a wall-clock deadline in nanoseconds; for example, 20 seconds ends 20,000,000,000
        // ns after now.
        val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            main.supportFragmentManager.fragments.filterIsInstance<SignInDialogFragment>().firstOrNull()?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun theCheckInIsOfferedOnceADay() {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        // Both cached clients are cleared, so neither is reused after the hosts change.
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        synchronized(server.backend()) {
            server.backend().users["u9"] = Backend.User().apply { userId = "u9"; userViewId = "909"; nickName = "Lina"; gender = 0 }
            server.backend().sessions["token-u9"] = "u9"
            server.backend().signIns["u9"] = arrayOf(2, "2020-01-01")
        }
        UserInfoService.saveToken("token-u9")
        // The token is saved first, so the refresh runs for the session that the backend maps to
        // u9.
        UserInfoService.refreshUserInfo()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val checkIn = checkInOn(main, 20)!!
        // The dialog's own tv_title stands above the day items, which hold a tv_title of their own.
        assertEquals("Daily check-in", checkIn.requireView().findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // Today's date is formatted the same way, yyyy-MM-dd, as the value stored under
        // sign_task_dialog_show_time.
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()), SpKv.getInstance("user_info_sp").getString("sign_task_dialog_show_time"))
        checkIn.dismiss()

        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // null after five seconds means the second main screen did not offer the check-in that
        // day.
        assertNull(checkInOn(again, 5))
    }
}
