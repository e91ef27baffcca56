/*
 * Opens the full MainActivity for a RoomOwner host made without a room and checks the Home tab's
 * recharge bubble. It searches the activity's fragments, through allFragments, for RoomFragment's
 * fl_recharge_pack until that view is visible. It then taps the bubble and polls the app's started
 * activities until the low recharge pack's class name appears.
 */
package com.galviza.audiolive.fragment

import android.view.View
import com.galviza.audiolive.MainActivity
import com.galviza.func.lantaren.RoomOwner
import com.galviza.wallet.act.LowRechargePackDialogActivity
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.allFragments

/** A new user's home tab shows the recharge bubble, and a tap on it opens the low recharge pack. */
@RunWith(RobolectricTestRunner::class)
class RoomFragmentRechargeBubbleTest {
    private val host = RoomOwner(createRoom = false)

    @After
    fun close() = host.close()

    @Test
    fun theBubbleTappedOpensTheLowRechargePack() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Looked up again on every poll, because neither the fragment nor its view exists yet when
        // the activity is built.
        val bubble = { allFragments(main.supportFragmentManager).filterIsInstance<RoomFragment>().firstOrNull()?.view?.findViewById<View>(R.id.fl_recharge_pack) }
        host.waitUntil { bubble()?.visibility == View.VISIBLE }
        bubble()!!.performClick()
        var opened: String? = null
        // Each nextStartedActivity call removes one intent, so `also` records the class name as it
        // is read; intents for other classes are dropped and the polling goes on.
        host.waitUntil { shadowOf(host.app).nextStartedActivity?.component?.className?.also { opened = it } == LowRechargePackDialogActivity::class.java.name }
        assertEquals(LowRechargePackDialogActivity::class.java.name, opened)
    }
}
