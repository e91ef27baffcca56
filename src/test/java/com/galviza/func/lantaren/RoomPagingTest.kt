/*
 * Checks that paged lists show each entry exactly once after the user scrolls past every page: the
 * online-users page of a room's audience strip, and the explore tab of the home screen. Each test
 * fills the backend with more entries than fit on one page, opens the screen the way a user would,
 * and scrolls with scrolledRows. It then compares the sorted ids to the expected set. A repeated
 * or missing entry changes the list, so duplicates fail the test as surely as gaps.
 */
package com.galviza.func.lantaren

import androidx.paging.PagingDataAdapter
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.fragment.RoomFragment
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.roomlist.ExploreFragment
import com.google.android.material.tabs.TabLayout
import org.robolectric.Robolectric
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.func.lantaren.ui.room.fragment.AudienceListFragment
import com.melnorix.user.ui.setting.UserLinkFragment
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import stubs.backend.Backend
import testing.allFragments

/** Paged lists of rooms and their users show each entry once, page after page, as the user scrolls them. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class RoomPagingTest {
    /**
     * A Google user, not a guest, owning one room; close() tears down whatever screen the test
     * opened.
     */
    private val host = RoomOwner(member = true)

    @After
    fun close() = host.close()

    /** Scrolls [list] to its end until its paged rows hold [n] entries, and on a few times more; returns them. */
    private fun scrolledRows(list: RecyclerView, n: Int): List<Any?> {
        // Reads the items that the first adapter in the ConcatAdapter has loaded, so rows added by
        // any other adapter in the list are not counted.
        val rows = { ((list.adapter as ConcatAdapter).adapters.first() as PagingDataAdapter<*, *>).snapshot().items }
        // Reaching n entries is not enough: the scrolling goes on so that a page loaded twice, or
        // past the end, also shows up in the rows.
        var extra = 10
        // The && short-circuits, so extra only starts to count down once n rows are loaded. From
        // 10, the check first passes on the 11th pass after that point, giving ten more scrolls to
        // the end.
        host.waitUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); rows().size >= n && extra-- == 0 }
        return rows()
    }

    @Test
    fun theRoomInfoOnlinePageListsEachUserInTheRoomOnce() {
        // 24 other users, u1 to u24.
        val others = (1..24).map { "u$it" }
        // The backend's maps are edited while holding its monitor, so the users and the room's
        // online set change together for any code that locks the same object.
        synchronized(host.backend) { // other users in the room
            others.forEach { host.backend.users[it] = Backend.User().apply { userId = it; nickName = "User $it" } }
            host.backend.rooms[host.room!!.roomSystemId]!!.online.addAll(others)
        }
        // Once the host is added, the room's online list holds 25 users.
        val screen = host.openRoom("popular")
        host.waitUntil { screen.lantaRenViewModel.roomInfoLive.value != null }
        val strip = screen.supportFragmentManager.findFragmentById(R.id.frame_top) as AudienceListFragment
        // Keeps clicking the strip until it has added a child page. The let { false } stops a
        // successful click from counting as done.
        host.waitUntil { strip.childFragmentManager.fragments.isNotEmpty() || strip.requireView().performClick().let { false } }
        var online: UserLinkFragment? = null
        // The online page is searched at any depth under the strip and must have a view before its
        // list can be read.
        host.waitUntil { online = allFragments(strip.childFragmentManager).filterIsInstance<UserLinkFragment>().firstOrNull { it.view != null }; online != null }
        // 24 others plus the host: 25 rows are expected before the extra scrolling.
        val ids = scrolledRows(online!!.requireView().findViewById(R.id.list)!!, others.size + 1).map { (it as BlockedUserInfo).userId }
        // The lists are sorted because the order of the rows is not checked; a duplicate id would
        // still make them differ.
        assertEquals((others + host.userId).sorted(), ids.sorted())
    }

    @Test
    fun theExplorePageListsEachRoomOnce() {
        // Rooms 300001 to 300024, each owned by its own user. Their createdAt values run from 1 to
        // 24, and only the first three have their owner online.
        synchronized(host.backend) { // other users' rooms, three with people in them
            (1..24).forEach { i ->
                host.backend.users["o$i"] = Backend.User().apply { userId = "o$i"; nickName = "Owner $i" }
                host.backend.rooms[300000L + i] = Backend.Room().apply {
                    roomSystemId = 300000L + i; ownerId = "o$i"; name = "Room $i"; createdAt = i.toLong(); if (i <= 3) online.add("o$i")
                }
            }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<RoomFragment>().single()
        // Selecting the third tab leads the home fragment to add an ExploreFragment, which the
        // next line waits for.
        home.requireView().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(2)!!.select()
        var explore: ExploreFragment? = null
        host.waitUntil { explore = home.childFragmentManager.fragments.filterIsInstance<ExploreFragment>().firstOrNull { it.view != null }; explore != null }
        // 24 seeded rooms plus the host's own: 25. Rows with showStyle -1 are dropped before the
        // ids are compared.
        val rooms = scrolledRows(explore!!.requireView().findViewById(R.id.recycle_view)!!, 25).map { it as RoomInfo }.filter { it.showStyle != -1 }
        assertEquals(((1..24).map { 300000L + it } + host.room!!.roomSystemId!!).sorted(), rooms.map { it.roomSystemId }.sortedBy { it })
    }
}
