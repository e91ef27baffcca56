/*
 * Sends a lucky packet from the room screen's tools panel and checks what the stub backend
 * received. The test opens the room, waits for its room info, opens the RoomEffectFragment panel
 * and taps the lucky-packet entry. It fills the sheet with 500 coins for 5 users and confirms. The
 * assertion reads the single packet the backend stored.
 */
package com.galviza.func.lantaren.ui.popwidget.packet

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.galviza.func.lantaren.RoomOwner
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import com.galviza.audiolive.common.BaseAPP

/** The room's tools panel sends a lucky packet to the room. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class LuckyPacketBottomSheetDialogFragmentTest {
    private val host = RoomOwner()

    @After
    fun close() = host.close()

    @Test
    fun theToolsPanelSendsALuckyPacketToTheRoomFromTheUsersCoins() {
        val roomId = host.room!!.roomSystemId!!
        val screen = host.openRoom("popular")
        host.waitUntil { screen.lantaRenViewModel.roomInfoLive.value != null }
        screen.binding.moreIcon.performClick()
        // Drains the main looper so the tools fragment is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val tools = screen.supportFragmentManager.findFragmentByTag("RoomEffectFragment") as RoomEffectFragment
        tools.requireView().findViewById<View>(R.id.ll_lucky_packet)!!.performClick()
        // Waits for the sheet tagged lp to have a view before casting and reading it.
        host.waitUntil { screen.supportFragmentManager.findFragmentByTag("lp")?.view != null }
        val sheet = screen.supportFragmentManager.findFragmentByTag("lp") as LuckyPacketBottomSheetDialogFragment
        host.waitUntil { sheet.requireView().findViewById<View>(R.id.et_coins) != null }
        val form = sheet.requireView()
        form.findViewById<EditText>(R.id.et_coins)!!.setText("500")
        form.findViewById<EditText>(R.id.et_users)!!.setText("5")
        form.findViewById<View>(R.id.fl_confirm)!!.performClick()
        // The packet is recorded later, so the test waits for the backend to hold one.
        host.waitUntil { host.backend.packets.isNotEmpty() }
        val sent = host.backend.packets.values.single()
        // Coins compare as a Long and the user count as an Int; the room id is the string form of
        // the room's system id.
        assertEquals(listOf(roomId.toString(), 500L, 5), listOf(sent.roomId, sent.coins, sent.num))
    }
}
