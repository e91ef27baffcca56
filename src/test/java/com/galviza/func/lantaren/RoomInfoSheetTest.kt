/*
 * Shows the room info sheet for the owner's room on a plain FragmentActivity and checks its id and
 * name. It then taps the inform icon and checks three things: RoomSettingActivity is started, it
 * gets the same room, and the sheet is dismissed.
 */
package com.galviza.func.lantaren

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.popwidget.RoomInfoBottomSheetDialogFragment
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

@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = FwApp::class)
class RoomInfoSheetTest {

    private val host = RoomOwner()

    @After
    fun close() = host.close()

    @Test
    fun theOwnerSeesTheRoomAndGoesOnToItsSettings() {
        val room = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As the room's audience strip opens it.
        val sheet = RoomInfoBottomSheetDialogFragment.newInstance(host.room, null, 0)
        sheet.show(room.supportFragmentManager, null)
        host.waitUntil { sheet.view != null }
        val view = sheet.requireView()
        // The id line is "ID:" followed by roomId, not roomSystemId.
        assertEquals("ID:${host.room!!.roomId}", view.findViewById<TextView>(R.id.tv_room_id)!!.text.toString())
        assertEquals(host.room.roomName, view.findViewById<TextView>(R.id.tv_room_name)!!.text.toString())

        view.findViewById<android.view.View>(R.id.iv_inform)!!.performClick()
        val settings = host.nextStarted()
        assertEquals(RoomSettingActivity::class.java.name, settings.component!!.className)
        // The room travels as a parcelable under ARG_ROOM_INFO. Comparing roomSystemId confirms it
        // is the same room.
        assertEquals(host.room.roomSystemId, settings.getParcelableExtra<com.galviza.func.lantaren.data.RoomInfo>("ARG_ROOM_INFO")!!.roomSystemId)
        // The sheet is no longer added once the settings screen has been started.
        assertTrue(host.waitUntil { !sheet.isAdded })
    }
}
