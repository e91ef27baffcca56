/*
 * Buys a week of room lock from the room password page and checks the coins and the lock the
 * backend keeps. buyAWeek sets the owner's coins, opens the password page through ARouter, taps
 * confirm to show the purchase sheet, then taps the week's lock. It returns the page and a
 * function that reads the sheet again. With enough coins, 1000 are taken and the page shows the
 * days left; with too few, the first-recharge screen starts and neither coins nor locks change.
 */
package com.galviza.func.lantaren.dialog

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.func.lantaren.RoomOwner
import com.galviza.func.lantaren.ui.setting.RoomPasswordFragment
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** Buying the room lock from the password page: the coins go, and the page counts the lock's days down. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class PurchaseRoomLockTest {
    private val host = RoomOwner()

    @After
    fun close() = host.close()

    /** The owner with [coins] opens the password page's lock offer and taps the week's lock. */
    private fun buyAWeek(coins: Long): Pair<BaseEmptyActivity, () -> View?> {
        // The coins are set in the backend before the page loads, so the purchase is checked
        // against this amount.
        host.backend.users[host.userId]!!.coins = coins
        // The password page is a fragment inside BaseEmptyActivity, named by routerStr; its room
        // is passed in childBundle.
        ARouter.getInstance().build("/common/BaseEmptyActivity").withString("routerStr", "/LantaRen/RoomPasswordFragment")
            .withBundle("childBundle", bundleOf(RoomPasswordFragment.ARG_ROOM_INFO to host.room)).navigation(host.app)
        val page = Robolectric.buildActivity(BaseEmptyActivity::class.java, host.nextStarted()).setup().get()
        page.findViewById<View>(R.id.confirm_btn)!!.performClick()
        val password = page.supportFragmentManager.fragments.filterIsInstance<RoomPasswordFragment>().single()
        // Read again on each call, so a caller can see that the sheet has closed and returned
        // null.
        val sheet = { password.childFragmentManager.fragments.filterIsInstance<PurchaseRoomLockDialogFragment>().singleOrNull()?.view }
        // The lock rows are loaded, so the first one must be shown before its button can be
        // tapped.
        host.waitUntil { sheet()?.findViewById<View>(R.id.ll_lock1)?.isVisible == true }
        sheet()!!.findViewById<View>(R.id.btn_lock1)!!.performClick()
        return page to sheet
    }

    @Test
    fun theOwnerBuysAWeeksLockWithCoins() {
        val (page, sheet) = buyAWeek(5000)
        host.waitUntil { page.findViewById<View>(R.id.ll2)!!.isVisible }
        // 5000 minus 4000: the week's lock costs 1000 coins.
        assertEquals(4000, host.backend.users[host.userId]!!.coins)
        // Six days is 6 × 86,400,000 = 518,400,000 ms; the lock's end must lie beyond now plus
        // that.
        assertTrue(host.backend.roomLocks[host.room!!.roomSystemId]!! > System.currentTimeMillis() + 6 * 86_400_000L)
        // The page shows 6 as the number of days.
        assertEquals(host.app.getString(R.string.room_lock_s_days, "6"), page.findViewById<TextView>(R.id.tv_days)!!.text.toString())
        assertTrue(sheet() == null) // the sheet closes on the purchase
    }

    @Test
    fun withTooFewCoinsTheOwnerIsOfferedTheFirstRechargeAndGetsNoLock() {
        buyAWeek(500)
        // Only the simple class name is compared, so its package does not matter.
        assertEquals("FirstRechargeActivity", host.nextStarted().component?.className?.substringAfterLast('.'))
        assertEquals(500, host.backend.users[host.userId]!!.coins)
        // No lock is stored for any room.
        assertTrue(host.backend.roomLocks.isEmpty())
    }
}
