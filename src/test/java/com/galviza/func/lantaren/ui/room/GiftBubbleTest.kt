package com.galviza.func.lantaren.ui.room

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.galviza.func.lantaren.RoomOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** The gift bubble the backend offers shows in the room, and a tap on it opens the gift panel on the bubble's tab. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class GiftBubbleTest {
    private val host = RoomOwner()

    @After
    fun close() = host.close()

    @Test
    fun theBubbleShowsInTheRoomAndItsTapOpensTheGiftPanelOnItsTab() {
        val room = host.openRoom("popular")
        host.waitUntil { room.binding.tagLayout.isVisible }
        assertEquals("Send a Lucky clover: half of what it costs comes back", room.binding.titleText.text.toString())
        room.binding.tagLayout.performClick()
        val pages = { (room.supportFragmentManager.findFragmentByTag("gift") as BottomSheetDialogFragment?)?.dialog?.findViewById<ViewPager2>(R.id.view_pager) }
        host.waitUntil { (pages()?.adapter?.itemCount ?: 0) > 1 }
        assertEquals(1, pages()!!.currentItem) // the Lucky tab, the bubble's tabId "2"
    }
}
