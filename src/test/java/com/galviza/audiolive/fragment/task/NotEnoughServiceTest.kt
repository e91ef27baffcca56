/*
 * Gets NotEnoughService from ARouter and shows its dialog over a bare AppCompatActivity, with
 * index "2" and refer "mate_call", then checks the message text. Tapping OK must start
 * WalletActivity with the same index and refer as string extras. The activity tracker is
 * registered before the activity is built.
 */
package com.galviza.audiolive.fragment.task

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.service.NotEnoughService
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R
import lifecycle.ActivityTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import testing.idleUntil

/** The coins-not-enough dialog the provider /app/NotEnoughService shows over the current screen. */
// One sandbox with the backend-stand-in tests (its TLS server runs without Conscrypt).
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class NotEnoughServiceTest {

    @Test
    fun theDialogOverTheCurrentScreenLeadsToTheWalletsRechargeTab() {
        FwApp.app.registerActivityLifecycleCallbacks(ActivityTracker.instance) // as App.onCreate does
        // The controller is not kept; the activity only has to exist as the current screen.
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val service = ARouter.getInstance().build("/app/NotEnoughService").navigation() as NotEnoughService
        service.showNotEnoughDialog("2", "mate_call")

        // No looper idle comes before this, so the check relies on the dialog being shown during
        // showNotEnoughDialog itself.
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(FwApp.app.getString(R.string.coin_quick_pop_4), dialog.findViewById<TextView>(R.id.dialog_message)!!.text.toString())
        dialog.findViewById<View>(R.id.dialog_ok)!!.performClick()
        var wallet: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is stored in the condition and
        // read afterwards.
        idleUntil { wallet = shadowOf(FwApp.app).nextStartedActivity; wallet != null }
        // The class name is compared as a string, so the test needs no import of the wallet class.
        assertEquals("com.galviza.wallet.act.WalletActivity", wallet!!.component!!.className)
        assertEquals("2", wallet.getStringExtra("index"))
        assertEquals("mate_call", wallet.getStringExtra("refer"))
    }
}
