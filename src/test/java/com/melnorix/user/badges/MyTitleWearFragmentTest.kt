/*
 * Checks that tapping a held but unworn title on the title wear screen adds it after the titles
 * already worn, and that Save sends the new list to the backend. u1 holds 701 and 702 and wears
 * 702, so the expected saved list is 702 followed by 701.
 */
package com.melnorix.user.badges

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.BaseAPP
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Titles: wearing one more title (route /user/MyTitleWearFragment, as the title list opens it). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class MyTitleWearFragmentTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun aHeldTitleTappedTakesTheNextFreeSlotAndIsSaved() {
        host.login("u1")
        synchronized(host.backend) {
            host.backend.titlesHeld["u1"] = mutableSetOf(701L, 702L)
            host.backend.titlesWorn["u1"] = mutableListOf(702L)
        }
        val root = host.open("/user/MyTitleWearFragment").window.decorView
        // Finds the laid-out row whose tv_name or tv_badge_name reads the given text. It returns
        // null until the list has loaded, which is what the await below relies on.
        val row = { name: String -> root.findViewById<RecyclerView>(R.id.rv_main)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }
            .firstOrNull { r -> listOf(R.id.tv_name, R.id.tv_badge_name).any { r.findViewById<TextView>(it)?.text?.toString() == name } } } }
        assertTrue(host.await { row("Night Owl") != null })
        val save = root.findViewById<View>(R.id.btn_save)!!
        row("Night Owl")!!.performClick()
        // Waits for the tap to enable Save before clicking it.
        assertTrue(host.await { save.isEnabled })
        save.performClick()
        assertTrue(host.await { synchronized(host.backend) { host.backend.titlesWorn["u1"] } == listOf(702L, 701L) })
    }
}
