/*
 * Opens the delete-account screen for u1 with 300 coins and walks the confirm path: the coin count
 * shown, the sure button, then OK in the dialog. It then waits for three effects: u1 removed from
 * the backend's users, the stored token empty, and the login activity started.
 */
package com.melnorix.user.delete

import android.content.Intent
import android.widget.TextView
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.user.UserInfoService
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class DeleteUserFragmentTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun confirmingDeletesTheAccountOnTheServerAndLogsOut() {
        host.login("u1").coins = 300

        // As account management opens it.
        val root = host.open("/user/DeleteUserFragment").window.decorView
        assertTrue(host.await { root.findViewById<TextView>(R.id.tv_coins_num)!!.text.toString() == "300" })

        root.findViewById<TextView>(R.id.tv_sure)!!.performClick()
        // The latest dialog is the confirmation opened by tv_sure, and its ok button is what sends
        // the delete.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.ok)!!.performClick()
        assertTrue(host.await { synchronized(host.backend) { "u1" !in host.backend.users } })
        assertTrue(host.await { UserInfoService.getToken().isNullOrEmpty() })
        var next: Intent? = null
        // next is reassigned on each poll because nextStartedActivity consumes intents. The wait
        // ends once the intent it returns names the login activity.
        assertTrue(host.await { next = shadowOf(host.app).nextStartedActivity; next?.component?.className == "com.galviza.login.act.LoginActivity" })
    }
}
