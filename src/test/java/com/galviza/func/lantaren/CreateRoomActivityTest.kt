/*
 * Tests the room creation form in three cases: a named room is created on the backend, entered,
 * and the form closes; the new room opens with ten seats; an empty name creates nothing. RoomOwner
 * supplies the application, the backend and helpers for started intents, toasts and polling. It is
 * built with createRoom = false, so no room exists before the form runs. Each test routes to the
 * form through ARouter and builds it from the intent that route started.
 */
package com.galviza.func.lantaren

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.start.App
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.create.CreateRoomActivity
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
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
class CreateRoomActivityTest {

    /**
     * createRoom = false leaves the backend's rooms empty at the start, which the single() and
     * isEmpty() checks below depend on.
     */
    private val host = RoomOwner(createRoom = false)

    @After
    fun close() = host.close()

    /**
     * Builds the form from the next intent the host captured, so the route has to be navigated
     * first.
     */
    private fun open() = Robolectric.buildActivity(CreateRoomActivity::class.java,
        host.nextStarted()).setup().get()

    @Test
    fun aNamedRoomIsCreatedOnTheBackendEnteredAndTheFormCloses() {
        ARouter.getInstance().build("/LantaRen/CreateRoomActivity").navigation(host.app)
        val activity = open()
        // The name has a space at each end, and the room's stored name is expected trimmed to
        // "Night talk".
        activity.findViewById<EditText>(R.id.et_room_name)!!.setText(" Night talk ")
        activity.findViewById<EditText>(R.id.et_room_sign)!!.setText("Hello")
        // The counter shows the sign's length against a limit of 100: "Hello" gives 5/100.
        assertEquals("5/100", activity.findViewById<TextView>(R.id.tv_room_sign_limit)!!.text.toString())

        activity.findViewById<View>(R.id.btn_create)!!.performClick()
        // Creating starts the room screen, whose intent is taken next.
        val entered = host.nextStarted()
        val room = host.backend.rooms.values.single()
        assertEquals("Night talk" to "Hello", room.name to room.announcement)
        // The room screen's intent carries the new room's system id, read back through
        // LantaRenActivity.readRoomId.
        assertEquals(room.roomSystemId, LantaRenActivity.readRoomId(entered))
        // waitUntil's result is asserted, so the test fails if the form has not finished by the
        // time polling ends.
        assertTrue(host.waitUntil { activity.isFinishing })
    }

    @Test
    @Config(application = App::class) // the manifest's App: its start-up logs the user in to IM
    fun theNewRoomOpensWithTheTenSeatsOfItsType() {
        ARouter.getInstance().build("/LantaRen/CreateRoomActivity").navigation(host.app)
        val form = open()
        form.findViewById<EditText>(R.id.et_room_name)!!.setText("Night talk")
        // Creates only after the IM login reports host.userId, so the room is entered with a
        // logged-in IM user.
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId }
        form.findViewById<View>(R.id.btn_create)!!.performClick()
        // openStarted returns the room screen that the create click started.
        val room = host.openStarted()
        // The seat list fills asynchronously after entering, so the test polls for it.
        host.waitUntil { room.mTRTCLantaRen?.seatInfoList?.isNotEmpty() == true }
        // This room type is expected to open with ten seats.
        assertEquals(10, room.mTRTCLantaRen!!.seatInfoList.size)
    }

    @Test
    fun withoutANameNothingIsCreated() {
        ARouter.getInstance().build("/LantaRen/CreateRoomActivity").navigation(host.app)
        val activity = open()
        // Taps create with no name typed.
        activity.findViewById<View>(R.id.btn_create)!!.performClick()
        // The form refuses with the empty-name toast from the app's resources.
        assertEquals(host.app.getString(R.string.create_room_name_empty), host.lastToast())
        // The condition sleeps 300 ms before returning true, giving any request a moment to reach
        // the backend before the empty check.
        host.waitUntil { true.also { Thread.sleep(300) } }
        assertTrue(host.backend.rooms.isEmpty())
    }
}
