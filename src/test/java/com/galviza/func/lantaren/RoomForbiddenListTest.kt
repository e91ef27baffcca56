/*
 * Covers the owner's two forbidden lists reached from room settings: users kept out of the room
 * and users banned from the mic. Each test seeds the backend and opens the list through openList.
 * It then waits for the row, taps the row's button, and checks that both the list on screen and
 * the backend's set or map are empty.
 */
package com.galviza.func.lantaren

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.setting.RoomSettingActivity
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.backend.Backend

@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = FwApp::class)
class RoomForbiddenListTest {

    private val host = RoomOwner()

    @After
    fun close() = host.close()

    /** The owner opens a forbidden list from the room settings row titled [title]. */
    private fun openList(title: Int): RecyclerView {
        // RoomSettingActivity.start launches from a bare activity. nextStarted returns the intent
        // it started, so the settings screen is built with the owner's room.
        RoomSettingActivity.start(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), host.room, null)
        val settings = Robolectric.buildActivity(RoomSettingActivity::class.java, host.nextStarted()).setup().get()
        // The row is matched by its title text inside ll_container4, so a title that matches no
        // row makes first() throw.
        settings.findViewById<ViewGroup>(R.id.ll_container4)!!.children
            .first { it.findViewById<TextView>(R.id.tv_title)!!.text == host.app.getString(title) }.performClick()
        // The row's tap starts BaseEmptyActivity, which hosts the list page.
        val page = Robolectric.buildActivity(BaseEmptyActivity::class.java, host.nextStarted()).setup().get()
        return page.findViewById(R.id.list)!!
    }

    /**
     * Returns the names of the rows currently laid out, in order, and skips rows without tv_name.
     */
    private fun names(list: RecyclerView) = list.children.mapNotNull { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() }.toList()

    @Test
    fun theOwnerLetsAKickedUserBackIn() {
        val roomId = host.room!!.roomSystemId!!
        synchronized(host.backend) {
            host.backend.users["u2"] = Backend.User().apply { userId = "u2"; nickName = "Noisy" }
            // u2 is blacklisted from entering before the list opens, so it is the only expected
            // row.
            host.backend.rooms[roomId]!!.blacklist.add("u2")
        }
        val list = openList(R.string.user_forbidden_from_enter_room)
        assertTrue(host.waitUntil { names(list) == listOf("Noisy") })

        list.getChildAt(0).findViewById<android.view.View>(R.id.tv_btn)!!.performClick()
        assertTrue(host.waitUntil { names(list).isEmpty() })
        // Tapping the row's button empties the backend's blacklist for this room.
        assertEquals(emptySet<String>(), host.backend.rooms[roomId]!!.blacklist)
    }

    @Test
    fun theMicBanListLiftsABanThroughItsOwnRequest() {
        val roomId = host.room!!.roomSystemId!!
        synchronized(host.backend) {
            host.backend.users["u3"] = Backend.User().apply { userId = "u3"; nickName = "Loud" }
            // u3 is the only entry in this room's mic ban map.
            host.backend.micBlacklists[roomId] = mutableMapOf("u3" to 1L)
        }
        val list = openList(R.string.user_forbidden_from_mic)
        assertTrue(host.waitUntil { names(list) == listOf("Loud") })
        list.getChildAt(0).findViewById<android.view.View>(R.id.tv_btn)!!.performClick()
        assertTrue(host.waitUntil { names(list).isEmpty() })
        // After the lift the room's map is still present but empty.
        assertEquals(emptyMap<String, Long>(), host.backend.micBlacklists[roomId])
    }
}
