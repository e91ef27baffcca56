/*
 * Has the manager g1 type a host's view id into the invite page and waits for the page to look the
 * user up and show the name. The manager then submits, and the test checks that the invitation is
 * stored on the agency under h1's user id.
 */
package com.galviza.func.gonghui.ui.invite

import android.content.Intent
import android.view.View
import android.widget.EditText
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

/** Inviting a host to the agency by their id: the host shows, and the invitation lands on the agency. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class InviteAgencyFragmentTest {

    private val host = SocialTestHost()

    @After
    fun stop() {
        host.stop()
    }

    @Test
    fun theManagerInvitesAHostById() {
        val backend = host.backend
        val guild = Backend.Guild().apply { guildId = "7001"; name = "Stars"; ownerId = "g1"; members.add("g1") }
        synchronized(backend) {
            backend.users["g1"] = Backend.User().apply { userId = "g1"; nickName = "Gina" }
            // 5005 is the view id the manager types, while the agency stores the user id h1.
            backend.users["h1"] = Backend.User().apply { userId = "h1"; userViewId = "5005"; nickName = "Hal" }
            backend.sessions["token-g1"] = "g1"
            backend.guilds["7001"] = guild
        }
        UserInfoService.saveToken("token-g1")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // guildId 7001 goes into the page's arguments and must match the seeded agency.
        val page = ARouter.getInstance().build("/gonghui/InviteAgencyFragment").withString("guildId", "7001").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Only the text is set and no search button is pressed, so typing alone has to start the
        // lookup.
        page.requireView().findViewById<EditText>(R.id.id_input)!!.setText("5005")
        val name = page.requireView().findViewById<TextView>(R.id.name_text)!!
        // Polls until the lookup result is shown with a name.
        host.until { name.isShown && name.text.isNotEmpty() }
        assertEquals("Hal", name.text.toString())
        page.requireView().findViewById<View>(R.id.submit_button)!!.performClick()
        host.until { synchronized(backend) { guild.invited.contains("h1") } }
        // Exactly one invitation, recorded by user id and not by the typed view id.
        assertEquals(setOf("h1"), synchronized(backend) { guild.invited.toSet() })
    }
}
