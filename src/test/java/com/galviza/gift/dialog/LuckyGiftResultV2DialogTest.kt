/*
 * Opens a room owned by RoomOwner's user with nobody else seated and opens the gift panel from its
 * gift button. The user is picked as the only receiver and the Lucky tab is selected until gift
 * 2001 is chosen. The first test sends that gift, checks the result dialog's "+5" and the backend
 * balance of 95, then opens the rules from the "?" icon. The second stops the server before
 * tapping "?" and expects the rules sheet to offer a retry.
 */
package com.galviza.gift.dialog

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.galviza.func.lantaren.RoomOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** A lucky gift sent from the room's gift panel shows its win, and the panel's "?" the rules. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class LuckyGiftResultV2DialogTest {

    private val host = RoomOwner()

    @After
    fun close() = host.close()

    @Test
    fun aLuckyGiftShowsItsWinAndTheRulesExplainIt() {
        // The owner gets 100 coins on the backend before the panel loads its balance.
        synchronized(host.backend) { host.backend.users[host.userId]!!.coins = 100 }
        val room = host.openRoom("popular")
        room.findViewById<View>(R.id.gift_icon)!!.performClick()
        val panel = { room.supportFragmentManager.findFragmentByTag("gift") as BottomSheetDialogFragment? }
        // One row means only the user is listed as a receiver.
        host.waitUntil { panel()?.dialog?.findViewById<RecyclerView>(R.id.user_list)?.childCount == 1 }
        val dialog = panel()!!.requireDialog()
        dialog.findViewById<RecyclerView>(R.id.user_list)!!.getChildAt(0).performClick() // the user, the one receiver listed
        val selected = ViewModelProvider(room)[GiftDialogViewModel::class.java].selectedGift
        // Waiting for the default selection first means the purchaseId wait below sees the Lucky
        // tab's change.
        host.waitUntil { selected.value != null }
        dialog.findViewById<ViewPager2>(R.id.view_pager)!!.setCurrentItem(1, false) // the Lucky tab
        host.waitUntil { selected.value?.purchaseId == "2001" }

        dialog.findViewById<View>(R.id.send)!!.performClick()
        var result: LuckyGiftResultV2Dialog? = null
        host.waitUntil { result = room.supportFragmentManager.findFragmentByTag("lucky_gift_result") as LuckyGiftResultV2Dialog?; result?.view != null }
        assertEquals("+5", result!!.requireView().findViewById<TextView>(R.id.tv_coin)!!.text.toString())
        // The balance is read from the backend record under its lock: 100 before the send, 95
        // after.
        assertEquals(95L, synchronized(host.backend) { host.backend.users[host.userId]!!.coins })

        dialog.findViewById<View>(R.id.qs_icon)!!.performClick()
        var rules: LuckyGiftRuleDialogFragment? = null
        // The rules sheet is a child of the panel fragment, not of the room's fragment manager.
        // Non-empty title1 text means its content has loaded.
        host.waitUntil { rules = panel()!!.childFragmentManager.fragments.filterIsInstance<LuckyGiftRuleDialogFragment>().firstOrNull(); rules?.view?.findViewById<TextView>(R.id.title1)?.text?.isNotEmpty() == true }
        assertEquals("Every lucky gift you send wins back half of its price in coins.", rules!!.requireView().findViewById<TextView>(R.id.title2)!!.text.toString())
    }

    @Test
    fun withTheConnectionLostTheRulesShowTheErrorPage() {
        // No coins are set here because this test never sends.
        val room = host.openRoom("popular")
        room.findViewById<View>(R.id.gift_icon)!!.performClick()
        val panel = { room.supportFragmentManager.findFragmentByTag("gift") as BottomSheetDialogFragment? }
        host.waitUntil { panel()?.dialog?.findViewById<RecyclerView>(R.id.user_list)?.childCount == 1 }
        val dialog = panel()!!.requireDialog()
        val selected = ViewModelProvider(room)[GiftDialogViewModel::class.java].selectedGift
        host.waitUntil { selected.value != null }
        dialog.findViewById<ViewPager2>(R.id.view_pager)!!.setCurrentItem(1, false) // the Lucky tab
        host.waitUntil { selected.value?.purchaseId == "2001" }

        host.server.stop() // the connection drops before the rules are asked for
        dialog.findViewById<View>(R.id.qs_icon)!!.performClick()
        var rules: LuckyGiftRuleDialogFragment? = null
        // The rules sheet's request fails, so the test waits for its retry view to exist.
        host.waitUntil { rules = panel()!!.childFragmentManager.fragments.filterIsInstance<LuckyGiftRuleDialogFragment>().firstOrNull(); rules?.view?.findViewById<View>(R.id.retry) != null }
        assertEquals(View.VISIBLE, rules!!.requireView().findViewById<View>(R.id.retry)?.visibility)
    }
}
