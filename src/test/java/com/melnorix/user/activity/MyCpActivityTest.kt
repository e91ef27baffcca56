/*
 * Tests the CP page, which is opened through ARouter and started by UserTestHost. Bond keys join
 * two user ids as "u1|u2"; a bond seeded with 0 shows as the CP and one seeded with 1 as a
 * confidant. Each test logs u1 in, seeds users and bonds, navigates, takes the started activity
 * and waits for server data. The three tests cover the CP's name and intimacy from gifts, the
 * empty CP slot beside the confidant list, and disbanding through the menu, a popup and two
 * confirmations.
 */
package com.melnorix.user.activity

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.BaseAPP
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import com.melnorix.user.ui.CpDisBandDialogFragment
import stubs.backend.Backend

/** My CP page (route /user/MyCpActivity, as the Me page opens it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class MyCpActivityTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun myCpShowsWithTheIntimacyOfTheGiftsWeSent() {
        host.login("u1")
        host.user("u2", "Bob")
        synchronized(host.backend) {
            host.backend.bonds["u1|u2"] = 0
            // The only gift runs from u2 to u1 at cost 150, and that cost is the intimacy shown.
            host.backend.giftsSent += Backend.GiftSent().apply { fromUserId = "u2"; toUserId = "u1"; cost = 150 }
        }
        ARouter.getInstance().build("/user/MyCpActivity").withString("bundle_pre_refer", "me_page").navigation()
        val activity = host.started(MyCpActivity::class.java)
        fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()
        // The name arrives from the server, so the test waits for it before reading the other
        // fields.
        assertTrue(host.await { text(R.id.tv_cp_name) == "Bob" })
        // The page shows 150 gained against the 520 that marks the level's end.
        assertEquals(listOf("150", "520"), listOf(text(R.id.tv_exp_pstart), text(R.id.tv_exp_pend)))
        // The expected text is the app's relation-level resource formatted with 1.
        assertEquals(host.app.getString(R.string.str_relation_lv).format(1), text(R.id.tv_level_left))
        // 150 × 100 / 520 = 28.8, and the integer progress holds 28.
        assertEquals(28, activity.findViewById<ProgressBar>(R.id.pb)!!.progress)
    }

    @Test
    fun withoutACpTheSlotInvitesAndConfidantsGetOneFreeSlotMore() {
        host.login("u1")
        // Four users are seeded as confidants of u1, and none as a CP.
        synchronized(host.backend) { for (id in listOf("u2", "u3", "u4", "u5")) { host.user(id); host.backend.bonds["u1|$id"] = 1 } }
        ARouter.getInstance().build("/user/MyCpActivity").navigation()
        val activity = host.started(MyCpActivity::class.java)
        val confidants = activity.binding.lConfidant.rvList
        // Five items for four confidants: the list holds one free slot more.
        assertTrue(host.await { confidants.adapter?.itemCount == 5 })
        assertEquals(host.app.getString(R.string.cp_invite_cp), activity.findViewById<TextView>(R.id.tv_cp_name)!!.text.toString())
        // With no CP, the name field shows the invite text and the add button is visible.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.cp_add)!!.visibility)
    }

    @Test
    fun disbandingFromTheMenuMarksTheBondOnTheServer() {
        host.login("u1")
        host.user("u2", "Bob")
        synchronized(host.backend) { host.backend.bonds["u1|u2"] = 0 }
        ARouter.getInstance().build("/user/MyCpActivity").navigation()
        val activity = host.started(MyCpActivity::class.java)
        assertTrue(host.await { activity.findViewById<TextView>(R.id.tv_cp_name)!!.text == "Bob" })
        // Opens the right-hand menu; its popup is read through the application's shadow.
        activity.findViewById<View>(R.id.iv_right_icon)!!.performClick()
        org.robolectric.Shadows.shadowOf(host.app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_disband)!!.performClick()
        // A lambda so each call looks for the disband dialog again until its view exists.
        val button = { activity.supportFragmentManager.fragments.filterIsInstance<CpDisBandDialogFragment>().firstOrNull()?.view?.findViewById<View>(R.id.btn_disband) }
        assertTrue(host.await { button() != null })
        button()!!.performClick()
        // Pressing the disband button opens a further confirm dialog, and only its OK sends the
        // request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_ok)!!.performClick()
        // The request lands as the pair key in the backend's bondsDisbanding set.
        assertTrue(host.await { synchronized(host.backend) { "u1|u2" in host.backend.bondsDisbanding } })
    }
}
