package com.galviza.audiolive.fragment

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast

/** The game tab's matching page: the backend's match cards, and a tap on the text card. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class MatchingFragmentTest {

    private val host = MatchTestHost("u1")
    private val server = host.server

    @After
    fun stop() = host.stop()

    private fun waitFor(done: () -> Boolean) = host.waitFor(done)

    /** The game tab (FunFragment) on its matching page; returns the text card once the page has its cards. */
    private fun textCard(): TextView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = FunFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        // The MatchingFragment only turns up in the tab's child fragment manager after this
        // switch, so `page` is a lambda that is looked up again on every poll.
        tab.setCurrentPageIndex(1)
        val page = { tab.childFragmentManager.fragments.filterIsInstance<MatchingFragment>().firstOrNull()?.view }
        // The page, card2 and its title may each still be missing while the page loads, so every
        // step is null-safe and a missing view just means another poll.
        waitFor { page()?.findViewById<android.view.View>(R.id.card2)?.findViewById<TextView>(R.id.tv_party_title)?.text?.isNotEmpty() == true }
        return page()!!.findViewById<android.view.View>(R.id.card2)!!.findViewById<TextView>(R.id.tv_party_title)!!
    }

    /** The card the title sits in: the view that holds the card's tap listener. */
    private fun TextView.card(): android.view.View = generateSequence(this as android.view.View) { it.parent as? android.view.View }.first { it.id == R.id.card2 }

    @Test
    fun theTextCardStartsATextMatch() {
        val card = textCard()
        assertEquals("Text match", card.text.toString())
        // card() climbs parents from the title until it meets the view with id card2, and the
        // click goes there.
        card.card().performClick()
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so `started` keeps the first one
        // seen; otherwise the final check in the loop would read null again.
        waitFor { started = started ?: shadowOf(FwApp.app).nextStartedActivity; started != null }
        assertEquals("/friends/MatchFriendsFragment", started!!.getStringExtra("routerStr"))
        assertEquals("text", started!!.getStringExtra("type"))
    }

    @Test
    fun withTheFreeTextMatchesUsedUpTheCardOnlySaysSo() {
        // Written under the backend's lock, the same way MatchTestHost writes its users and
        // sessions.
        synchronized(server.backend()) { server.backend().matches["u1"] = MutableList(3) { mutableMapOf<String, Any>("type" to 4) } }
        val card = textCard()
        card.card().performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        // Null means no activity at all was started by the tap.
        assertEquals(null, shadowOf(FwApp.app).nextStartedActivity) // no match starts
        assertEquals(FwApp.app.getString(R.string.text_free_used_up), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message)!!.text.toString())
    }
}
