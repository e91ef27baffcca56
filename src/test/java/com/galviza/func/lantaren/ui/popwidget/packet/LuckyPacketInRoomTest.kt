package com.galviza.func.lantaren.ui.popwidget.packet

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api2.ServiceFactory
import com.galviza.audiolive.common.dialog.packet.LuckyPacketListSubFragment
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.lantaren.RoomOwner
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.room.viewholder.MsgRedPacketViewHolder
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowSystemClock
import redpacket.RedPacketApi
import java.time.Duration

/** Lucky packets in the room (jobs 113, 114): claimed from the room's packet list, or from the chat row a packet's push adds. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
class LuckyPacketInRoomTest {
    private val host = RoomOwner()

    @After
    fun close() = host.close()

    private fun sendPacket(type: Int = 1, password: String = ""): String {
        // Guests are sent to log in instead of claiming: a registered user.
        synchronized(host.backend) { host.backend.users[host.userId]!!.userType = "NORMAL" }
        UserInfoService.updateUserInfo(UserInfoService.getUserInfo()!!.apply { userType = "NORMAL" })
        return host.io { ServiceFactory.createApi(RedPacketApi::class.java).sendRedPackage(mapOf("roomId" to host.room!!.roomSystemId.toString(),
            "familyId" to "", "redCoin" to "100", "redNum" to "2", "redMessage" to "Hi", "redType" to "$type", "redPassword" to password)) }.body!!
    }

    /** Enters the room; the server tells its group of the packet, whose chat row opens the claim dialog; its button claims it. */
    private fun claimFromTheChat(redId: String, type: Int = 1, password: String = ""): LuckyPacketDialogFragment {
        val roomId = host.room!!.roomSystemId.toString()
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId } // the app's IM login after its token
        val room = host.openRoom("popular")
        host.waitUntil { room.isEnteredRoom }
        host.sendToRoomGroup(roomId, """{"action":301,"type":"ROOM_RED_PACKAGE","roomId":$roomId,""" +
            """"redPackageInfo":{"redId":"$redId","roomId":"$roomId","redType":$type,"redPassword":"$password","totalNum":2,"userName":"Host"}}""", "packet-server")
        val chat = room.findViewById<RecyclerView>(R.id.rv_im_msg)!!
        val row = {
            (0 until (chat.adapter?.itemCount ?: 0)).firstOrNull { chat.adapter!!.getItemViewType(it) == MsgEntity.TYPE_RED_PACKET }
                ?.let { chat.findViewHolderForAdapterPosition(it) as? MsgRedPacketViewHolder }
        }
        host.waitUntil { row() != null }
        row()!!.binding.root.performClick()
        host.waitUntil { room.supportFragmentManager.findFragmentByTag("redTag")?.view != null }
        val dialog = room.supportFragmentManager.findFragmentByTag("redTag") as LuckyPacketDialogFragment
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)) // past the button's 1 s tap guard
        dialog.requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        return dialog
    }

    @Test
    fun thePacketListsClaimButtonClaimsThePacket() {
        sendPacket()
        val coins = host.backend.users[host.userId]!!.coins
        val room = host.openRoom("popular")
        host.waitUntil { room.lantaRenViewModel.roomInfoLive.value != null }
        room.binding.moreIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tools = room.supportFragmentManager.findFragmentByTag("RoomEffectFragment") as RoomEffectFragment
        tools.requireView().findViewById<View>(R.id.ll_lucky_packet)!!.performClick()
        host.waitUntil { room.supportFragmentManager.findFragmentByTag("lp")?.view != null }
        val sheet = room.supportFragmentManager.findFragmentByTag("lp") as LuckyPacketBottomSheetDialogFragment
        sheet.requireView().findViewById<View>(R.id.tv_list)!!.performClick()
        val row = {
            sheet.childFragmentManager.fragments.filterIsInstance<LuckyPacketListSubFragment>().firstOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.recycler_view)?.findViewHolderForAdapterPosition(0)?.itemView
        }
        host.waitUntil { row() != null }
        val claim = row()!!.findViewById<TextView>(R.id.tv_status)!!
        assertEquals(host.app.getString(R.string.lp_claim), claim.text.toString())
        claim.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = room.supportFragmentManager.findFragmentByTag("redTag") as LuckyPacketDialogFragment
        host.waitUntil { dialog.view != null }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)) // past the button's 1 s tap guard
        dialog.requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        assertTrue(host.waitUntil { dialog.requireView().findViewById<TextView>(R.id.tv_re_count)!!.text.toString() == "50" })
        assertEquals(coins + 50, host.backend.users[host.userId]!!.coins)
    }

    @Test
    fun aPacketPushedToTheRoomShowsInTheChatAndItsRowOpensTheClaim() {
        val redId = sendPacket()
        val coins = host.backend.users[host.userId]!!.coins
        val dialog = claimFromTheChat(redId)
        assertTrue(host.waitUntil { dialog.requireView().findViewById<TextView>(R.id.tv_re_count)!!.text.toString() == "50" })
        assertEquals(coins + 50, host.backend.users[host.userId]!!.coins)
    }

    @Test
    fun claimingAPasswordPacketSaysItsPasswordInTheRoomChat() {
        claimFromTheChat(sendPacket(2, "246802"), 2, "246802")
        val room = host.opened!!.get()
        assertTrue(host.waitUntil { room.lantaRenViewModel.msgList.any { it.type == MsgEntity.TYPE_CHAT_AT && it.content == "246802" && it.userId == host.userId } })
    }
}
