/*
 * Checks the risky-session feedback dialog that the SecurityVerificationService found through
 * ServiceRouter shows. Each test registers ActivityTracker on the application and builds a plain
 * AppCompatActivity before calling the service, so a started activity is tracked first. The first
 * test checks that the dialog shows the given reason and that its cancel button copies that reason
 * to the clipboard and closes the dialog; the second checks that two calls in a row leave one
 * dialog showing.
 */
package com.galviza.audiolive.captcha

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.router.ServiceRouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.service.SecurityVerificationService
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R
import lifecycle.ActivityTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/** The risky-session feedback dialog of the security verification provider: its code can be copied. */
// One sandbox with the backend-stand-in tests (its TLS server runs without Conscrypt).
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class SecurityVerificationServiceImplTest {

    @Test
    fun theFeedbackDialogShowsTheServersReasonAndCopiesIt() {
        FwApp.app.registerActivityLifecycleCallbacks(ActivityTracker.instance) // as App.onCreate does
        // The bare activity is built after the tracker is registered, so its lifecycle is
        // recorded.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        ServiceRouter.findService(SecurityVerificationService::class.java)!!
            .showSecurityExceptionFeedbackDialog("Login blocked (code 4031-77)")
        // The dialog is shown through the main looper, so it exists only after idling.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Login blocked (code 4031-77)", dialog.findViewById<TextView>(R.id.dialog_message)!!.text.toString())
        // The cancel button is the one that copies the code, as the clipboard check below shows.
        dialog.findViewById<View>(R.id.dialog_cancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val clipboard = FwApp.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Login blocked (code 4031-77)", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The same tap also dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun twoQuickCallsOpenOneFeedbackDialog() {
        FwApp.app.registerActivityLifecycleCallbacks(ActivityTracker.instance) // as App.onCreate does
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val service = ServiceRouter.findService(SecurityVerificationService::class.java)!!
        // Two failed requests report the risky session one right after the other.
        service.showSecurityExceptionFeedbackDialog("Login blocked (code 4031-77)")
        service.showSecurityExceptionFeedbackDialog("Login blocked (code 4031-77)")
        shadowOf(Looper.getMainLooper()).idle()

        // Counts only dialogs still showing, so two calls within one idle must result in exactly
        // one.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        // The test closes the dialog it opened before finishing.
        ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
