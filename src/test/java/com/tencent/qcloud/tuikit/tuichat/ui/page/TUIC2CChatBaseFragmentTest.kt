/*
 * Opens a private chat with another user, as a profile would, and checks three things on it. The
 * first is the other user's card; the second is a message that user sends while the chat is open;
 * the third is the gift panel the chat's gift button opens. RoomOwner supplies the signed-in user,
 * a second user and the waiting helpers. Each test enters the chat through ChatService, builds the
 * started activity and keeps its controller so that close() can tear it down before the host
 * closes.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page

import android.widget.TextView
import android.view.View
import androidx.fragment.app.Fragment
import app.router.ServiceRouter
import com.galviza.audiolive.common.service.ChatService
import com.galviza.func.lantaren.RoomOwner
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import testing.texts

/** A private chat opened from another user's profile: their card, what they send while it is open, its gift panel. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class TUIC2CChatBaseFragmentTest {
    /**
     * No room is created; only the signed-in user and the second user are needed.
     */
    private val host = RoomOwner(createRoom = false)
    private val amy = host.otherUser("amy-phone")

    private var chat: ActivityController<TUIC2CChatActivity>? = null

    @After
    fun close() {
        // Only a chat that is not yet destroyed is taken through pause, stop and destroy.
        chat?.takeIf { !it.get().isDestroyed }?.pause()?.stop()?.destroy() // no frame of this chat is left for the next test
        host.close()
    }

    private fun openChat(): TUIC2CChatActivity {
        // The chat is entered only after IM reports the host's user as logged in.
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId }
        ServiceRouter.findService(ChatService::class.java)!!.enterC2CChat(host.app, amy.userId, amy.nickName, "profile", null)
        // The controller is kept in chat so that close() can tear this activity down.
        return Robolectric.buildActivity(TUIC2CChatActivity::class.java, host.nextStarted()).setup().also { chat = it }.get()
    }

    @Test
    fun theChatShowsTheOtherUsersCard() {
        val chat = openChat()
        // Waits until tv_rate shows Amy's nickname.
        assertTrue(host.waitUntil { chat.findViewById<TextView>(R.id.tv_rate)?.text?.toString() == amy.nickName })
    }

    @Test
    fun aMessageTheOtherUserSendsShowsInTheOpenChat() {
        val chat = openChat()
        host.sendToMe("are you there?", amy.userId!!)
        assertTrue(host.waitUntil { "are you there?" in texts(chat.window.decorView) })
    }

    @Test
    fun theChatsGiftButtonOpensTheGiftPanelForTheOtherUser() {
        val chat = openChat()
        // The activity holds exactly one fragment, the chat page; the gift panel is added to that
        // page's child manager.
        val page = chat.supportFragmentManager.fragments.single()
        chat.findViewById<View>(R.id.iv_gift)!!.performClick()
        var panel: Fragment? = null
        // The panel counts only once its view exists, not merely once it is added.
        assertTrue(host.waitUntil { panel = page.childFragmentManager.findFragmentByTag("giftList"); panel?.view != null })
        // The panel's personId argument must be Amy's id, so gifts go to the other user.
        assertEquals(amy.userId, panel!!.requireArguments().getString("personId"))
    }
}
