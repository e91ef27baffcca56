/*
 * Seeds a packet of 500 coins in 5 parts, sent by u2 into the host's room, with one claim already
 * made. It then opens the room, its tools panel, and the lucky packet sheet under tag lp. Tapping
 * the list tab adds LuckyPacketListSubFragment as a child of the sheet. The test waits until its
 * shown texts include the sender's name, the parts left and the claim label.
 */
package com.galviza.audiolive.common.dialog.packet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galviza.audiolive.common.BaseAPP
import com.galviza.func.lantaren.RoomOwner
import com.galviza.func.lantaren.ui.popwidget.packet.LuckyPacketBottomSheetDialogFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.backend.Backend

/** The lucky packet sheet's list tab shows the packets sent in the room, with what is left to claim. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class LuckyPacketListSubFragmentTest {
    private val host = RoomOwner()

    @After
    fun close() = host.close()

    /**
     * Unlike the texts helpers in the dialog tests, only TextViews that are shown count here, so
     * hidden labels in a row cannot satisfy the check.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())

    @Test
    fun theListTabShowsThePacketsOfTheRoom() {
        // The room's id is stored on the packet as a string below.
        val roomId = host.room!!.roomSystemId!!
        synchronized(host.backend) {
            host.backend.users["u2"] = Backend.User().apply { userId = "u2"; nickName = "Sara" }
            // One claim of 100 coins by u3 leaves 4 of the 5 parts, which the row shows as 4/5.
            host.backend.packets["7001"] = Backend.Packet().apply { redId = "7001"; this.roomId = roomId.toString(); fromUserId = "u2"; coins = 500; num = 5; claims["u3"] = 100L }
        }
        val screen = host.openRoom("popular")
        // The more icon is tapped only after the room info has loaded.
        host.waitUntil { screen.lantaRenViewModel.roomInfoLive.value != null }
        screen.binding.moreIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tools = screen.supportFragmentManager.findFragmentByTag("RoomEffectFragment") as RoomEffectFragment
        tools.requireView().findViewById<View>(R.id.ll_lucky_packet)!!.performClick()
        // The sheet's view, not just the fragment, has to exist before its list tab can be tapped.
        host.waitUntil { screen.supportFragmentManager.findFragmentByTag("lp")?.view != null }
        val sheet = screen.supportFragmentManager.findFragmentByTag("lp") as LuckyPacketBottomSheetDialogFragment
        sheet.requireView().findViewById<View>(R.id.tv_list)!!.performClick()

        val list = { sheet.childFragmentManager.fragments.filterIsInstance<LuckyPacketListSubFragment>().singleOrNull()?.view }
        // The == true turns a missing list view into false, so the wait goes on until the tab's
        // view exists.
        assertTrue(host.waitUntil { list()?.let { texts(it).containsAll(listOf("Sara", "4/5", screen.getString(R.string.lp_claim))) } == true })
    }
}
