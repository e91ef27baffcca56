/*
 * Robolectric tests of the lucky-packet flow in a family group chat, with two users signing in in
 * turn through UserTestHost. tapPacketInFamilyChat does the shared setup and returns Mia's chat
 * right after her tap on the packet bubble. The recursive find helper then locates whichever
 * dialog that tap opened. An unclaimed packet is expected to show ChatOpenPacketDialogFragment,
 * whose confirm claims the coins and queues a report, while a packet Mia already claimed shows
 * ChatPacketDetailBottomSheetDialogFragment instead. Each wait runs through host.await inside
 * assertTrue, so a condition that never comes true fails the test.
 */
package com.tencent.qcloud.tuikit.tuichat.dialog

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.api2.ServiceFactory
import com.google.gson.JsonObject
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatActivity
import com.netease.caipiao.dcsdk.event.EventCache
import com.netease.caipiao.dcsdk.event.ProtoEvent
import common.FastClickChecker
import family.api.FamilyApi
import family.model.CreateParam
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redpacket.RedPacketApi
import router.RouteNavigator
import testing.texts

/** A lucky packet in the family group chat: Sam sends it from the chat's packet button; Mia taps its bubble to open it, claims it, and the family's packet list shows it. */
@RunWith(RobolectricTestRunner::class)
class ChatOpenPacketDialogFragmentTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    /**
     * Searches depth first and descends into each fragment's child fragment manager, returning the
     * first instance of the type or null. A dialog shown from inside another fragment sits among
     * that fragment's children, not in the activity's list.
     */
    private fun <T> find(f: List<Fragment>, type: Class<T>): T? = f.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager.fragments, type) }

    private fun openFamilyChat(familyId: Long): TUIGroupChatActivity {
        // Opens the chat by route with chatType 2 and the chat id family_ followed by the family
        // id.
        RouteNavigator.getInstance().build("/tuichat/TUIGroupChatActivity").withInt("chatType", 2).withString("chatId", "family_$familyId").navigation(host.app)
        return host.started(TUIGroupChatActivity::class.java).also { host.pause() }
    }

    /** The chat's packet button: its dialog, the send form first. */
    private fun packetDialog(chat: TUIGroupChatActivity): ChatPacketSentListDialog {
        chat.findViewById<View>(R.id.btn_red_packet)!!.performClick()
        // The wait is on et_coins, a field of the send form, so the dialog is returned only once
        // its form views exist.
        assertTrue(host.await { find(chat.supportFragmentManager.fragments, ChatPacketSentListDialog::class.java)?.view?.findViewById<View>(R.id.et_coins) != null })
        return find(chat.supportFragmentManager.fragments, ChatPacketSentListDialog::class.java)!!
    }

    /** Sam's family, which Mia joins; Sam sends 300 coins for 3 from the family chat; Mia (after [before]) opens the chat, whose packet bubble she taps. */
    private fun tapPacketInFamilyChat(before: (redId: String) -> Unit = {}): TUIGroupChatActivity {
        host.signIn("Sam")
        // The create call's body is the new family's id. It is used for the join and for the chat
        // id.
        val familyId = host.io { ServiceFactory.createApi(FamilyApi::class.java).create(CreateParam(name = "Lions")) }.body!!
        host.signIn("Mia")
        // join takes the id as a string property named familyId.
        host.io { ServiceFactory.createApi(FamilyApi::class.java).join(JsonObject().apply { addProperty("familyId", familyId.toString()) }) }
        // Back to Sam, who sends the packet.
        host.signIn("Sam")
        val form = packetDialog(openFamilyChat(familyId)).requireView()
        form.findViewById<EditText>(R.id.et_coins)!!.setText("300")
        form.findViewById<EditText>(R.id.et_users)!!.setText("3")
        form.findViewById<View>(R.id.fl_confirm)!!.performClick()
        // The wait is on the backend's packet map, so the packet exists on the server before Mia
        // signs in.
        assertTrue(host.await { synchronized(host.backend) { host.backend.packets.isNotEmpty() } })
        host.signIn("Mia")
        // The only key is the new packet's id, and the hook can act on it before Mia opens the
        // chat.
        before(host.backend.packets.keys.single())
        val chat = openFamilyChat(familyId)
        // Waiting until tv_total_count is shown means the packet message has loaded into Mia's
        // chat.
        assertTrue(host.await { chat.findViewById<View>(R.id.tv_total_count)?.isShown == true })
        // Walks up the parents from tv_total_count to msg_content_fl and clicks it. first() throws
        // if no ancestor has that id.
        generateSequence(chat.findViewById<View>(R.id.tv_total_count)!!) { it.parent as? View }.first { it.id == R.id.msg_content_fl }.performClick() // the bubble takes the tap
        return chat
    }

    @Test
    fun tappingAPacketMessageClaimsItsCoinsAndTheFamilysListShowsIt() {
        val chat = tapPacketInFamilyChat()
        var dialog: ChatOpenPacketDialogFragment? = null
        assertTrue(host.await { dialog = find(chat.supportFragmentManager.fragments, ChatOpenPacketDialogFragment::class.java); dialog?.view != null })
        // Sets FastClickChecker's lastClickTime to 0 by reflection, so the confirm click is not
        // dropped as too soon after the bubble click.
        FastClickChecker::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(FastClickChecker, 0L) // the row's tap a moment ago
        dialog!!.requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        val count = dialog!!.requireView().findViewById<TextView>(R.id.tv_re_count)!!
        // The claim is expected to show exactly 100, which is 300 coins over 3 shares.
        assertTrue(host.await { count.text.toString() == "100" })
        // The claim dialog is dismissed before the packet button is used again.
        dialog!!.dismiss()
        host.pause()
        val packets = packetDialog(chat)
        packets.requireView().findViewById<View>(R.id.tv_list)!!.performClick()
        // tv_list switches the dialog to the family's packet list, which must contain the texts
        // Sam and 2/3.
        assertTrue(host.await { texts(packets.requireView()).containsAll(listOf("Sam", "2/3")) })
    }

    @Test
    fun aPacketAlreadyClaimedOpensItsDetails() {
        // The hook claims the packet as Mia through RedPacketApi before she opens the chat, so her
        // tap meets a packet she already holds.
        val chat = tapPacketInFamilyChat { redId -> host.io { ServiceFactory.createApi(RedPacketApi::class.java).clickRedPacket("", redId, null, null, null) } }
        var sheet: ChatPacketDetailBottomSheetDialogFragment? = null
        // Before the sheet exists, the chain yields null, and toString() turns that into the
        // string "null", which does not end with :2/3.
        val left = { sheet?.view?.findViewById<TextView>(R.id.tv_sub_title)?.text.toString() }
        assertTrue(host.await { sheet = find(chat.supportFragmentManager.fragments, ChatPacketDetailBottomSheetDialogFragment::class.java); left().endsWith(":2/3") })
        // No claim dialog may appear alongside the details.
        assertEquals(null, find(chat.supportFragmentManager.fragments, ChatOpenPacketDialogFragment::class.java))
    }

    @Test
    fun aTapOnClaimReportsWhichPacketItWasFor() {
        val chat = tapPacketInFamilyChat()
        var dialog: ChatOpenPacketDialogFragment? = null
        assertTrue(host.await { dialog = find(chat.supportFragmentManager.fragments, ChatOpenPacketDialogFragment::class.java); dialog?.view != null })
        val confirm = dialog!!.requireView().findViewById<View>(R.id.tv_confirm)!!
        val down = SystemClock.uptimeMillis()
        confirm.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // A down event and an up event 80 ms apart at the same point are dispatched as raw touch
        // events rather than performClick, so the view's touch handling runs.
        confirm.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // The tap's report, queued for the next upload, names the packet.
        val report = EventCache.getInstance().events.single { it.eventName == "risky_click_action" }.toMessage() as ProtoEvent.TalkUserOptionalMsg
        // The report waits in EventCache for the next upload, and its extra must equal the packet
        // id. single() also fails if the tap queued no such event or more than one.
        assertEquals(host.backend.packets.keys.single(), report.extra)
    }
}
