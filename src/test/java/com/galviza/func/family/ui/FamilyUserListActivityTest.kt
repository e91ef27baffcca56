/*
 * Starts the family's review list the same way the family home's review row does, using a bare
 * activity as the caller. The captain accepts the one seeded applicant. The server should then
 * hold a1 as a member and no longer as an applicant.
 */
package com.galviza.func.family.ui

import android.content.Intent
import android.view.View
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

/** Reviewing join requests from the family home: an accepted applicant becomes a member. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class FamilyUserListActivityTest {

    private val host = SocialTestHost()

    @After
    fun stop() {
        host.stop()
    }

    @Test
    fun theCaptainAcceptsAnApplicant() {
        val backend = host.backend
        // a1 is both a known user and the only applicant, so the list shows a single row with an
        // agree button.
        val family = Backend.Family().apply { familyId = 3001; viewId = "3001"; name = "Lions"; members["c1"] = Backend.ROLE_CAPTAIN; applicants.add("a1") }
        synchronized(backend) {
            backend.users["c1"] = Backend.User().apply { userId = "c1"; nickName = "Cap" }
            backend.users["a1"] = Backend.User().apply { userId = "a1"; nickName = "Ann" }
            backend.sessions["token-c1"] = "c1"
            backend.families[3001L] = family
        }
        UserInfoService.saveToken("token-c1")

        // A plain activity only serves as the context that start launches from.
        val home = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        FamilyUserListActivity.start(home, "3001", FamilyUserListActivity.REVIEW) // as the family home's review row does
        // start only fires an intent, and the list is built from it, so it receives family id 3001
        // and the REVIEW mode.
        val list = Robolectric.buildActivity(FamilyUserListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        var agree: View? = null
        // Polls until an agree button exists and is shown, which means the applicant's row has
        // loaded.
        host.until { agree = list.findViewById(R.id.agree); agree?.isShown == true }
        agree!!.performClick()
        host.until { synchronized(backend) { family.members.containsKey("a1") } }
        // Accepting must make a1 a plain member.
        assertEquals(Backend.ROLE_MEMBER, synchronized(backend) { family.members["a1"] })
        // Accepting must also drop the application, not only add the member.
        assertEquals(false, synchronized(backend) { family.applicants.contains("a1") })
    }
}
