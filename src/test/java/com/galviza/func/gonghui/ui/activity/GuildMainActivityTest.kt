/*
 * Covers the agency center as its manager sees it: the header counts, the room income page, the
 * host page, and the half-month period picker. Each test seeds users and an agency owned by g1;
 * the first also seeds rooms and gifts. openAgencyOf then signs in, routes to the activity and
 * waits for the agency name. The tab pages are reached through the child fragments of the single
 * GuildMainTabFragment. The picker test reads its result from the activity-scoped
 * GuildMainActivityViewModel that the pages share.
 */
package com.galviza.func.gonghui.ui.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.func.gonghui.ui.fragment.GuildHostBaseFragment
import com.galviza.func.gonghui.ui.fragment.GuildHostFragment
import com.galviza.func.gonghui.ui.viewmodel.GuildMainActivityViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.Calendar
import com.galviza.func.gonghui.ui.fragment.GuildMainTabFragment
import com.galviza.func.gonghui.ui.fragment.GuildRoomFragment
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.user.UserInfoService
import com.soldaren.melnorix.R
import com.galviza.func.SocialTestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator
import stubs.backend.Backend

/**
 * The agency center opened by its route: the header shows the manager's agency and its host counts,
 * the room page today's gift income of the hosts' rooms and the host page each host's gifts in rooms and chats.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class GuildMainActivityTest {

    private val host = SocialTestHost()

    @After
    fun stop() {
        host.stop()
    }

    @Test
    fun theManagerSeesTheAgencyWithItsHosts() {
        val backend = host.backend
        synchronized(backend) {
            backend.users["g1"] = Backend.User().apply { userId = "g1"; nickName = "Gina" }
            // The hosts have view ids, which the host page shows after their nicknames.
            backend.users["h1"] = Backend.User().apply { userId = "h1"; userViewId = "501"; nickName = "Hal" }
            backend.users["h2"] = Backend.User().apply { userId = "h2"; userViewId = "502"; nickName = "Ivy" }
            backend.sessions["token-g1"] = "g1"
            // The agency lists three member ids, the owner g1 among them.
            backend.guilds["7001"] = Backend.Guild().apply {
                guildId = "7001"; name = "Stars"; ownerId = "g1"; members.addAll(listOf("g1", "h1", "h2"))
                // Only h2 has a join time, set to now, and the header is expected to count exactly
                // one new host.
                joinTimes["h2"] = System.currentTimeMillis()
            }
            // h1 and h2 each own one room; only rooms whose owners belong to the agency should
            // count.
            backend.rooms[200001L] = Backend.Room().apply { roomSystemId = 200001; ownerId = "h1" }
            backend.rooms[200002L] = Backend.Room().apply { roomSystemId = 200002; ownerId = "h2" }
            backend.rooms[200003L] = Backend.Room().apply { roomSystemId = 200003; ownerId = "x9" } // not the agency's
            // Five gifts are seeded. Two go to h1 in room 200001 (30 and 40), 500 goes to h2 in
            // 200002, 900 goes to a room outside the agency, and 5 goes to h1 with no room.
            for ((room, to, cost) in listOf(Triple("200001", "h1", 30L), Triple("200002", "h2", 500L), Triple("200003", "x9", 900L), Triple("200001", "h1", 40L), Triple(null, "h1", 5L)))
                // Every gift is stamped with the current time, so each falls into today's totals.
                backend.giftsSent.add(Backend.GiftSent().apply { fromUserId = "f1"; roomId = room; toUserId = to; this.cost = cost; time = System.currentTimeMillis() })
        }
        val activity = openAgencyOf("token-g1")
        val name = activity.findViewById<TextView>(R.id.tv_guild_name)!!
        assertEquals("Stars", name.text.toString())
        assertEquals("ID: 7001", activity.findViewById<TextView>(R.id.tv_guild_id)!!.text.toString())
        // The total is 2 although members lists three ids: the owner g1 is expected not to count
        // as a host.
        assertEquals("2", activity.findViewById<TextView>(R.id.tv_host_total)!!.text.toString())
        assertEquals("1", activity.findViewById<TextView>(R.id.tv_new_host)!!.text.toString())

        // The activity holds a single fragment, the tab fragment, and the room page is found among
        // its children.
        val rooms = (activity.supportFragmentManager.fragments.single() as GuildMainTabFragment).childFragmentManager.fragments
            .filterIsInstance<GuildRoomFragment>().single().requireView().findViewById<RecyclerView>(R.id.list)!!
        // Reads each visible room row as a pair of its name and received amount.
        val rows = { (0 until rooms.childCount).map { rooms.getChildAt(it) }.map { it.findViewById<TextView>(R.id.name)!!.text.toString() to it.findViewById<TextView>(R.id.received)!!.text.toString() } }
        host.until { rows().size == 2 }
        // Room 200002 takes 500 and room 200001 takes 30 + 40 = 70. Room 200003 is x9's and the 5
        // has no room, so neither appears, and the rows are expected in descending income.
        assertEquals(listOf("200002" to "500", "200001" to "70"), rows())

        val hosts = (activity.supportFragmentManager.fragments.single() as GuildMainTabFragment).childFragmentManager.fragments
            .filterIsInstance<GuildHostFragment>().single().requireView().findViewById<RecyclerView>(R.id.list)!!
        // Reads each visible host row as its "nickname/view id" label paired with its gift total.
        val hostRows = { (0 until hosts.childCount).map { hosts.getChildAt(it) }.map { it.findViewById<TextView>(R.id.name)!!.text.toString() to it.findViewById<TextView>(R.id.giftTotal)!!.text.toString() } }
        // Hal's total is 30 + 40 + 5 = 75: unlike the room page, the host page also counts the
        // gift sent outside any room.
        host.until { hostRows().size == 2 }
        assertEquals(listOf("Hal/501" to "75", "Ivy/502" to "500"), hostRows()) // today's page sorts by hours, which no host logged: agency order
    }

    @Test
    fun theFirstHalfOfTheMonthPicksADayInTheFirstHalf() {
        val backend = host.backend
        // Only the agency and its owner are seeded, because this test checks the picker's effect
        // on the view model and not any list.
        synchronized(backend) {
            backend.users["g1"] = Backend.User().apply { userId = "g1"; nickName = "Gina" }
            backend.sessions["token-g1"] = "g1"
            backend.guilds["7001"] = Backend.Guild().apply { guildId = "7001"; name = "Stars"; ownerId = "g1"; members.add("g1") }
        }
        val activity = openAgencyOf("token-g1")
        val hosts = (activity.supportFragmentManager.fragments.single() as GuildMainTabFragment).childFragmentManager.fragments
            .filterIsInstance<GuildHostFragment>().single()
        // Built with the activity as owner, the provider returns the instance the pages already
        // use rather than a fresh one.
        val model = ViewModelProvider(activity, GuildMainActivityViewModel.Factory())[GuildMainActivityViewModel::class.java]
        // Waits until a filter has been posted, so the picker below updates an existing filter.
        host.until { model.hostFilter.value != null }

        // The half-month picker's first choice (0) is half "A" of April 2024.
        GuildHostBaseFragment.onOptionsSelected(hosts, 2024, 4, 0)

        // Choice 0, half A, maps to period "1".
        assertEquals("1", model.halfMonthPeriod)
        // hostFilter.value holds a Date, read here through a Calendar in the default time zone.
        val picked = Calendar.getInstance().apply { time = model.hostFilter.value!!.date }
        assertEquals(Calendar.APRIL, picked.get(Calendar.MONTH))
        // The picked date is the 6th of April, a day inside the first half of the month.
        assertEquals(6, picked.get(Calendar.DAY_OF_MONTH))
    }

    /** Signs in with [token], opens the agency screen the way the app routes to it, and waits until it shows "Stars". */
    private fun openAgencyOf(token: String): GuildMainActivity {
        // The token is saved first, so the activity's first requests already carry g1's session.
        UserInfoService.saveToken(token)
        // The route carries no extras, so the activity has to find the agency for the signed-in
        // user by itself.
        RouteNavigator.build("/guild_func/GuildMainActivity").navigation(ApplicationProvider.getApplicationContext())
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var intent: Intent? = null
        // Keeps the first intent found, since nextStartedActivity removes the intent it returns.
        host.until { intent = intent ?: app.nextStartedActivity; intent != null }
        val activity = Robolectric.buildActivity(GuildMainActivity::class.java, intent).setup().get()
        val name = activity.findViewById<TextView>(R.id.tv_guild_name)!!
        // Returning only once the name shows lets callers read the header without waiting again;
        // the tab pages still need their own waits.
        host.until { name.text.toString() == "Stars" }
        return activity
    }
}
