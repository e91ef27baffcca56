/*
 * Robolectric tests of the new-user profile form. The first test signs in as a guest against a
 * local backend server, fills in the name, moves to the gender fragment, picks girl and submits.
 * It then checks the name and gender of the single backend user. The second test opens the country
 * picker from the form, runs the picker's activity from the requested intent, clicks its first row
 * and hands the picker's result back to the form. Each test clears the saved token and stops the
 * server afterwards.
 */
package com.galviza.login.act

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.base.BaseEmptyActivity
import app.api2.HttpClients
import app.api2.ServiceFactory
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.user.UserInfoService
import com.soldaren.melnorix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.LoginApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.backend.AppHosts
import stubs.backend.BackendServer
import testing.idleUntil
import java.time.Duration

/** The profile form a new user fills in after the first login and its country picker. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class SetProfileActivityTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own server on a free port.
     */
    private val server = BackendServer().start(0)

    @After
    fun logOut() {
        UserInfoService.saveToken("")
        server.stop()
    }

    @Test
    fun aNameAndGenderAreSavedToTheAccountAndTheFormCloses() {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        // Nulled so the HTTP clients are rebuilt for the new host.
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        val login = runBlocking(Dispatchers.IO) { ServiceFactory.create(LoginApi::class.java).guestLogin(emptyMap()) }
        UserInfoService.saveToken(login.body!!.token!!)

        val activity = Robolectric.buildActivity(SetProfileActivity::class.java).setup().get()
        activity.binding.etName.setText("Mira")
        activity.binding.btnNext.performClick()
        // The gender fragment has a view once next has moved the form to that step.
        val gender = activity.selectGenderFragment.requireView()
        gender.findViewById<View>(R.id.girl)!!.performClick()
        gender.findViewById<View>(R.id.btn_next)!!.performClick()

        // The guest is the only user on this fresh backend; it is read before the wait, and its
        // fields are checked after the form finishes.
        val me = server.backend().users.values.single()
        idleUntil(Duration.ofMillis(100)) { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("Mira", me.nickName)
        // Picking girl stores gender 0.
        assertEquals(0, me.gender)
    }

    @Test
    fun theCountryPickedFromTheSignUpPickerIsShownOnTheForm() {
        val activity = Robolectric.buildActivity(SetProfileActivity::class.java).setup().get()
        activity.binding.tvCountry.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The picker runs in BaseEmptyActivity built from the requested intent and is made visible
        // so its list can lay out.
        val picker = Robolectric.buildActivity(BaseEmptyActivity::class.java, request.intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = picker.findViewById<RecyclerView>(R.id.list)!!
        // Measuring and laying out the list at 1080x1920 gives it a size, so rows are bound; the
        // following idle lets the adapter settle.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Clicking row 0 picks the first country and finishes the picker with a result.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        assertTrue(picker.isFinishing)
        // The picker's result code and intent are delivered to the form as its activity result.
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Saudi Arabia", activity.binding.tvCountry.text.toString())
    }
}
