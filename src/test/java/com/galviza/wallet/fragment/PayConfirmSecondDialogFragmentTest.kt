/*
 * Tests the second confirmation dialog of a cancelled recharge, shown over a bare
 * FragmentActivity. open clears the stored pay_confirm_dialog_step, sets
 * AppConfig.defaultTabIndex, takes the dialog from the router, gives it a refer and shows it, then
 * runs the main looper. Cancelling with back must store step 1. Answering No must close the dialog
 * without storing a step, whichever of the two buttons shows No. In the checks, -1 is the default
 * returned when the key is absent.
 */
package com.galviza.wallet.fragment

import android.os.Looper
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.util2.SpKv
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.config.AppConfig
import com.soldaren.melnorix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class PayConfirmSecondDialogFragmentTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val store = SpKv.getInstance("USER_INFO_SP").preferences // no one logged in: the store of user ""

    /** As a cancelled Google recharge asks "are you sure" a second time. */
    private fun open(yesButtonConfig: Int = 0): PayConfirmSecondDialogFragment {
        // Cleared each time so a step stored earlier cannot leak into the reads below; commit
        // writes synchronously.
        store.edit().remove("pay_confirm_dialog_step").commit()
        // AppConfig.defaultTabIndex decides which button shows No; with 0 the ok button reads Yes.
        AppConfig.defaultTabIndex = yesButtonConfig
        val dialog = RouteNavigator.getInstance().build("/wallet/PayConfirmSecondDialogFragment").navigation() as PayConfirmSecondDialogFragment
        dialog.arguments = bundleOf("refer" to "wallet")
        dialog.showSafe(activity.supportFragmentManager, null)
        // Showing the dialog posts a fragment transaction, and idling commits it so requireView
        // works.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    @Test
    fun leavingTheOfferByBackRecordsTheSecondStep() {
        val dialog = open()
        assertEquals("Yes", dialog.requireView().findViewById<TextView>(R.id.txt_ok)!!.text.toString())
        // cancel() follows the same path as the back key, not the path of either button.
        dialog.requireDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        // A back-cancel stores step 1.
        assertEquals(1, store.getInt("pay_confirm_dialog_step", -1))
    }

    @Test
    fun answeringNoClosesItWithoutRecordingAStep() {
        val dialog = open()
        dialog.requireView().findViewById<TextView>(R.id.txt_no)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("pay_confirm_second"))
        assertEquals(-1, store.getInt("pay_confirm_dialog_step", -1))
    }

    @Test
    fun answeringNoWhereTheConfigMovesTheButtonsClosesItToo() {
        val dialog = open(yesButtonConfig = 1) // the app's default config: "no" on the ok button
        // Picks the No button by its text, so the test works whichever id the config gives it;
        // single fails unless exactly one button says No.
        val no = listOf(R.id.txt_no, R.id.txt_ok).map { dialog.requireView().findViewById<TextView>(it)!! }.single { it.text.toString() == "No" }
        no.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("pay_confirm_second"))
        assertEquals(-1, store.getInt("pay_confirm_dialog_step", -1))
    }
}
