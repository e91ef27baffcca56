/*
 * Checks the consent dialog shown on the login screen when the remote switch is on and the stored
 * country is an EU one. The test turns one switch off, accepts, and reads the consent that
 * Firebase Analytics logs. A second login screen must then show no new dialog, because the latest
 * dialog is still the first one.
 */
package com.galviza.audiolive.common.dialog

import com.galviza.audiolive.common.BackendHost
import android.view.View
import com.galviza.audiolive.common.BaseAPP
import com.galviza.login.act.LoginActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import region.DefaultDateFormatter

/** A user in an EU country is asked once, on the login screen, which analytics and ad storage they allow. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class CMPGoogleDialogTest {

    private val host = BackendHost()

    @After
    fun stop() {
        host.close()
    }

    @Test
    fun theConsentChosenOnTheLoginScreenIsAppliedAndNotAskedAgain() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("is_show_CMP_google_dialog" to true)) // the console's switch
        DefaultDateFormatter.saveCountryCode("fr") // the IP country the backend reports
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        // The cast fails the test if the latest dialog is not the consent dialog.
        val dialog = ShadowDialog.getLatestDialog() as CMPGoogleDialog

        // Turning personalization off is what makes AD_PERSONALIZATION denied below, while
        // analytics storage stays granted.
        dialog.findViewById<View>(R.id.personalization_switch_view)!!.performClick()
        Thread.sleep(600) // the switches and buttons share one 500 ms tap guard
        dialog.findViewById<View>(R.id.accept)!!.performClick()
        assertFalse(dialog.isShowing)
        // Takes the last "setConsent" line logged under "FirebaseAnalytics"; the assertion prints
        // it if the check fails.
        val consent = ShadowLog.getLogsForTag("FirebaseAnalytics").last { it.msg.startsWith("setConsent") }.msg
        assertTrue(consent, consent.contains("AD_PERSONALIZATION=DENIED") && consent.contains("ANALYTICS_STORAGE=GRANTED"))

        Robolectric.buildActivity(LoginActivity::class.java).setup()
        // assertSame shows that no new dialog came up for the second login screen.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }
}
