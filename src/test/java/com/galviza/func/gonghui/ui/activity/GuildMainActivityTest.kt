package com.galviza.func.gonghui.ui.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment
import com.galviza.func.gonghui.ui.fragment.GuildRoomFragment
import androidx.test.core.app.ApplicationProvider
import app.api2.HttpClients
import com.galviza.audiolive.common.BaseAPP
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

/**
 * The agency center opened by its route (jobs 261, 263): the header shows the manager's agency and its host counts, and
 * the room page today's gift income of the hosts' rooms, most first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class GuildMainActivityTest {

    private val server = BackendServer().start(0)

    @After
    fun stop() {
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    private fun until(done: () -> Boolean) = repeat(300) { if (!done()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }

    @Test
    fun theManagerSeesTheAgencyWithItsHosts() {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        val backend = server.backend()
        synchronized(backend) {
            backend.users["g1"] = Backend.User().apply { userId = "g1"; nickName = "Gina" }
            backend.sessions["token-g1"] = "g1"
            backend.guilds["7001"] = Backend.Guild().apply {
                guildId = "7001"; name = "Stars"; ownerId = "g1"; members.addAll(listOf("g1", "h1", "h2"))
                joinTimes["h2"] = System.currentTimeMillis()
            }
            backend.rooms[200001L] = Backend.Room().apply { roomSystemId = 200001; ownerId = "h1" }
            backend.rooms[200002L] = Backend.Room().apply { roomSystemId = 200002; ownerId = "h2" }
            backend.rooms[200003L] = Backend.Room().apply { roomSystemId = 200003; ownerId = "x9" } // not the agency's
            for ((room, cost) in listOf("200001" to 30L, "200002" to 500L, "200003" to 900L, "200001" to 40L))
                backend.giftsSent.add(Backend.GiftSent().apply { fromUserId = "f1"; roomId = room; this.cost = cost; time = System.currentTimeMillis() })
        }
        UserInfoService.saveToken("token-g1")

        RouteNavigator.build("/guild_func/GuildMainActivity").navigation(ApplicationProvider.getApplicationContext())
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var intent: Intent? = null
        until { intent = intent ?: app.nextStartedActivity; intent != null }
        val activity = Robolectric.buildActivity(GuildMainActivity::class.java, intent).setup().get()
        val name = activity.findViewById<TextView>(R.id.tv_guild_name)!!
        until { name.text.toString() == "Stars" }
        assertEquals("Stars", name.text.toString())
        assertEquals("ID: 7001", activity.findViewById<TextView>(R.id.tv_guild_id)!!.text.toString())
        assertEquals("2", activity.findViewById<TextView>(R.id.tv_host_total)!!.text.toString())
        assertEquals("1", activity.findViewById<TextView>(R.id.tv_new_host)!!.text.toString())

        val rooms = (activity.supportFragmentManager.fragments.single() as GuildMainTabFragment).childFragmentManager.fragments
            .filterIsInstance<GuildRoomFragment>().single().requireView().findViewById<RecyclerView>(R.id.list)!!
        val rows = { (0 until rooms.childCount).map { rooms.getChildAt(it) }.map { it.findViewById<TextView>(R.id.name)!!.text.toString() to it.findViewById<TextView>(R.id.received)!!.text.toString() } }
        until { rows().size == 2 }
        assertEquals(listOf("200002" to "500", "200001" to "70"), rows())
    }
}
