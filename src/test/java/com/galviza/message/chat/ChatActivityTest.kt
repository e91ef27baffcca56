/*
 * Sends a text message to user 2006 through the IM SDK as user 1001. It then opens ChatActivity
 * through its start helper and waits until that text is shown in the chat window. The host
 * activity exists only to launch the chat. The intent it starts is read back from its shadow and
 * built into a real ChatActivity.
 */
package com.galviza.message.chat

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.BaseAPP
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.idleUntil

/** The message module's chat history: ChatActivity.start shows the chat's messages from IM. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class ChatActivityTest {

    /**
     * Only shown TextViews count, with recursion into groups, so text in hidden views cannot
     * satisfy the wait.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theChatHistoryShowsTheSentMessage() {
        V2TIMManager.getInstance().initSDK(ApplicationProvider.getApplicationContext(), 1, null, null)
        V2TIMManager.getInstance().login("1001", "sig", null)
        val msg = V2TIMManager.getMessageManager().createTextMessage("see you at eight")
        V2TIMManager.getMessageManager().sendMessage(msg, "2006", null, 0, false, null, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onProgress(progress: Int) {}
            override fun onSuccess(t: V2TIMMessage) {}
            override fun onError(code: Int, desc: String?) {}
        })
        // Idles the main looper so anything the send posted to the main thread has run before the
        // chat loads its history.
        shadowOf(Looper.getMainLooper()).idle()

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Opens the chat with the same peer id, 2006, that the message was sent to.
        ChatActivity.start(host, "2006", 1)
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val root = chat.window.decorView
        // Polls because the history arrives asynchronously after the chat is set up.
        idleUntil { "see you at eight" in texts(root) }
        assertTrue(texts(root).toString(), "see you at eight" in texts(root))
    }
}
