/*
 * Opens friend recommendations in the routed host and follows Bob from his row; the follow is
 * confirmed both by the button label and in the backend. Then, with contacts permission granted,
 * it taps the contact entry and checks the next screen's routerStr and from extras.
 */
package com.melnorix.user.ui.friends

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Friend recommendations (route /user/FriendRecFragment, as the empty friend list's "add friend" opens it), under the
 * manifest's App (a follow reads the resumed activity it tracks). */
@RunWith(RobolectricTestRunner::class)
class FriendRecFragmentTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun followingARecommendedUserIsKeptAndContactsOpenTheContactList() {
        host.login("u1")
        host.user("u2", "Bob"); host.user("u3", "Carol")
        val root = host.open("/user/FriendRecFragment").window.decorView
        // Returns the laid-out row whose tv_name text equals the name, or null while the list is
        // missing or not yet bound.
        val row = { name: String -> root.findViewById<RecyclerView>(R.id.rv_main)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text == name } } }
        assertTrue(host.await { row("Bob") != null && row("Carol") != null })
        val follow = row("Bob")!!.findViewById<TextView>(R.id.tv_block)!!
        follow.performClick()
        // The button label turning to the following text is awaited first; the backend check after
        // it confirms u1>u2 was stored.
        assertTrue(host.await { follow.text.toString() == host.app.getString(R.string.user_following) })
        assertTrue(synchronized(host.backend) { "u1>u2" in host.backend.follows })

        // Granted before the tap, so the contacts path runs with the permission held.
        shadowOf(host.app).grantPermissions(Manifest.permission.READ_CONTACTS)
        root.findViewById<View>(R.id.cl_contact)!!.performClick()
        // peek leaves the intent queued, so the following nextStartedActivity takes that same one.
        assertTrue(host.await { shadowOf(host.app).peekNextStartedActivity() != null })
        val next = shadowOf(host.app).nextStartedActivity
        // Both extras go in one list, so a failure shows both values together.
        assertEquals(listOf("/user/RecDetailListFragment", "contact"), listOf(next.getStringExtra("routerStr"), next.getStringExtra("from")))
    }
}
