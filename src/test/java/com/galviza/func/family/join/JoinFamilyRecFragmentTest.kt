/*
 * Checks that joining from the recommended-families list makes the logged-in viewer a member. The
 * test seeds viewer v1 and family 3001 under the backend lock. It gets the page fragment from its
 * route, attaches it to a bare activity with commitNow, and waits until a shown name reads Lions.
 * It then taps that row's tv_right and waits for the family's members map to gain v1. shown
 * collects every shown view with a given id, depth first.
 */
package com.galviza.func.family.join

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

/** The join-a-family page's recommended list, opened by its route: joining a family from its row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class JoinFamilyRecFragmentTest {

    private val host = SocialTestHost()

    @After
    fun stop() {
        host.stop()
    }

    @Test
    fun aRecommendedFamilyIsJoinedFromItsRow() {
        val backend = host.backend
        // Kept in a local so the test can read its members map after the join, under the same
        // lock.
        val family = Backend.Family().apply { familyId = 3001; viewId = "3001"; name = "Lions"; members["c1"] = Backend.ROLE_CAPTAIN }
        synchronized(backend) {
            backend.users["v1"] = Backend.User().apply { userId = "v1"; nickName = "Vic" }
            backend.sessions["token-v1"] = "v1"
            backend.families[3001L] = family
        }
        UserInfoService.saveToken("token-v1")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // For a fragment route, navigation() returns the fragment instance rather than starting an
        // activity, so it has to be attached by hand; the cast throws if the route yields
        // something else.
        val page = ARouter.getInstance().build("/family/JoinFamilyRecFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val root = activity.window.decorView
        host.until { shown(root, R.id.tv_name).any { (it as TextView).text.toString() == "Lions" } }
        // single throws if Lions appears more than once among the shown names, so the tap goes to
        // the one row.
        val row = shown(root, R.id.tv_name).single { (it as TextView).text.toString() == "Lions" }.parent as View
        row.findViewById<View>(R.id.tv_right)!!.performClick()
        host.until { synchronized(backend) { family.members.containsKey("v1") } }
        // Joining gives the plain member role, not admin or captain.
        assertEquals(Backend.ROLE_MEMBER, synchronized(backend) { family.members["v1"] })
    }

    private fun shown(v: View, id: Int): List<View> = when {
        v.id == id && v.isShown -> listOf(v)
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it), id) }
        else -> emptyList()
    }
}
