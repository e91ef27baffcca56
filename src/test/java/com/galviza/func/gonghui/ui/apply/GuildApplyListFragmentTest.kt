/*
 * Mounts the agency's application list in a bare activity, signed in as the owner g1, and waits
 * for Ann, the single applicant. It taps agree, then checks that a1 has joined the seeded agency's
 * members beside g1.
 */
package com.galviza.func.gonghui.ui.apply

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.BaseAPP
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.user.UserInfoService
import com.soldaren.melnorix.R
import com.galviza.func.SocialTestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import router.RouteNavigator
import stubs.backend.Backend

/** The agency's join applications opened by their route: the manager accepts a host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class GuildApplyListFragmentTest {

    private val host = SocialTestHost()

    @After
    fun stop() {
        host.stop()
    }

    @Test
    fun theManagerAcceptsAnApplicant() {
        val backend = host.backend
        // a1 is the only applicant, so the first tv_name found belongs to Ann.
        val guild = Backend.Guild().apply { guildId = "7001"; name = "Stars"; ownerId = "g1"; members.add("g1"); applicants.add("a1") }
        synchronized(backend) {
            backend.users["g1"] = Backend.User().apply { userId = "g1"; nickName = "Gina" }
            backend.users["a1"] = Backend.User().apply { userId = "a1"; nickName = "Ann" }
            backend.sessions["token-g1"] = "g1"
            backend.guilds["7001"] = guild
        }
        UserInfoService.saveToken("token-g1")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Unlike the host list, this route passes no arguments.
        val page = ARouter.getInstance().build("/gonghui/GuildApplyListFragment").navigation() as Fragment
        // commitNow attaches the page at once, so requireView works right away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        var name: TextView? = null
        // Polls until the applicant's name is shown with text.
        host.until { name = page.requireView().findViewById(R.id.tv_name); name?.isShown == true && name!!.text.isNotEmpty() }
        assertEquals("Ann", name!!.text.toString())
        page.requireView().findViewById<View>(R.id.btn_agree)!!.performClick()
        host.until { synchronized(backend) { guild.members.contains("a1") } }
        // Checking the full set after the wait also catches a lost owner or an extra member.
        assertEquals(setOf("g1", "a1"), synchronized(backend) { guild.members.toSet() })
    }
}
