/*
 * Robolectric test of ChatService.enterC2CChat, found through ServiceRouter. It initializes the IM
 * SDK, logs in as user 1001, and asks the service to open a chat with user 2004 named Amy. It
 * builds TUIC2CChatActivity from the recorded intent and checks that the single chat fragment
 * carries that id and name. It then types into the input, clicks send, and reads the history for
 * 2004 back from the SDK, expecting exactly the typed text. The main looper is idled after each
 * step that posts work, so callbacks have run before their results are read.
 */
package com.tencent.qcloud.tuikit.tuichat.arouter

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.router.ServiceRouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.service.ChatService
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatBaseFragment
import android.view.View
import android.widget.EditText
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Opening a private chat through the chat service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class ChatServiceImplTest {

    @Test
    fun enterC2CChatOpensThePrivateChatAndTypedTextIsSentToThatUser() {
        V2TIMManager.getInstance().initSDK(ApplicationProvider.getApplicationContext(), 1, null, null)
        // Init and login happen before the chat opens, so the chat and its send go out as user
        // 1001.
        V2TIMManager.getInstance().login("1001", "sig", null)
        ServiceRouter.findService(ChatService::class.java)!!
            .enterC2CChat(ApplicationProvider.getApplicationContext(), "2004", "Amy", "profile", null)
        // The service only asks for the start. Robolectric records the intent, and the activity is
        // built from it with its extras.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        val activity = Robolectric.buildActivity(TUIC2CChatActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() also checks that the activity holds exactly one fragment.
        val chat = activity.supportFragmentManager.fragments.single() as TUIC2CChatBaseFragment
        assertEquals("2004", chat.getChatInfo()!!.id)
        assertEquals("Amy", chat.getChatInfo()!!.chatName)

        activity.findViewById<EditText>(R.id.chat_message_input)!!.setText("hello Amy")
        activity.findViewById<View>(R.id.send_btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        var history: List<V2TIMMessage> = emptyList()
        // History is read through the SDK rather than from the screen, so the check is on what was
        // actually sent to 2004.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList("2004", 10, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { history = t }
            // An error leaves history empty, so a failed read makes single() fail below.
            override fun onError(code: Int, desc: String?) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        // single() also rules out any other message in that chat.
        assertEquals("hello Amy", history.single().textElem.text)
    }
}
