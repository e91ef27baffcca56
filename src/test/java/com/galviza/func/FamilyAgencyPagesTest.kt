/*
 * Runs the family and agency pages against UserTestHost's backend, with users signed in through
 * the app. The shown helper walks a view tree for visible TextViews with one id. Each test waits
 * with host.await until the page has loaded from the backend. It then either clicks a row or reads
 * the backend's state while holding its lock.
 */
package com.galviza.func

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api2.ServiceFactory
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.func.gonghui.ui.anchor.GuildAnchorFragment
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import family.api.FamilyApi
import family.model.CreateParam
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.RouteNavigator
import stubs.backend.Backend

/** Under the manifest's App, users signed in through the app: joining a family from the join page, an agency's hosts. */
@RunWith(RobolectricTestRunner::class)
class FamilyAgencyPagesTest {
    /**
     * JUnit creates a new instance for every test, so each test gets its own host, which stop()
     * ends after the test.
     */
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    /**
     * Walks the tree depth-first and keeps a view only if it has the id and isShown, which also
     * requires every ancestor to be visible. A matching view that is not a TextView makes the cast
     * throw.
     */
    private fun shown(v: View, id: Int): List<TextView> = when {
        v.id == id && v.isShown -> listOf(v as TextView)
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it), id) }
        else -> emptyList()
    }

    @Test
    fun aUserWithoutAFamilyJoinsOneFromTheJoinPage() {
        // Carol creates the family Lions through the API before Me signs in, so the join page has
        // exactly one family to list.
        host.signIn("Carol").also { host.io { ServiceFactory.createApi(FamilyApi::class.java).create(CreateParam(name = "Lions")) } }
        val me = host.signIn("Me")
        // The Me page loads the user's family state, which the join page's bottom bar reads.
        host.open("/user/HomePageMeV3Fragment")
        RouteNavigator.build("/common/BaseEmptyActivity").withString("routerStr", "/family/JoinFamilyAllFragment").navigation(host.app)
        val root = host.started(BaseEmptyActivity::class.java).window.decorView
        assertTrue(host.await { shown(root, R.id.tv_name).any { it.text.toString() == "Lions" } })
        (shown(root, R.id.tv_name).first { it.text.toString() == "Lions" }.parent as View).findViewById<View>(R.id.tv_right)!!.performClick()
        // single() also requires that only one family exists; the backend maps are read while
        // holding the backend's lock.
        assertTrue(host.await { synchronized(host.backend) { host.backend.families.values.single().members[me] == Backend.ROLE_MEMBER } })
    }

    @Test
    fun theAgencyManagerSeesItsHosts() {
        val hal = host.signIn("Hal")
        val gina = host.signIn("Gina")
        // Agencies are set up by the operator.
        synchronized(host.backend) { host.backend.guilds["7001"] = Backend.Guild().apply { guildId = "7001"; name = "Stars"; ownerId = gina; members += listOf(gina, hal) } }
        GuildAnchorFragment.navigation(host.app, 0)
        val root = host.started(BaseEmptyActivity::class.java).window.decorView
        assertTrue(host.await { shown(root, R.id.tv_name).any { it.text.toString() == "Hal" } })
    }

    @Test
    fun theAgencyManagersMePageOffersTheAgencyWhichOpensItsPage() {
        val gina = host.signIn("Gina")
        synchronized(host.backend) { host.backend.guilds["7001"] = Backend.Guild().apply { guildId = "7001"; name = "Stars"; ownerId = gina; members += gina } }
        // Gina signs in a second time, now that she owns guild 7001 in the backend.
        host.signIn("Gina")
        val root = host.open("/user/HomePageMeV3Fragment").window.decorView
        val agency = host.app.getString(R.string.agency)
        assertTrue(host.await { shown(root, R.id.tv_title).any { it.text.toString() == agency } })
        var row: View = shown(root, R.id.tv_title).first { it.text.toString() == agency }
        // Climbs from the title to its nearest ancestor with a click listener, which is the row a
        // user would tap.
        while (!row.hasOnClickListeners()) row = row.parent as View
        host.pause()
        row.performClick()
        // The agency page is started on the application, and its intent carries the route in the
        // path extra.
        assertTrue(host.await { shadowOf(host.app).peekNextStartedActivity() != null })
        val next = shadowOf(host.app).nextStartedActivity
        assertEquals("/agencyDetail", next.getStringExtra("path"))
    }
}
