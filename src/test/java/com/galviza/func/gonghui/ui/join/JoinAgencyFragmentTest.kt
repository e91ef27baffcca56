/*
 * Has the visitor v1 enter an agency id on the join page and waits for the result line with the
 * manager's view id and the agency's name. She then applies, and the test checks that v1 is the
 * agency's only applicant.
 */
package com.galviza.func.gonghui.ui.join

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

/** Joining an agency by its id: the agency shows with its manager, and applying lands on the agency. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class JoinAgencyFragmentTest {

    private val host = SocialTestHost()

    @After
    fun stop() {
        host.stop()
    }

    @Test
    fun aHostFindsTheAgencyAndApplies() {
        val backend = host.backend
        val guild = Backend.Guild().apply { guildId = "7001"; name = "Stars"; ownerId = "g1"; members.add("g1") }
        synchronized(backend) {
            // The manager's view id 1024 is what the result line shows as the ID, not the agency
            // id 7001.
            backend.users["g1"] = Backend.User().apply { userId = "g1"; userViewId = "1024"; nickName = "Gina" }
            backend.users["v1"] = Backend.User().apply { userId = "v1"; nickName = "Vic" }
            backend.sessions["token-v1"] = "v1"
            backend.guilds["7001"] = guild
        }
        // v1 is signed in and is not yet a member of the agency.
        UserInfoService.saveToken("token-v1")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/gonghui/JoinAgencyFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Only the text is set, so entering the id alone has to start the search.
        page.requireView().findViewById<EditText>(R.id.et_name)!!.setText("7001")
        val line = page.requireView().findViewById<TextView>(R.id.tv_line1)!!
        host.until { line.isShown && line.text.isNotEmpty() }
        // The line is "ID:" with the manager's view id, three spaces, then the agency name.
        assertEquals("ID:1024   Stars", line.text.toString())
        // btn_next sends the application for the agency found.
        page.requireView().findViewById<View>(R.id.btn_next)!!.performClick()
        host.until { synchronized(backend) { guild.applicants.contains("v1") } }
        // v1 is the agency's single applicant.
        assertEquals(setOf("v1"), synchronized(backend) { guild.applicants.toSet() })
    }
}
