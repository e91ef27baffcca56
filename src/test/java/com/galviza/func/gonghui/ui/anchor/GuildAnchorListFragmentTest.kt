/*
 * Mounts the agency host list, built by ARouter with param_type 1, in a bare activity signed in as
 * the owner g1. It waits for Hal's row, removes him through the kick button and its confirmation
 * dialog, and then checks that the seeded agency keeps only its owner.
 */
package com.galviza.func.gonghui.ui.anchor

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

/** The agency's host list opened by its route from the agency center: the manager removes a host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class GuildAnchorListFragmentTest {

    private val host = SocialTestHost()

    @After
    fun stop() {
        host.stop()
    }

    @Test
    fun theManagerRemovesAHost() {
        val backend = host.backend
        // The agency object is kept in a local so its member list can be read after the removal.
        val guild = Backend.Guild().apply { guildId = "7001"; name = "Stars"; ownerId = "g1"; members.add("g1"); members.add("h1") }
        synchronized(backend) {
            backend.users["g1"] = Backend.User().apply { userId = "g1"; nickName = "Gina" }
            backend.users["h1"] = Backend.User().apply { userId = "h1"; nickName = "Hal" }
            backend.sessions["token-g1"] = "g1"
            backend.guilds["7001"] = guild
        }
        UserInfoService.saveToken("token-g1")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // withString puts param_type into the fragment's arguments before the page is attached.
        val page = ARouter.getInstance().build("/gonghui/GuildAnchorListFragment").withString("param_type", "1").navigation() as Fragment
        // commitNow attaches the page at once, so requireView works right away.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        var name: TextView? = null
        // Polls until a tv_name is shown with text; the assertion then expects Hal's name, not the
        // owner's.
        host.until { name = page.requireView().findViewById(R.id.tv_name); name?.isShown == true && name!!.text.isNotEmpty() }
        assertEquals("Hal", name!!.text.toString())
        // The kick button only asks for confirmation; the removal is sent after dialog_ok is
        // tapped.
        page.requireView().findViewById<View>(R.id.iv_kick)!!.performClick()
        // getLatestDialog returns the dialog most recently shown, here the kick confirmation.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_ok)!!.performClick()
        host.until { synchronized(backend) { !guild.members.contains("h1") } }
        // Comparing the whole set also fails if the removal dropped the owner or left a duplicate.
        assertEquals(setOf("g1"), synchronized(backend) { guild.members.toSet() })
    }
}
