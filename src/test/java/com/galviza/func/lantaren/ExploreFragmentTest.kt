/*
 * Mounts the discover page from its ARouter route in a bare activity. It then polls until one of
 * the list's visible rows shows the name of the room RoomOwner created on the backend.
 */
package com.galviza.func.lantaren

import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = FwApp::class)
class ExploreFragmentTest {

    /**
     * The default RoomOwner creates a room, exposed as host.room, which the page should list.
     */
    private val host = RoomOwner()

    @After
    fun close() = host.close()

    @Test
    fun theDiscoverPageListsTheBackendsRooms() {
        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/LantaRen/ExploreFragment").navigation() as Fragment
        home.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycle_view)!!
        // assertTrue fails the test if no visible row ever shows the room's name.
        assertTrue(host.waitUntil {
            list.children.any { it.findViewById<TextView>(R.id.tv_room_name)?.text?.toString() == host.room!!.roomName }
        })
    }
}
