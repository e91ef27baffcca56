/*
 * Opens the mate settings route for m1 with a chosen on-call state seeded in the backend, then
 * tests the on-call switch. Turning it off changes the icon and the server state. Turning it on
 * without overlay permission shows a dialog and leaves both the icon and the server state
 * unchanged.
 */
package com.melnorix.user.ui.mate

import android.view.View
import android.widget.ImageView
import com.galviza.audiolive.common.BaseAPP
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class MateSettingFragmentTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    /**
     * Seeds the state before opening so the screen loads it, then waits until the switch icon is
     * visible and returns the on-call row.
     */
    private fun openWithOnCall(state: Int): View {
        host.login("m1")
        synchronized(host.backend) { host.backend.mates["m1"] = Backend.MateState().apply { onCallState = state } }
        // As the Me grid's mate entry (and the mate deep link) opens it.
        val row = host.open("/user/MateSettingFragment").findViewById<View>(R.id.ll_on_call)!!
        assertTrue(host.await { row.findViewById<View>(R.id.switch_view)!!.visibility == View.VISIBLE })
        return row
    }

    /**
     * Reads which drawable resource the switch image was created from, the only sign of the state
     * the UI gives.
     */
    private fun switchIcon(row: View) = shadowOf(row.findViewById<ImageView>(R.id.switch_view)!!.drawable).createdFromResId

    @Test
    fun aMateOnCallTurnsItOffAndTheServerKeepsIt() {
        val row = openWithOnCall(1)
        assertEquals(R.drawable.ic_switch_on, switchIcon(row))

        row.performClick()
        // Awaited, since the icon changes after the click returns; the backend must then hold 0.
        assertTrue(host.await { switchIcon(row) == R.drawable.ic_switch_off })
        assertEquals(0, synchronized(host.backend) { host.backend.mates["m1"]!!.onCallState })
    }

    @Test
    fun turningOnWithoutTheOverlayPermissionAsksForItAndSendsNothing() {
        val row = openWithOnCall(0)
        row.performClick()
        // Robolectric grants no overlay permission, so this tap should end in the dialog checked
        // below.
        host.idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(R.drawable.ic_switch_off, switchIcon(row))
        // Still 0: the tap sent nothing to the server.
        assertEquals(0, synchronized(host.backend) { host.backend.mates["m1"]!!.onCallState })
    }
}
