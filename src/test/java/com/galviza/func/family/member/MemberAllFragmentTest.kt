/*
 * Checks the order of names on the family member list opened from the family home. The backend
 * family puts member m1 in before captain c1, so expecting Cap first shows the list does not
 * follow insertion order. The viewer is m1. After the member row is tapped, the test builds the
 * started BaseEmptyActivity from its intent. It waits until collect finds exactly two shown
 * tv_name texts, then asserts their order.
 */
package com.galviza.func.family.member

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.func.family.ui.FamilyMainActivity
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

/** The family's member list opened from the family home's member row: members by role. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class MemberAllFragmentTest {

    private val host = SocialTestHost()

    @After
    fun stop() {
        host.stop()
    }

    @Test
    fun theMemberRowListsTheCaptainFirst() {
        val backend = host.backend
        val family = Backend.Family().apply { familyId = 3001; viewId = "3001"; name = "Lions"; members["m1"] = Backend.ROLE_MEMBER; members["c1"] = Backend.ROLE_CAPTAIN }
        synchronized(backend) {
            backend.users["c1"] = Backend.User().apply { userId = "c1"; nickName = "Cap" }
            backend.users["m1"] = Backend.User().apply { userId = "m1"; nickName = "Ann" }
            backend.sessions["token-m1"] = "m1"
            backend.families[3001L] = family
        }
        UserInfoService.saveToken("token-m1")

        val home = Robolectric.buildActivity(FamilyMainActivity::class.java, Intent().putExtra("family_id", "3001")).setup().get()
        home.binding.llMember.performClick()
        var intent: Intent? = null
        // The elvis keeps the first intent found, so later checks do not take another one off the
        // started-activity queue.
        host.until { intent = intent ?: shadowOf(home).nextStartedActivity; intent != null }
        val page = Robolectric.buildActivity(BaseEmptyActivity::class.java, intent).setup().get()
        var names = emptyList<String>()
        host.until {
            names = collect(page.window.decorView)
            // Waiting for exactly two names avoids asserting on a half-filled list, for example
            // one where only the first row is bound.
            names.size == 2
        }
        assertEquals(listOf("Cap", "Ann"), names)
    }

    /**
     * Collects shown tv_name texts depth first, so the result follows the order of children in the
     * tree.
     */
    private fun collect(v: android.view.View): List<String> = when {
        v is TextView && v.id == R.id.tv_name && v.isShown -> listOf(v.text.toString())
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { collect(v.getChildAt(it)) }
        else -> emptyList()
    }
}
