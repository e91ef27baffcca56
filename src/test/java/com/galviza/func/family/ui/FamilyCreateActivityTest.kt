/*
 * Checks the edit path of a family. The captain's family home opens the form through its menu, and
 * the form loads the current name. Submitting a new name changes the family object seeded into the
 * backend, and the form then finishes.
 */
package com.galviza.func.family.ui

import android.content.Intent
import android.view.View
import android.widget.EditText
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

/** Editing a family from its home menu: the saved form changes the family on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class FamilyCreateActivityTest {

    private val host = SocialTestHost()

    @After
    fun stop() {
        host.stop()
    }

    @Test
    fun theCaptainRenamesTheFamily() {
        val backend = host.backend
        // The family is kept in a local so the test can read its name later; that read sees the
        // change only if the backend edits this same object.
        val family = Backend.Family().apply { familyId = 3001; viewId = "3001"; name = "Lions"; tag = "LN"; headAvatar = "https://localhost/a.png"; members["c1"] = Backend.ROLE_CAPTAIN }
        synchronized(backend) {
            backend.users["c1"] = Backend.User().apply { userId = "c1"; nickName = "Cap" }
            backend.sessions["token-c1"] = "c1"
            backend.families[3001L] = family
        }
        // Signs in as c1, the family's captain.
        UserInfoService.saveToken("token-c1")

        val activity = Robolectric.buildActivity(FamilyMainActivity::class.java, Intent().putExtra("family_id", "3001")).setup().get()
        // Calls the menu handler directly with the menu view rather than tapping it; the handler
        // starts the form activity.
        activity.onEditClick(activity.binding.flMenu)
        // Takes the intent the home just started, so the form is built with whatever extras the
        // home put on it.
        val edit = shadowOf(activity).nextStartedActivity
        val form = Robolectric.buildActivity(FamilyCreateActivity::class.java, edit).setup().get()
        val name = form.findViewById<EditText>(R.id.name_input)!!
        // Waits until the form has prefilled the current name before overwriting it; text set
        // earlier could be replaced when the load arrives.
        host.until { name.text.toString() == "Lions" }
        name.setText("Tigers")
        form.findViewById<View>(R.id.submit_text)!!.performClick()
        // The name is read under the backend's lock, the same lock used for seeding.
        host.until { synchronized(backend) { family.name } == "Tigers" }
        assertEquals("Tigers", synchronized(backend) { family.name })
        // The form closes itself once the save has gone through.
        host.until { form.isFinishing }
        assertEquals(true, form.isFinishing)
    }
}
