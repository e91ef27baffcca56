/*
 * Tests the sheet shown for a failed message. Each tap() shows a fresh MessageResendOrDeleteDialog
 * on a new activity under the tag "resend" and records which callback fires. It clicks one row and
 * returns whatever is still found under that tag. A test passes when exactly its action is
 * recorded and the sheet is gone.
 */
package com.tencent.qcloud.tuikit.tuichat.util

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.tencent.qcloud.tuikit.tuichat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageResendOrDeleteDialogTest {

    /**
     * Each test gets a new instance of the class, so this list starts empty and holds only that
     * test's callbacks.
     */
    private val actions = mutableListOf<String>()

    /** Taps a row of the sheet the chat page shows for a failed message; returns the sheet still shown, if any. */
    private fun tap(row: Int): Any? {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MessageResendOrDeleteDialog(object : MessageResendOrDeleteDialog.OnClickActionCallback {
            override fun onActionResend() { actions += "resend" }
            override fun onActionDelete() { actions += "delete" }
        }).show(activity.supportFragmentManager, "resend")
        shadowOf(Looper.getMainLooper()).idle()
        // Both !! require the sheet to be shown and the row to exist in its view.
        activity.supportFragmentManager.findFragmentByTag("resend")!!.requireView().findViewById<android.view.View>(row)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After the click's posted work runs, null means the sheet was dismissed.
        return activity.supportFragmentManager.findFragmentByTag("resend")
    }

    @Test
    fun resendSendsTheMessageAgainAndClosesTheSheet() {
        assertNull(tap(R.id.ll_resend))
        assertEquals(listOf("resend"), actions)
    }

    @Test
    fun deleteDeletesTheMessageAndClosesTheSheet() {
        assertNull(tap(R.id.ll_delete))
        assertEquals(listOf("delete"), actions)
    }
}
