/*
 * Checks that the wear screen edits the order of u1's worn badges and saves it back to the
 * backend. open() seeds three held badges and two worn ones, starts the screen through the router,
 * and waits until the grid adapter shows them with Save still disabled. Each test then changes the
 * grid, waits for Save to enable, clicks it and waits for the backend's worn list to match.
 */
package com.melnorix.user.badges

import android.view.View
import android.widget.AdapterView
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.BaseAPP
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import wear.ui.WearBadgeAdapter

/** Wearing badges, on the personal tab of the wear screen (route /user/MyBadgeWearActivity). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class MyBadgeWearActivityTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    /**
     * Set by open(). grid, save and slots() look up views on every access, so they need open() to
     * have run first.
     */
    private lateinit var root: View
    private val grid get() = root.findViewById<AdapterView<*>>(R.id.drag_grid)!!
    private val save get() = root.findViewById<View>(R.id.btn_save)!!
    /**
     * Reads slot ids straight from the adapter; an empty slot maps to null, so free slots after
     * the worn badges show up as nulls.
     */
    private fun slots() = (grid.adapter as WearBadgeAdapter).badges.map { it?.badgeId }

    /** Opens the wear screen with 501..503 held and 502, 501 worn on the personal tab. */
    private fun open() {
        host.login("u1")
        synchronized(host.backend) {
            host.backend.badgesHeld["u1"] = mutableSetOf("501", "502", "503")
            host.backend.badgesWorn["u1:0"] = mutableListOf("502", "501")
        }
        ARouter.getInstance().build("/user/MyBadgeWearActivity").navigation()
        root = host.started(MyBadgeWearActivity::class.java).window.decorView
        assertTrue(host.await { slots().take(3) == listOf("502", "501", null) })
        assertFalse(save.isEnabled)
    }

    @Test
    fun reorderingTheWornBadgesAndSavingKeepsTheNewOrder() {
        open()

        // a drag of the first badge onto the second slot, as the grid reports it
        (grid.adapter as WearBadgeAdapter).onMove(0, 1)
        // onMove(0, 1) turns 502, 501 into 501, 502, and the changed order is what enables Save.
        assertTrue(host.await { save.isEnabled && slots().take(2) == listOf("501", "502") })
        save.performClick()
        assertTrue(host.await { synchronized(host.backend) { host.backend.badgesWorn["u1:0"] } == listOf("501", "502") })
    }

    @Test
    fun takingABadgeOffCanBeSaved() {
        open()
        grid.getChildAt(0).findViewById<View>(R.id.iv_del)!!.performClick()
        // Removing the first slot shifts 501 forward and leaves an empty slot. The saved list
        // drops the null, so the backend ends up with 501 alone.
        assertTrue(host.await { save.isEnabled && slots().take(2) == listOf("501", null) })
        save.performClick()
        assertTrue(host.await { synchronized(host.backend) { host.backend.badgesWorn["u1:0"] } == listOf("501") })
    }
}
