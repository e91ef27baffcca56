package com.galviza.func.lantaren.ui.popwidget.packet

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.dialog.packet.LuckyPacketListSubFragment
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.lantaren.RoomOwner
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.ui.base.MsgEntity
import com.galviza.func.lantaren.ui.room.viewholder.MsgRedPacketViewHolder
import com.tencent.imsdk.v2.V2TIMManager
import app.api2.ServiceFactory
import com.galviza.audiolive.common.data.UserInfo
import redpacket.RedPacketApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Lucky packets in the room: sent from the tools panel's form or the app's send call, whose push adds the chat row that opens the claim; or claimed from the room's packet list. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
class LuckyPacketInRoomTest {
    private val host = RoomOwner()

    @After
    fun close() = host.close()

    /** [user] (the host if null), made a registered user (guests are sent to log in instead of claiming), enters the host's room. */
    private fun enter(user: UserInfo? = null): LantaRenActivity {
        val id = user?.userId ?: host.userId
        synchronized(host.backend) { host.backend.users[id]!!.userType = "NORMAL" }
        if (user == null) UserInfoService.updateUserInfo(UserInfoService.getUserInfo()!!.apply { userType = "NORMAL" })
        else host.switchTo(user.apply { userType = "NORMAL" })
        host.waitUntil { V2TIMManager.getInstance().loginUser == id } // the app's IM login after its token
        val room = host.openRoom("popular")
        host.waitUntil { room.isEnteredRoom && room.lantaRenViewModel.roomInfoLive.value != null }
        return room
    }

    /** Tools → Lucky packet: the sheet, its send form shown first. */
    private fun packetSheet(room: LantaRenActivity): LuckyPacketBottomSheetDialogFragment {
        room.binding.moreIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tools = room.supportFragmentManager.findFragmentByTag("RoomEffectFragment") as RoomEffectFragment
        tools.requireView().findViewById<View>(R.id.ll_lucky_packet)!!.performClick()
        host.waitUntil { room.supportFragmentManager.findFragmentByTag("lp")?.view?.findViewById<View>(R.id.et_coins) != null }
        return room.supportFragmentManager.findFragmentByTag("lp") as LuckyPacketBottomSheetDialogFragment
    }

    /** The opened claim dialog shows [password] (if any); its button claims 100 coins (half of 200), shown and credited to [userId]. */
    private fun claim(room: LantaRenActivity, password: String?, userId: String = host.userId) {
        host.waitUntil { room.supportFragmentManager.findFragmentByTag("redTag")?.view != null }
        val dialog = room.supportFragmentManager.findFragmentByTag("redTag") as LuckyPacketDialogFragment
        password?.let { assertEquals(it, dialog.requireView().findViewById<TextView>(R.id.tv_ps_ps)!!.text.toString()) }
        val coins = host.backend.users[userId]!!.coins
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)) // past the button's 1 s tap guard
        dialog.requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        assertTrue(host.waitUntil { dialog.requireView().findViewById<TextView>(R.id.tv_re_count)!!.text.toString() == "100" })
        assertEquals(coins + 100, host.backend.users[userId]!!.coins)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** [userId]'s lines in the room chat (a claimed password packet's password is said there). */
    private fun said(room: LantaRenActivity, userId: String = host.userId) = room.lantaRenViewModel.msgList.filter { it.type == MsgEntity.TYPE_CHAT_AT && it.userId == userId }.map { it.content }

    @Test
    fun aPasswordPacketSentFromTheFormAndClaimedFromThePacketListShowsItsPasswordAndSaysIt() {
        val room = enter()
        val form = packetSheet(room).requireView()
        form.findViewById<EditText>(R.id.et_coins)!!.setText("200")
        form.findViewById<EditText>(R.id.et_users)!!.setText("2")
        form.findViewById<View>(R.id.iv_c_password)!!.performClick()
        form.findViewById<EditText>(R.id.et_password)!!.setText("135790")
        form.findViewById<View>(R.id.fl_confirm)!!.performClick()
        host.waitUntil { room.supportFragmentManager.findFragmentByTag("lp") == null } // the form closes once sent
        val sheet = packetSheet(room)
        sheet.requireView().findViewById<View>(R.id.tv_list)!!.performClick()
        val row = {
            sheet.childFragmentManager.fragments.filterIsInstance<LuckyPacketListSubFragment>().firstOrNull()?.view
                ?.findViewById<RecyclerView>(R.id.recycler_view)?.findViewHolderForAdapterPosition(0)?.itemView
        }
        host.waitUntil { row() != null }
        val claim = row()!!.findViewById<TextView>(R.id.tv_status)!!
        assertEquals(host.app.getString(R.string.lp_claim), claim.text.toString())
        claim.performClick()
        claim(room, "135790")
        assertTrue(host.waitUntil { said(room) == listOf("135790") })
    }

    @Test
    fun bobInAlicesRoomClaimsHerPacketsFromTheirChatRowsAndSaysOnlyThePassword() {
        enter() // Alice, the host, in her room
        val alice = UserInfoService.getToken()!!
        val bob = host.otherUser("bob")
        val room = enter(bob)
        // Alice's own device sends 200 coins for 2 twice, with the app's send call (as the room's form does): with password 246802, then plain
        for (password in listOf("246802", "")) {
            UserInfoService.saveToken(alice)
            host.io { ServiceFactory.createApi(RedPacketApi::class.java).sendRedPackage(mapOf("roomId" to host.room!!.roomSystemId.toString(), "familyId" to "",
                "redCoin" to "200", "redNum" to "2", "redMessage" to "", "redType" to if (password.isEmpty()) "1" else "2", "redPassword" to password)) }
            UserInfoService.saveToken(bob.token!!)
        }
        val chat = room.findViewById<RecyclerView>(R.id.rv_im_msg)!!
        val rows = { (0 until (chat.adapter?.itemCount ?: 0)).filter { chat.adapter!!.getItemViewType(it) == MsgEntity.TYPE_RED_PACKET } }
        host.waitUntil { rows().size == 2 }
        for ((row, password) in rows().zip(listOf("246802", null))) {
            chat.scrollToPosition(row)
            host.waitUntil { chat.findViewHolderForAdapterPosition(row) is MsgRedPacketViewHolder }
            (chat.findViewHolderForAdapterPosition(row) as MsgRedPacketViewHolder).binding.root.performClick()
            claim(room, password, bob.userId)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("246802"), said(room, bob.userId))
    }
}
