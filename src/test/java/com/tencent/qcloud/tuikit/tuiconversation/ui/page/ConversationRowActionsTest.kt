package com.tencent.qcloud.tuikit.tuiconversation.ui.page

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api2.ServiceFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.lantaren.RoomOwner
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity
import net.LoginApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import testing.texts

/** The Message tab's chats: a row's star keeps the chat as a close friend's; a pin outlasts the page; a chat shows the other user's nickname; what the user types in a chat opened from its row reaches the other user; its Follow prompt follows the other user. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class ConversationRowActionsTest {
    private val host = RoomOwner(createRoom = false)
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private var chat: ActivityController<TUIC2CChatActivity>? = null

    @After
    fun close() {
        chat?.pause()?.stop()?.destroy()
        host.close()
    }

    /** The Message tab's list, opened by its route, once it shows [lastMessage]; returns that chat's row. */
    private fun rowOf(lastMessage: String): View {
        val page = ARouter.getInstance().build("/tuiKit/TUIFriendConversationFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.conversation_list)!!
        var row: View? = null
        host.waitUntil { row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { lastMessage in texts(it) }; row != null }
        return row!!
    }

    private fun sendAs(device: String, text: String): String {
        val other = host.otherUser(device).userId!!
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId }
        host.sendToMe(text, other)
        return other
    }

    @Test
    fun theRowsStarMakesTheChatACloseFriends() {
        val amy = sendAs("amy-phone", "hi from Amy")
        rowOf("hi from Amy").findViewById<View>(R.id.item_left)!!.performClick()
        assertTrue(host.waitUntil { host.lastToast() == host.app.getString(R.string.toast_star_success) })
        assertEquals(setOf(amy), synchronized(host.backend) { host.backend.stars[host.userId] })
    }

    @Test
    fun aPinnedChatStaysFirstWhenTheListIsOpenedAgain() {
        sendAs("amy-phone", "hi from Amy")
        sendAs("bob-phone", "hi from Bob")
        rowOf("hi from Amy").performLongClick()
        var menu: ConversationMenuFragment? = null
        host.waitUntil { menu = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ConversationMenuFragment>().firstOrNull(); menu?.view != null }
        val pin = menu!!.requireView().findViewById<View>(R.id.item_pin)!!
        assertEquals(listOf(host.app.getString(R.string.chat_top)), texts(pin))
        pin.performClick()

        val amysRow = rowOf("hi from Amy")
        assertEquals(0, (amysRow.parent as RecyclerView).getChildAdapterPosition(amysRow))
    }

    @Test
    fun aChatOpenedFromItsRowSendsWhatTheUserTypesToTheOtherUser() {
        val amy = sendAs("amy-phone", "hi from Amy")
        synchronized(host.backend) { host.backend.follows += "$amy>${host.userId}" } // Amy follows the user, so the user may write to her
        rowOf("hi from Amy").performClick()
        val chat = Robolectric.buildActivity(TUIC2CChatActivity::class.java, host.nextStarted()).setup().also { this.chat = it }.get()
        val input = chat.findViewById<EditText>(R.id.chat_message_input)!!
        // Once the follow relation comes, the title offers to follow Amy back and the input bar shows.
        assertTrue(host.waitUntil { host.app.getString(R.string.user_follow) in texts(chat.window.decorView) })
        assertTrue(input.isShown)
        input.setText("hello Amy")
        chat.findViewById<View>(R.id.send_btn)!!.performClick()
        V2TIMManager.getInstance().login(amy, "sig", null) // Amy's side
        var got: List<V2TIMMessage> = emptyList()
        assertTrue(host.waitUntil {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(host.userId, 10, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(t: List<V2TIMMessage>) { got = t }
                override fun onError(code: Int, desc: String?) {}
            })
            got.any { it.textElem?.text == "hello Amy" }
        })
    }

    @Test
    fun theFollowPromptOfAChatWhereNobodyFollowsFollowsTheOtherUser() {
        val amy = sendAs("amy-phone", "hi from Amy")
        rowOf("hi from Amy").performClick()
        val chat = Robolectric.buildActivity(TUIC2CChatActivity::class.java, host.nextStarted()).setup().also { this.chat = it }.get()
        val prompt = chat.findViewById<TextView>(R.id.tv_follow)!!
        assertTrue(host.waitUntil { prompt.isShown && prompt.text.toString() == host.app.getString(R.string.user_follow) })
        prompt.performClick()
        assertTrue(host.waitUntil { prompt.text.toString() == host.app.getString(R.string.follow_to_receive_reply) })
        assertTrue("${host.userId}>$amy" in synchronized(host.backend) { host.backend.follows })
    }

    @Test
    fun aChatShowsTheOtherUsersNicknameNotTheirId() {
        val im = V2TIMManager.getInstance()
        host.waitUntil { im.loginUser == host.userId }
        val me = UserInfoService.getUserInfo()!!
        val myToken = UserInfoService.getToken()!!
        // The host logs out and Amy signs in here: the app logs IM in as her and gives it her profile (LoginCallback, ImManager).
        val amy = host.io { ServiceFactory.create(LoginApi::class.java).thirdLogin("google-amy", 2, "Amy", null, null, null) }.body!!
        host.switchTo(amy)
        shadowOf(Looper.getMainLooper()).idle() // IM's login callback, which uploads her profile, is posted
        host.sendToMe("hi from Amy", amy.userId!!)
        UserInfoService.saveToken(myToken)
        UserInfoService.updateUserInfo(me)

        val list = rowOf("hi from Amy").parent as RecyclerView
        var row: View? = null // the row may draw before the nickname arrives, so it is read again until it shows it
        assertTrue(host.waitUntil { row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "hi from Amy" in texts(it) }; row != null && "Amy" in texts(row!!) })
        assertTrue(amy.userId !in texts(row!!))
    }
}
