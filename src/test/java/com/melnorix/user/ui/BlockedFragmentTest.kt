/*
 * Seeds a block of u2 by u1, keyed as blocker>blocked, opens the blocked list and checks that its
 * row shows Bob with an unblock button. Clicking the button must empty the backend's blocks. The
 * same button then reads block again, so the row stays in the list instead of disappearing.
 */
package com.melnorix.user.ui

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.BaseAPP
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class BlockedFragmentTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun theBlockedListShowsWhomIBlockedAndUnblocksThem() {
        host.login("u1")
        host.user("u2", "Bob")
        synchronized(host.backend) { host.backend.blocks.add("u1>u2") }

        val root = host.open("/user/BlockedFragment").window.decorView
        val list = root.findViewById<RecyclerView>(R.id.list)!!
        // Waits for any row's name field, since the list loads after the activity opens; only then
        // does child 0 exist.
        assertTrue(host.await { list.findViewById<TextView>(R.id.tv_name) != null })
        val row = list.getChildAt(0)
        assertEquals("Bob", row.findViewById<TextView>(R.id.tv_name)!!.text.toString())
        val button = row.findViewById<TextView>(R.id.tv_block)!!
        assertEquals(host.app.getString(R.string.user_unblock), button.text.toString())

        button.performClick()
        assertTrue(host.await { synchronized(host.backend) { host.backend.blocks.isEmpty() } })
        assertTrue(host.await { button.text.toString() == host.app.getString(R.string.user_block) })
    }
}
