/*
 * Opens the family home through the router the way the app does, captures the intent that was
 * started, and builds the activity from it. A visitor then sees the family's name and taps join.
 * That should add her to the seeded family's members with the member role.
 */
package com.galviza.func.family.ui

import android.content.Intent
import android.widget.TextView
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

/** The family home opened by its route: it shows the family and a visitor joins it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class FamilyMainActivityTest {

    private val host = SocialTestHost()

    @After
    fun stop() {
        host.stop()
    }

    @Test
    fun aVisitorSeesTheFamilyAndJoinsIt() {
        val backend = host.backend
        val family = Backend.Family().apply { familyId = 3001; viewId = "3001"; name = "Lions"; chatGroupId = "family_3001"; members["c1"] = Backend.ROLE_CAPTAIN }
        synchronized(backend) {
            backend.users["v1"] = Backend.User().apply { userId = "v1"; nickName = "Vic" }
            // Only the visitor has a session, so every request in this test runs as v1.
            backend.sessions["token-v1"] = "v1"
            backend.families[3001L] = family
        }
        UserInfoService.saveToken("token-v1")

        // Routing from the application context starts the activity rather than returning it, so
        // the test has to pick up the started intent.
        RouteNavigator.build("/family_func/FamilyMainActivity").withString("family_id", "3001").navigation(ApplicationProvider.getApplicationContext())
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var intent: Intent? = null
        // nextStartedActivity removes what it returns, so the elvis keeps the first intent found
        // instead of losing it on the next poll.
        host.until { intent = intent ?: app.nextStartedActivity; intent != null }
        val activity = Robolectric.buildActivity(FamilyMainActivity::class.java, intent).setup().get()
        // name is the title view inside the home's motion layout.
        val name = activity.binding.motionLayout.name
        host.until { name.text.toString() == "Lions" }
        assertEquals("Lions", name.text.toString())

        activity.binding.tvJoin.performClick()
        // The wait ends once v1 appears as a key, and the assertion then checks that the stored
        // role is a plain member and not captain.
        host.until { synchronized(backend) { family.members.containsKey("v1") } }
        assertEquals(Backend.ROLE_MEMBER, synchronized(backend) { family.members["v1"] })
    }
}
