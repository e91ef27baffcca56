package com.galviza.audiolive.fragment

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.api2.HttpClients
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowToast
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import java.time.Duration

/** The game tab's matching page (job 66): the backend's match cards, and a tap on the text card. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class MatchingFragmentTest {

    private val server = BackendServer().start(0)

    @Before
    fun logIn() {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        synchronized(server.backend()) {
            server.backend().users["u1"] = Backend.User().apply { userId = "u1"; nickName = "Lina"; gender = 2 }
            server.backend().sessions["token-u1"] = "u1"
        }
        UserInfoService.saveToken("token-u1")
        UserInfoService.refreshUserInfo()
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext").apply { isAccessible = true }.set(null, FwApp.app)
    }

    @After
    fun stop() {
        UserInfoService.clearUserInfo()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (!done() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    /** The game tab (FunFragment) on its matching page; returns the text card once the page has its cards. */
    private fun textCard(): TextView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = FunFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        tab.setCurrentPageIndex(1)
        val page = { tab.childFragmentManager.fragments.filterIsInstance<MatchingFragment>().firstOrNull()?.view }
        waitFor { page()?.findViewById<android.view.View>(R.id.card2)?.findViewById<TextView>(R.id.tv_party_title)?.text?.isNotEmpty() == true }
        return page()!!.findViewById<android.view.View>(R.id.card2)!!.findViewById<TextView>(R.id.tv_party_title)!!
    }

    @Test
    fun theTextCardStartsATextMatch() {
        val card = textCard()
        assertEquals("Text match", card.text.toString())
        (card.parent as android.view.View).performClick() // the card
        var started: Intent? = null
        waitFor { started = started ?: shadowOf(FwApp.app).nextStartedActivity; started != null }
        assertEquals("/friends/MatchFriendsFragment", started!!.getStringExtra("routerStr"))
        assertEquals("text", started!!.getStringExtra("type"))
    }

    @Test
    fun withTheFreeTextMatchesUsedUpTheCardOnlySaysSo() {
        synchronized(server.backend()) { server.backend().matches["u1"] = MutableList(3) { mutableMapOf<String, Any>("type" to 4) } }
        val card = textCard()
        (card.parent as android.view.View).performClick() // the card
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(null, shadowOf(FwApp.app).nextStartedActivity) // no match starts
        assertEquals(FwApp.app.getString(R.string.text_free_used_up), ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message)!!.text.toString())
    }
}
