/*
 * Uses RoomOwner to sign a user in and have another user, amy, send that user 25 messages. It
 * opens the conversation list by its ARouter route, clicks the row showing the newest message, and
 * builds the chat that click starts. Scrolling to the end of the paged list loads older pages, and
 * the test waits until the adapter reports the end of pagination. It then expects each of the 25
 * texts exactly once, newest first.
 */
package com.galviza.message.chat

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.func.lantaren.RoomOwner
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import testing.texts

/** The message module's chat history, opened from its conversation list: older pages follow the newest one. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class ChatHistoryTest {
    /**
     * Built with createRoom = false, and closed after each test.
     */
    private val host = RoomOwner(createRoom = false)

    @After
    fun close() = host.close()

    @Test
    fun scrollingBackThroughALongChatShowsEachMessageOnce() {
        val amy = host.otherUser("amy-phone").userId!!
        // IM must be logged in as the host's user before messages are sent to it.
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId }
        // Sends "message 0" to "message 24", so the newest is "message 24".
        repeat(25) { host.sendToMe("message $it", amy) }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/message/ConversationFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val chats = page.requireView().findViewById<RecyclerView>(R.id.list)!!
        var amysRow: View? = null
        // Finds amy's conversation row by its last message, "message 24".
        host.waitUntil { amysRow = (0 until chats.childCount).map { chats.getChildAt(it) }.firstOrNull { "message 24" in texts(it) }; amysRow != null }
        amysRow!!.performClick()

        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = chat.findViewById<RecyclerView>(R.id.list)!!
        val adapter = list.adapter as ChatMessageListAdapter
        var oldestReached = false
        // Records whether appending has reached the end of pagination. The appended end of this
        // list holds the oldest messages.
        adapter.addLoadStateListener { oldestReached = it.append.endOfPaginationReached }
        host.waitUntil { adapter.itemCount > 0 }
        // The user scrolls to the oldest message shown, then again once the older page came.
        list.scrollToPosition(adapter.itemCount - 1)
        host.waitUntil { adapter.itemCount >= 25 }
        list.scrollToPosition(adapter.itemCount - 1)
        host.waitUntil { oldestReached }
        // 24 down to 0 puts the newest at position 0. A duplicate or a gap where pages join would
        // break this equality.
        assertEquals((24 downTo 0).map { "message $it" }, adapter.snapshot().map { it?.imMessage?.textElem?.text })
    }
}
