/*
 * Checks that the conversation list page, made from its ARouter route, shows the last message of a
 * chat the user took part in. It logs 1001 into the IM SDK, sends one text to 2005, and idles the
 * main looper. It then adds the routed fragment to a bare activity and waits until that text is
 * among the shown texts. Unlike the close-friends test, it seeds no backend.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.launcher.ARouter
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

/** The Message tab's conversation list opened by its route: a chat the user had shows with its last message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class TUIFriendConversationFragmentTest {

    /**
     * Collects the text of each shown TextView, depth first; hidden views and non-text leaves add
     * nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aChatShowsWithItsLastMessage() {
        V2TIMManager.getInstance().initSDK(ApplicationProvider.getApplicationContext(), 1, null, null)
        V2TIMManager.getInstance().login("1001", "sig", null)
        val msg = V2TIMManager.getMessageManager().createTextMessage("see you at eight")
        V2TIMManager.getMessageManager().sendMessage(msg, "2005", null, 0, false, null, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onProgress(progress: Int) {}
            override fun onSuccess(t: V2TIMMessage) {}
            override fun onError(code: Int, desc: String?) {}
        })
        // Runs the tasks the send posted to the main thread before the page is built.
        shadowOf(Looper.getMainLooper()).idle()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/tuiKit/TUIFriendConversationFragment").navigation() as Fragment
        // commitNow attaches the fragment at once, inside the activity's content frame, so
        // requireView below already has a view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idleUntil { "see you at eight" in texts(page.requireView()) }
        assertTrue(texts(page.requireView()).toString(), "see you at eight" in texts(page.requireView()))
    }
}
