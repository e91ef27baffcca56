/*
 * Covers the surprise recharge wheel opened by its deep link on top of a BaseEmptyActivity.
 * openWheel builds the screen, routes the melnorix URI through HostUiRouter and waits until the
 * fragment tagged SurpriseRechargeWheelDialog has a view. The backend's wheelDraws holds rows of
 * user id, prize and date. The first test seeds another user's past win, draws, and checks the
 * prize and the new row. The second test seeds a draw by u1 dated today and checks the server's
 * refusal.
 */
package com.galviza.wallet.fragment

import android.view.View
import android.widget.TextView
import app.util2.SpKv
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.audiolive.common.service.HostUiRouter
import com.galviza.wallet.WalletTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The surprise recharge wheel as its deep link opens it (started with the manifest's App). */
@RunWith(RobolectricTestRunner::class)
class SurpriseRechargeWheelDialogTest {

    private val host = WalletTestHost()

    @After
    fun stop() = host.stop()

    private fun openWheel(): SurpriseRechargeWheelDialog {
        val screen = Robolectric.buildActivity(BaseEmptyActivity::class.java).setup().get()
        // The dialog is looked up in the screen's fragment manager, so the screen is built before
        // the link is opened.
        HostUiRouter().openUri("melnorix://melnorix/wallet/SurpriseRechargeWheelDialog?refer=push", null)
        var wheel: SurpriseRechargeWheelDialog? = null
        // Waits for the view, not just the fragment, because the texts are read right after.
        host.await { wheel = screen.supportFragmentManager.findFragmentByTag("SurpriseRechargeWheelDialog") as? SurpriseRechargeWheelDialog; wheel?.view != null }
        return wheel!!
    }

    private fun text(wheel: SurpriseRechargeWheelDialog, id: Int) = wheel.requireView().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theWheelShowsTheLastWinnersAndADrawWinsAPrize() {
        // A row of user id, prize and date; a past win by u2 shows as a last winner and leaves
        // u1's free draw for today.
        synchronized(host.backend) { host.backend.wheelDraws.add(arrayOf(host.user("u2", "Ann").userId, "4", "2000-01-01")) }
        host.login("u1", "Bob")
        val wheel = openWheel()
        assertEquals("Ann won Frame 7 days", text(wheel, R.id.winner1))
        assertEquals("1 free draw today", text(wheel, R.id.tv_draw_tip))
        // Opening stores a positive time under last_time_show_recharge_lottery; 0 is the default
        // when nothing was written.
        assertTrue(SpKv.getInstance("user_info_sp").sp.getLong("last_time_show_recharge_lottery", 0L) > 0L)

        wheel.requireView().findViewById<View>(R.id.draw_button)!!.performClick()
        // The draw's result comes from the server, so the test waits until the rewards title is
        // filled.
        host.await { text(wheel, R.id.title_rewards).isNotEmpty() }
        assertEquals("You won +50% coins", text(wheel, R.id.title_rewards))
        // The draw added a row for u1 with prize "2", which the title shows as +50% coins.
        assertEquals(listOf("u1", "2"), synchronized(host.backend) { host.backend.wheelDraws.last().take(2) })
    }

    @Test
    fun aSecondDrawTheSameDayIsRefusedWithTheServersMessage() {
        host.login("u1", "Bob")
        // Today's date in yyyy-MM-dd with a US locale, so the row counts as u1's draw for today.
        synchronized(host.backend) { host.backend.wheelDraws.add(arrayOf("u1", "1", java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date()))) }
        val wheel = openWheel()
        assertEquals("Come back tomorrow for another draw", text(wheel, R.id.tv_draw_tip))
        wheel.requireView().findViewById<View>(R.id.draw_button)!!.performClick()
        // The server refuses the draw, and its message appears in a toast with a custom view.
        host.await { ShadowToast.getLatestToast() != null }
        assertEquals("You have used today's draw", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message)!!.text.toString())
        // No prize is shown, and the backend still holds only the seeded row.
        assertEquals("", text(wheel, R.id.title_rewards))
        assertEquals(1, synchronized(host.backend) { host.backend.wheelDraws.size })
    }
}
