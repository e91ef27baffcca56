/*
 * Opens the search route, types BOB, runs the search and switches to the user tab. It expects
 * Bobby and bob in that order and not Carol, so this search matches regardless of case and within
 * longer names.
 */
package com.melnorix.user.ui.search

import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.galviza.audiolive.common.BaseAPP
import com.melnorix.user.UserTestHost
import com.melnorix.user.ui.setting.UserLinkFragment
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
class SearchFragmentTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun searchingANameListsTheMatchingUsersOnTheUserTab() {
        host.login("u1")
        host.user("u2", "Bobby"); host.user("u3", "Carol"); host.user("u4", "bob")

        // As the Home search button opens it.
        val activity = host.open("/user/SearchFragment") { putExtra("statusBar", "false") }
        // single() assumes the host holds exactly this one fragment.
        val page = activity.supportFragmentManager.fragments.single() as SearchFragment
        val root = activity.window.decorView
        root.findViewById<EditText>(R.id.et_input)!!.setText("BOB")
        root.findViewById<TextView>(R.id.tv_search)!!.performClick()
        // Index 1 is the user tab; the users page is looked up only after this switch.
        root.findViewById<ViewPager2>(R.id.vp_content)!!.currentItem = 1 // the user tab

        // Reads again on each call; single() fails unless exactly one UserLinkFragment exists.
        val users = { page.childFragmentManager.fragments.filterIsInstance<UserLinkFragment>().single().view!! }
        assertTrue(host.await { users().findViewById<TextView>(R.id.tv_name) != null })
        // After the first name shows, idling lets the remaining rows bind before all are read.
        host.idle()
        val names = users().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)!!.let { list ->
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() } }
        assertEquals(listOf("Bobby", "bob"), names)
    }
}
