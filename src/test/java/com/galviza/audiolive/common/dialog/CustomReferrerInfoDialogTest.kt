/*
 * Seeds two referrer groups on the stub backend, opens LoginActivity, taps its referrer view five
 * times, and waits for the picker's radio group to fill. Each option label is the group name
 * followed by its area codes in brackets, expected in the order the groups were added. Picking the
 * first option and confirming writes three news preference entries, which the test reads back.
 */
package com.galviza.audiolive.common.dialog

import com.galviza.audiolive.common.BackendHost
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.utils.AppPrefs
import com.galviza.login.act.LoginActivity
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
import testing.idleUntil

/** Five quick taps on the login screen's corner open the area-group picker; the group picked is kept as the custom referrer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class CustomReferrerInfoDialogTest {

    private val host = BackendHost()

    @After
    fun stop() {
        host.close()
    }

    @Test
    fun aTesterPicksAnAreaGroupOnTheLoginScreen() {
        synchronized(host.backend) {
            // Gulf has three codes and Levant one, so the labels show a comma-joined list and a
            // single code.
            host.backend.referrerGroups["Gulf"] = listOf("SA", "AE", "KW")
            host.backend.referrerGroups["Levant"] = listOf("JO")
        }
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The five clicks come back to back, with no idle between them.
        repeat(5) { login.findViewById<View>(R.id.view_referrer_config)!!.performClick() }
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = login.supportFragmentManager.fragments.filterIsInstance<CustomReferrerInfoDialog>().single()
        val group = dialog.requireView().findViewById<RadioGroup>(R.id.radio_group)!!
        // The options come from the backend after the dialog opens, so the test waits, with a 20
        // ms duration, until at least two are present.
        idleUntil(java.time.Duration.ofMillis(20)) { group.childCount >= 2 }
        val labels = (0 until group.childCount).map { (group.getChildAt(it) as RadioButton).text.toString() }
        assertEquals(listOf("Gulf(SA,AE,KW)", "Levant(JO)"), labels)

        group.getChildAt(0).performClick()
        dialog.requireView().findViewById<View>(R.id.btn_confirm)!!.performClick()
        val prefs = AppPrefs.getNewsPreferences()
        assertTrue(prefs.getBoolean("is_custom_referrer", false))
        // The stored group info is JSON holding the picked name as a key whose object starts with
        // a deeplink field.
        assertEquals("Gulf", prefs.getString("custom_referrer_group_name", null))
        assertTrue(prefs.getString("custom_referrer_group_info", "")!!.contains("\"Gulf\":{\"deeplink\""))
    }
}
