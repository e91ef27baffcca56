/*
 * Robolectric tests of the match-switch screen reached from the settings page. Each test signs in
 * user u1 through UserTestHost, seeds the profile kept by UserInfoService and, where needed, the
 * maps on host.backend, then opens the screen the way a user does with openFromSettings. The
 * assertions read both the views' selected state and host.backend, so a toggle passes only once
 * the backend's stored value has changed. Every read or write of the backend's maps here holds
 * synchronized(host.backend).
 */
package com.melnorix.user.ui.setting

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class MatchSwitchActivityTest {
    /**
     * JUnit builds a new test instance for every test method, so each test gets its own host.
     */
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    /** Settings' "match switch" row, as the user opens it. */
    private fun openFromSettings(): MatchSwitchActivity {
        // Opens the settings route and takes its top area. The !! fails at once if the area is
        // missing, and the single() below fails if zero rows, or more than one row, carry the
        // match_switch title.
        val rows = host.open("/user/SettingFragment").findViewById<ViewGroup>(R.id.ll_setting_area_top)!!
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_title)?.text == host.app.getString(R.string.match_switch) }.performClick()
        // The row's click only asks to start the activity, and Robolectric records the intent
        // instead of launching it. The intent is taken off the application's shadow so the
        // activity is built with the extras the settings page set.
        val intent: Intent = shadowOf(host.app).nextStartedActivity
        // setup() drives the activity through create, start and resume. host.idle() then lets
        // queued work run before the caller reads any view.
        return Robolectric.buildActivity(MatchSwitchActivity::class.java, intent).setup().get().also { host.idle() }
    }

    @Test
    fun theTextMatchSwitchShowsAndTogglesWhatTheServerKeeps() {
        host.login("u1")
        // The cached profile gets gender 1. The second test shows that with gender -1, a click on
        // the text switch first goes through a gender picker.
        UserInfoService.updateUserInfo(UserInfo().apply { userId = "u1"; gender = 1 })
        // The backend holds 1 under u1:match2 and nothing under u1:match3. The assertions below
        // expect switch_voice to show as selected and switch_text not.
        synchronized(host.backend) { host.backend.switches["u1:match2"] = 1 }

        val activity = openFromSettings()
        val text = activity.findViewById<View>(R.id.switch_text)!!
        // await sits inside assertTrue, so the test fails if the condition never comes true.
        // Seeing the voice switch on shows the stored state has loaded, which gives the next check
        // on switch_text its meaning.
        assertTrue(host.await { activity.findViewById<View>(R.id.switch_voice)!!.isSelected })
        assertTrue(!text.isSelected)

        text.performClick()
        assertTrue(host.await { text.isSelected })
        // The click must both select the view and write 1 under u1:match3. The value is read under
        // the same lock the backend is written with.
        assertEquals(1, synchronized(host.backend) { host.backend.switches["u1:match3"] })
    }

    @Test
    fun aUserWithoutGenderPicksOneBeforeTheTextSwitchTurnsOn() {
        // The object login returns and the cached profile both get gender -1.
        host.login("u1").gender = -1
        UserInfoService.updateUserInfo(UserInfo().apply { userId = "u1"; gender = -1 })

        val activity = openFromSettings()
        val text = activity.findViewById<View>(R.id.switch_text)!!
        text.performClick()
        // The click brings up the gender choice instead of turning the switch on. Idling lets the
        // picker's views exist before girl and btn_next are looked up.
        host.idle()
        activity.findViewById<View>(R.id.girl)!!.performClick()
        activity.findViewById<View>(R.id.btn_next)!!.performClick()

        // After btn_next the switch must end up selected, and three places must agree: the backend
        // user's gender is 0, the backend text switch is 1, and the cached profile's gender is 0.
        assertTrue(host.await { text.isSelected })
        synchronized(host.backend) {
            assertEquals(0, host.backend.users["u1"]!!.gender)
            assertEquals(1, host.backend.switches["u1:match3"])
        }
        assertEquals(0, UserInfoService.getUserInfo()!!.gender)
    }
}
