/*
 * panelAt opens a room, taps its emoji icon, finds the EmojiFragment inside the emoji dialog, and
 * pages its ViewPager2 to the wanted tab. It then waits until that tab's list has bound its first
 * row. One test taps the second emoji of tab 1 and expects the panel to close and the emoji to be
 * saved in the recent list under sp_init. The other taps the first emoji of tab 2 and expects a
 * VIP toast, with the panel still open.
 */
package com.galviza.audiolive.common.emoji

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util2.SpKv
import com.galviza.audiolive.common.BaseAPP
import com.galviza.func.lantaren.RoomOwner
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.fragment.EmojiDialogFragment
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The room's emoji panel lists the backend's emoji groups; a tap sends an emoji, a VIP one needs the VIP level. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class EmojiFragmentTest {
    private val host = RoomOwner()

    @After
    fun close() = host.close()

    /** Opens the panel in the room and shows the group at [tab] (0 is the recent emojis); returns the screen and its list. */
    private fun panelAt(tab: Int): Pair<LantaRenActivity, RecyclerView> {
        val screen = host.openRoom("popular")
        screen.binding.emojiIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val panel = screen.supportFragmentManager.findFragmentByTag("/LantaRen/EmojiDialogFragment") as EmojiDialogFragment
        val emoji = panel.childFragmentManager.findFragmentById(R.id.fl_emoji) as EmojiFragment
        val pager = { emoji.view?.findViewById<ViewPager2>(R.id.view_pager) }
        // itemCount > tab means a page exists at that index: tab 2 needs at least three pages, the
        // recent one and two groups.
        assertTrue(host.waitUntil { (pager()?.adapter?.itemCount ?: 0) > tab })
        pager()!!.currentItem = tab
        // Page fragments are found by the tag f followed by the tab, which is how
        // FragmentStateAdapter names them when item ids equal positions.
        val list = { emoji.childFragmentManager.findFragmentByTag("f$tab")?.view?.findViewById<RecyclerView>(R.id.recycle_view) }
        // A view holder at position 0 only exists once the page's list has loaded and laid out.
        assertTrue(host.waitUntil { list()?.findViewHolderForAdapterPosition(0) != null })
        return screen to list()!!
    }

    @Test
    fun aTappedEmojiIsSentAndKeptAsRecent() {
        val (screen, list) = panelAt(1)
        // Taps position 1 of tab 1, the emoji whose name laugh is then looked for among the recent
        // entries.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.findFragmentByTag("/LantaRen/EmojiDialogFragment") == null)
        // The recent list is stored as text that holds each emoji's name in quotes.
        assertTrue(SpKv.getInstance("sp_init").preferences.getString("emoji_recent_list", "")!!.contains("\"laugh\""))
    }

    @Test
    fun aVipEmojiWantsTheVipLevel() {
        val (screen, list) = panelAt(2)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // lastToast gives the most recent toast the host recorded.
        assertEquals("This emoji is for VIP 3 and above", host.lastToast())
        // The panel stays open when the emoji is refused.
        assertTrue(screen.supportFragmentManager.findFragmentByTag("/LantaRen/EmojiDialogFragment") != null)
    }
}
