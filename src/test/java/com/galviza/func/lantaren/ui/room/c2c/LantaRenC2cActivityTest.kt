/*
 * Opens the one-to-one voice room in two ways. The first calls
 * EnterC2cRoomPermissionCallback.onGranted directly. The second calls a mate from MateActivity and
 * accepts in the mate's floating call view. The host's backend is seeded with a second user "m1"
 * taking calls. Both clients run in this one process, so the test switches V2TIMManager's
 * logged-in user between "m1" and the host user to act as each side. It then compares the intents
 * each side starts: room id, peer user id and is_mater. Any room controller still alive is
 * destroyed in close.
 */
package com.galviza.func.lantaren.ui.room.c2c

import android.Manifest
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.func.lantaren.RoomOwner
import com.galviza.func.lantaren.ui.mate.MateActivity
import com.galviza.func.lantaren.ui.mate.MateDialogFragment
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import stubs.backend.Backend
import testing.allFragments

/** The 1v1 voice room as a granted call opens it: the caller takes the guest seat; a mate called from the mates page gets the call and opens the room on accept, and the caller enters it. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class LantaRenC2cActivityTest {
    /**
     * No group room is created for these tests.
     */
    private val host = RoomOwner(createRoom = false)
    private var opened: ActivityController<LantaRenC2cActivity>? = null

    @After
    fun close() {
        opened?.get()?.takeIf { !it.isDestroyed }?.let { opened!!.pause().stop().destroy() }
        host.close()
    }

    private fun openCallRoom(): LantaRenC2cActivity {
        // onGranted, given an empty permission list, must start the room activity, which
        // nextStarted then hands over.
        EnterC2cRoomPermissionCallback(host.app, "8801", "rec-1", false, "20000009").onGranted(mutableListOf())
        return Robolectric.buildActivity(LantaRenC2cActivity::class.java, host.nextStarted()).setup().also { opened = it }.get()
    }

    /**
     * The user id at seat index 1 of TRTCVoiceRoom's seat list. It is null when the list is
     * missing or has fewer than two seats.
     */
    private fun callerSeat() = TRTCVoiceRoom.sharedInstance(host.app).seatInfoList?.getOrNull(1)?.userId

    @Test
    fun theCallerTakesTheGuestSeatOfTheOneToOneRoom() {
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId }
        openCallRoom()
        // Taking the seat follows entering, so the test waits for it before asserting.
        host.waitUntil { callerSeat() == host.userId }
        assertEquals(host.userId, callerSeat())
    }

    @Test
    fun aMateCalledFromTheMatesPageGetsTheCallAndOnAcceptBothEnterTheOneToOneRoom() {
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId }
        synchronized(host.backend) { // another user, a mate taking calls
            // m1 is the mate on the other end. The mates entry for m1 sets onCallState to 1 along
            // with a voice url and duration, which the mate card is built from.
            host.backend.users["m1"] = Backend.User().apply { userId = "m1"; userViewId = "1"; nickName = "Mia"; gender = 0 }
            host.backend.mates["m1"] = Backend.MateState().apply { onCallState = 1; voiceUrl = "https://localhost/v.mp3"; duration = 15 }
        }
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ARouter.getInstance().build("/mate/MateActivity").navigation(host.app)
        val page = Robolectric.buildActivity(MateActivity::class.java, host.nextStarted()).setup().get()
        val cards = page.findViewById<ViewPager2>(R.id.vp)!!.getChildAt(0) as RecyclerView
        // Exactly one card is expected, for m1, the only mate seeded.
        host.waitUntil { cards.childCount == 1 }
        page.findViewById<TextView>(R.id.start)!!.performClick()
        val dialog = { allFragments(page.supportFragmentManager).filterIsInstance<MateDialogFragment>().singleOrNull()?.binding }
        // toIntOrNull gives null until the text is numeric, and null is not in 1..20. So this
        // waits for a number between 1 and 20 to appear on the dialog's change view.
        assertTrue(host.waitUntil { dialog()?.change?.text?.toString()?.toIntOrNull() in 1..20 }) // dialled

        V2TIMManager.getInstance().login("m1", "sig", null) // the mate's client, online in this process
        val float = LantaRenC2cManager.getFloatCallView()
        // The incoming call shows as LantaRenC2cManager's floating view once m1's client is logged
        // in.
        assertTrue(host.waitUntil { float.isAttachedToWindow })
        float.binding.ivAccept.performClick()
        // Accepting starts the room for the mate.
        val room = host.nextStarted()
        assertEquals(LantaRenC2cActivity::class.java.name, room.component!!.className)
        assertEquals(host.userId, room.getStringExtra("user_id"))
        // The mate's intent names the caller as user_id and marks is_mater true. The caller's
        // intent below must mirror this.
        assertEquals(true, room.getBooleanExtra("is_mater", false))
        opened = Robolectric.buildActivity(LantaRenC2cActivity::class.java, room).setup()
        // The mate's room must stay open after setup, not finish straight away.
        assertEquals(false, opened!!.get().isFinishing)

        V2TIMManager.getInstance().login(host.userId, "sig", null) // the caller's client again: it hears the accept
        val callerRoom = host.nextStarted()
        assertEquals(LantaRenC2cActivity::class.java.name, callerRoom.component!!.className)
        // Both sides must be in the same room_id. The caller's peer is m1 and its is_mater is
        // false.
        assertEquals(room.getStringExtra("room_id"), callerRoom.getStringExtra("room_id"))
        assertEquals("m1", callerRoom.getStringExtra("user_id"))
        assertEquals(false, callerRoom.getBooleanExtra("is_mater", true))
    }
}
