/*
 * Covers the voice-mate call dialog from two entry points: the Start button on MateActivity, and a
 * link naming a mate. Each test adds a mate user to the stub backend under its lock and grants the
 * microphone. It then routes to /mate/MateActivity and builds the activity from the intent the
 * routing started. Finally it waits for MateDialogFragment to show the mate's name, searching
 * nested fragment managers as well.
 */
package com.galviza.func.lantaren.ui.mate

import android.Manifest
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.service.HostUiRouter
import com.galviza.func.lantaren.RoomOwner
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import stubs.backend.Backend
import testing.allFragments

/** Voice mates: Start on the mates page opens the call dialog, which dials the mate on show and counts down. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class MateDialogFragmentTest {
    /**
     * No room is created; the mate page needs only the logged-in user.
     */
    private val host = RoomOwner(createRoom = false)

    @After
    fun close() = host.close()

    @Test
    fun startDialsTheMateOnShowAndCountsDownTheCall() {
        // Locks the backend so these two writes do not interleave with other access to it.
        synchronized(host.backend) { // another user, a mate taking calls
            host.backend.users["m1"] = Backend.User().apply { userId = "m1"; userViewId = "1"; nickName = "Mia"; gender = 0 }
            host.backend.mates["m1"] = Backend.MateState().apply { onCallState = 1; voiceUrl = "https://localhost/v.mp3"; duration = 15 }
        }
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO) // the user allows the microphone
        ARouter.getInstance().build("/mate/MateActivity").navigation(host.app)
        val page = Robolectric.buildActivity(MateActivity::class.java, host.nextStarted()).setup().get()
        val start = page.findViewById<TextView>(R.id.start)!!
        val cards = page.findViewById<ViewPager2>(R.id.vp)!!.getChildAt(0) as RecyclerView
        // Start is clicked only after the pager has laid out the single mate card, so there is a
        // mate to dial.
        host.waitUntil { cards.childCount == 1 }
        start.performClick()
        val dialog = { allFragments(page.supportFragmentManager).filterIsInstance<MateDialogFragment>().singleOrNull()?.binding }
        assertTrue(host.waitUntil { dialog()?.tvOther?.text?.toString() == "Mia" })
        // Accepts any whole number from 1 to 20 because the countdown keeps moving while the test
        // polls. Non-numeric text gives null and keeps the wait going.
        assertTrue(host.waitUntil { dialog()!!.change.text.toString().toIntOrNull() in 1..20 })
        // The contact spinner must be hidden once the countdown is running.
        assertEquals(false, dialog()!!.contactLoading.isShown)
    }

    @Test
    fun aMateLinkLoadsTheMatesProfileIntoTheCallDialog() {
        synchronized(host.backend) { // another user, a mate taking calls
            host.backend.users["m1"] = Backend.User().apply { userId = "m1"; userViewId = "1"; nickName = "Mia"; gender = 0 }
            // No voice clip or duration here; only the profile load is checked.
            host.backend.mates["m1"] = Backend.MateState().apply { onCallState = 1 }
        }
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ARouter.getInstance().build("/mate/MateActivity").navigation(host.app)
        val page = Robolectric.buildActivity(MateActivity::class.java, host.nextStarted()).setup().get()
        // The id query parameter names the mate whose profile the dialog loads.
        HostUiRouter().openUri("melnorix://melnorix/mate/MateDialogFragment?id=m1", null) // a link naming the mate
        val dialog = { allFragments(page.supportFragmentManager).filterIsInstance<MateDialogFragment>().singleOrNull()?.binding }
        assertTrue(host.waitUntil { dialog()?.tvOther?.text?.toString() == "Mia" })
    }
}
