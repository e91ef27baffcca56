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

/** Lucky packets in the room (jobs 113, 114): sent from the tools panel's form, whose push adds the chat row that opens the claim; or claimed from the room's packet list. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
class LuckyPacketInRoomTest {
    private val host = RoomOwner()

    @After
    fun close() = host.close()

    /** The host, a registered user (guests are sent to log in instead of claiming), enters the room. */
    private fun enter(): LantaRenActivity {
        synchronized(host.backend) { host.backend.users[host.userId]!!.userType = "NORMAL" }
        UserInfoService.updateUserInfo(UserInfoService.getUserInfo()!!.apply { userType = "NORMAL" })
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId } // the app's IM login after its token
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

    /** Sends 100 coins for 2 from the form, with [password] as its condition if given; the form closes once sent. */
    private fun send(room: LantaRenActivity, password: String? = null) {
        val form = packetSheet(room).requireView()
        form.findViewById<EditText>(R.id.et_coins)!!.setText("100")
        form.findViewById<EditText>(R.id.et_users)!!.setText("2")
        password?.let { form.findViewById<View>(R.id.iv_c_password)!!.performClick(); form.findViewById<EditText>(R.id.et_password)!!.setText(it) }
        form.findViewById<View>(R.id.fl_confirm)!!.performClick()
        host.waitUntil { room.supportFragmentManager.findFragmentByTag("lp") == null }
    }

    /** The opened claim dialog shows [password] (if any); its button claims 50 coins (half of 100), shown and credited. */
    private fun claim(room: LantaRenActivity, password: String?) {
        host.waitUntil { room.supportFragmentManager.findFragmentByTag("redTag")?.view != null }
        val dialog = room.supportFragmentManager.findFragmentByTag("redTag") as LuckyPacketDialogFragment
        password?.let { assertEquals(it, dialog.requireView().findViewById<TextView>(R.id.tv_ps_ps)!!.text.toString()) }
        val coins = host.backend.users[host.userId]!!.coins
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)) // past the button's 1 s tap guard
        dialog.requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        assertTrue(host.waitUntil { dialog.requireView().findViewById<TextView>(R.id.tv_re_count)!!.text.toString() == "50" })
        assertEquals(coins + 50, host.backend.users[host.userId]!!.coins)
    }

    /** Enters the room, sends a packet from the form and claims it from the row its push adds to the room chat. */
    private fun claimFromTheChat(password: String? = null): LantaRenActivity {
        val room = enter()
        send(room, password)
        val chat = room.findViewById<RecyclerView>(R.id.rv_im_msg)!!
        val row = {
            (0 until (chat.adapter?.itemCount ?: 0)).firstOrNull { chat.adapter!!.getItemViewType(it) == MsgEntity.TYPE_RED_PACKET }
                ?.let { chat.findViewHolderForAdapterPosition(it) as? MsgRedPacketViewHolder }
        }
        host.waitUntil { row() != null }
        row()!!.binding.root.performClick()
        claim(room, password)
        return room
    }

    /** The host's lines in the room chat (a claimed password packet's password is said there). */
    private fun said(room: LantaRenActivity) = room.lantaRenViewModel.msgList.filter { it.type == MsgEntity.TYPE_CHAT_AT && it.userId == host.userId }.map { it.content }

    @Test
    fun aPasswordPacketClaimedFromThePacketListShowsItsPasswordAndSaysIt() {
        val room = enter()
        send(room, "135790")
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
    fun aPacketFromTheFormShowsInTheChatAndItsClaimSaysNothing() {
        val room = claimFromTheChat()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), said(room))
    }

    @Test
    fun claimingAPasswordPacketFromTheChatSaysItsPassword() {
        val room = claimFromTheChat("246802")
        assertTrue(host.waitUntil { said(room) == listOf("246802") })
    }
}
