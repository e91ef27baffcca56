/*
 * Tests the Delete item of a conversation's long-press menu. The test logs in to IM and sends a
 * text to user 2003 to create a conversation. It then opens the conversation list fragment by
 * route, finds the row holding that text and long-presses it. Next it clicks Delete in the
 * ConversationMenuFragment that appears. Finally it checks that the text is gone from the shown
 * list and that IM's conversation list no longer holds a chat with 2003.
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
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import common.FastClickChecker
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.idleUntil

/** A conversation's long-press menu in the Message tab: Delete removes the chat from the list and from IM. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class ConversationMenuFragmentTest {

    /**
     * Collects only the TextViews that are shown, so rows that are hidden or removed drop out of
     * the check.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first TextView, depth first, whose text equals the given text exactly, or null.
     */
    private fun find(v: View, text: String): View? = when (v) {
        is TextView -> v.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun deleteFromTheMenuRemovesTheChat() {
        V2TIMManager.getInstance().initSDK(ApplicationProvider.getApplicationContext(), 1, null, null)
        V2TIMManager.getInstance().login("1001", "sig", null)
        val msg = V2TIMManager.getMessageManager().createTextMessage("to be deleted")
        // Sending to 2003 creates the C2C conversation the list will show.
        V2TIMManager.getMessageManager().sendMessage(msg, "2003", null, 0, false, null, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onProgress(progress: Int) {}
            override fun onSuccess(t: V2TIMMessage) {}
            override fun onError(code: Int, desc: String?) {}
        })
        shadowOf(Looper.getMainLooper()).idle()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The page is created by its route and added to the activity directly.
        val page = ARouter.getInstance().build("/tuiKit/TUIFriendConversationFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idleUntil { "to be deleted" in texts(page.requireView()) }
        var row: View = find(page.requireView(), "to be deleted")!!
        // Climbs from the matched text up to the list's direct child, the row itself, so the long
        // press reaches the row's own listener.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The menu must be the page's only child fragment.
        val menu = page.childFragmentManager.fragments.single() as ConversationMenuFragment
        FastClickChecker::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(FastClickChecker, 0L) // no earlier tap (the app-wide stamp outlives a test)
        menu.requireView().findViewById<View>(com.soldaren.melnorix.R.id.item_delete)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The row must be gone from the shown list, and IM must also have dropped the
        // conversation.
        assertTrue("to be deleted" !in texts(page.requireView()))
        var left: List<V2TIMConversation>? = null
        V2TIMManager.getConversationManager().getConversationList(0, 10, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(t: V2TIMConversationResult) { left = t.conversationList }
            override fun onError(code: Int, desc: String?) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        // left!! fails if the callback never ran, so the check cannot pass on an empty result.
        assertTrue(left!!.none { it.userID == "2003" })
    }
}
