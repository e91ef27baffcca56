package com.tencent.qcloud.tuikit.tuichat.ui.page

import android.widget.TextView
import app.router.ServiceRouter
import com.galviza.audiolive.common.service.ChatService
import com.galviza.func.lantaren.RoomOwner
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import testing.texts

/** A private chat opened from another user's profile (job 197): their card, and what they send while it is open. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class TUIC2CChatBaseFragmentTest {
    private val host = RoomOwner(createRoom = false)
    private val amy = host.otherUser("amy-phone")

    @After
    fun close() = host.close()

    private fun openChat(): TUIC2CChatActivity {
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId }
        ServiceRouter.findService(ChatService::class.java)!!.enterC2CChat(host.app, amy.userId, amy.nickName, "profile", null)
        return Robolectric.buildActivity(TUIC2CChatActivity::class.java, host.nextStarted()).setup().get()
    }

    @Test
    fun theChatShowsTheOtherUsersCard() {
        val chat = openChat()
        assertTrue(host.waitUntil { chat.findViewById<TextView>(R.id.tv_rate)?.text?.toString() == amy.nickName })
    }

    @Test
    fun aMessageTheOtherUserSendsShowsInTheOpenChat() {
        val chat = openChat()
        host.sendToMe("are you there?", amy.userId!!)
        assertTrue(host.waitUntil { "are you there?" in texts(chat.window.decorView) })
    }
}
