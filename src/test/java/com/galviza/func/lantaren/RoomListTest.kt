/*
 * Checks the room lists. The lives screen lists the backend's room, and tapping a row starts
 * LantaRenActivity with that room. The following page, built through ARouter with type
 * "following", lists only followed rooms. Its row for a room with two seated users lays their
 * avatars out overlapping. Every test seeds the backend before the list is built, and it waits for
 * rows to bind before reading them.
 */
package com.galviza.func.lantaren

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowSystemClock
import stubs.backend.Backend
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertTrue
import java.time.Duration

@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = FwApp::class)
/** Room lists: the lives screen and the lists of the Home pages. */
class RoomListTest {

    private val host = RoomOwner()

    @After
    fun close() = host.close()

    @Test
    fun theLivesListShowsTheBackendsRoomsAndATapEntersOne() {
        ARouter.getInstance().build("/LantaRen/LiveActivity").navigation(host.app)
        // As with the other routes, the routed intent comes back from nextStarted and is used to
        // build LiveActivity.
        val activity = Robolectric.buildActivity(LiveActivity::class.java, host.nextStarted()).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycle_view)!!
        // The test waits until at least one row has bound its room name.
        host.waitUntil { list.findViewById<TextView>(R.id.room_name_text) != null }
        assertEquals(host.room!!.roomName, list.findViewById<TextView>(R.id.room_name_text)!!.text.toString())

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2)) // past the rows' shared 1.5 s tap guard (the clock starts near 0 here)
        list.getChildAt(0).performClick()
        // readRoomId reads the room from the intent the tap started, which must be the owner's
        // room.
        assertEquals(host.room.roomSystemId, LantaRenActivity.readRoomId(host.nextStarted()))
    }

    @Test
    fun theFollowingListShowsOnlyTheRoomsTheUserFollows() {
        synchronized(host.backend) {
            // Room 300001 is followed by the user. The asserted list holds only this room, so the
            // owner's other room must not be listed.
            host.backend.rooms[300001L] = Backend.Room().apply { roomSystemId = 300001L; ownerId = host.userId; name = "Followed"; followers.add(host.userId) }
        }
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As the Home "related" page builds it.
        val page = ARouter.getInstance().build("/LantaRen/RoomListFragment").withString("type", "following").navigation() as Fragment
        // commitNow attaches the page at once, so requireView works on the next line.
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycle_view)!!
        // Each call reads the rows laid out at that moment.
        val names = { list.children.mapNotNull { it.findViewById<TextView>(R.id.tv_room_name)?.text?.toString() }.toList() }
        assertTrue(host.waitUntil { names().isNotEmpty() })
        assertEquals(listOf("Followed"), names())
    }

    @Test
    fun aFollowedRoomShowsItsMicAvatarsEachOverlappingOnlyThePreviousOne() {
        synchronized(host.backend) {
            host.backend.users["m1"] = Backend.User().apply { userId = "m1"; nickName = "Mia"; headAvatar = "https://localhost/m1.png" }
            host.backend.users["m2"] = Backend.User().apply { userId = "m2"; nickName = "Max"; headAvatar = "https://localhost/m2.png" }
            // Seats 0 and 1 hold m1 and m2, which gives this room two on-mic avatars.
            host.backend.rooms[300002L] = Backend.Room().apply {
                roomSystemId = 300002L; ownerId = "m1"; name = "Duet"; followers.add(host.userId)
                seats[0] = Backend.Seat().apply { userId = "m1" }
                seats[1] = Backend.Seat().apply { userId = "m2" }
            }
        }
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/LantaRen/RoomListFragment").withString("type", "following").navigation() as Fragment
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycle_view)!!
        // Picks the first row whose avatar strip has children, skipping rows that have no one on a
        // mic.
        val avatars = { list.children.mapNotNull { it.findViewById<ViewGroup>(R.id.fl_on_mic_avatars) }.firstOrNull { it.childCount > 0 } }
        assertTrue(host.waitUntil { avatars() != null })
        // Reads each avatar's marginStart in layout order, which the checks below compare.
        val margins = avatars()!!.children.map { (it.layoutParams as ViewGroup.MarginLayoutParams).marginStart }.toList()
        assertEquals(2, margins.size)
        assertEquals(0, margins[0]) // the first avatar stays in place
        assertTrue(margins[1] < 0) // the second one overlaps it
    }
}
