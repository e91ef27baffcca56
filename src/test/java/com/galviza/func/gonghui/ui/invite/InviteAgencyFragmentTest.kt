package com.galviza.func.gonghui.ui.invite

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.api2.HttpClients
import com.galviza.audiolive.common.BaseAPP
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.user.UserInfoService
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer

/** Inviting a host to the agency by their id (job 266): the host shows, and the invitation lands on the agency. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class InviteAgencyFragmentTest {

    private val server = BackendServer().start(0)

    @After
    fun stop() {
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    private fun until(done: () -> Boolean) = repeat(300) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

    @Test
    fun theManagerInvitesAHostById() {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        val backend = server.backend()
        val guild = Backend.Guild().apply { guildId = "7001"; name = "Stars"; ownerId = "g1"; members.add("g1") }
        synchronized(backend) {
            backend.users["g1"] = Backend.User().apply { userId = "g1"; nickName = "Gina" }
            backend.users["h1"] = Backend.User().apply { userId = "h1"; userViewId = "5005"; nickName = "Hal" }
            backend.sessions["token-g1"] = "g1"
            backend.guilds["7001"] = guild
        }
        UserInfoService.saveToken("token-g1")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/gonghui/InviteAgencyFragment").withString("guildId", "7001").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.requireView().findViewById<EditText>(R.id.id_input)!!.setText("5005")
        val name = page.requireView().findViewById<TextView>(R.id.name_text)!!
        until { name.isShown && name.text.isNotEmpty() }
        assertEquals("Hal", name.text.toString())
        page.requireView().findViewById<View>(R.id.submit_button)!!.performClick()
        until { synchronized(backend) { guild.invited.contains("h1") } }
        assertEquals(setOf("h1"), synchronized(backend) { guild.invited.toSet() })
    }
}
