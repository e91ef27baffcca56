/*
 * Opens the family group chat through its route and checks that typed text reaches the IM group.
 * The test logs in, creates the group, and routes to the chat page. It builds the activity from
 * the recorded intent, types into the input and taps send. It then reads the group's history back
 * from IM and expects exactly that one text message.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.BaseAPP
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
import router.RouteNavigator
import testing.idleUntil

/** The family group chat opened by its route as the family home does: typed text goes to the group. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class TUIGroupChatFragmentTest {

    @Test
    fun typedTextIsSentToTheFamilyGroup() {
        V2TIMManager.getInstance().initSDK(ApplicationProvider.getApplicationContext(), 1, null, null)
        V2TIMManager.getInstance().login("1001", "sig", null)
        // The group must exist before the chat opens, and it starts empty, so any history found
        // later can only come from the send.
        V2TIMManager.getInstance().createGroup("Public", "family_3001", "Lions", null)
        shadowOf(Looper.getMainLooper()).idle()

        val context = ApplicationProvider.getApplicationContext<android.app.Application>() // ARouter keeps the first test's context
        RouteNavigator.getInstance().build("/tuichat/TUIGroupChatActivity").withInt("chatType", 2).withString("chatId", "family_3001").navigation(context)
        val app = shadowOf(context)
        var intent: Intent? = null
        // nextStartedActivity consumes the intent, so the first non-null one is kept.
        idleUntil { intent = intent ?: app.nextStartedActivity; intent != null }
        val activity = Robolectric.buildActivity(TUIGroupChatActivity::class.java, intent).setup().get()
        // Lets the page finish its posted set-up before the input is used.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.chat_message_input)!!.setText("welcome all")
        activity.findViewById<View>(R.id.send_btn)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        var history: List<V2TIMMessage> = emptyList()
        // Up to 10 messages are asked for; single() then requires that exactly one was stored.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList("family_3001", 10, null, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { history = t }
            override fun onError(code: Int, desc: String?) {}
        })
        // The history callback runs only once the main looper is idled, so history stays empty
        // before this step.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("welcome all", history.single().textElem.text)
    }
}
