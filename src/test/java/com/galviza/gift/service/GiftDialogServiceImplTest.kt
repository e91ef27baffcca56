package com.galviza.gift.service

import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.router.ServiceRouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.service.GiftDialogService
import com.galviza.gift.dialog.BuffComboDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import lifecycle.ActivityTracker

/** The gift dialog provider shows the buff-combo dialog over the current screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class GiftDialogServiceImplTest {

    @Test
    fun aBuffComboMessageOpensTheComboDialogOnTheCurrentScreen() {
        val app = ApplicationProvider.getApplicationContext<BaseAPP>()
        // App.onCreate registers the tracker of the current screen; it is process-wide, so it is tied to this test's app here.
        ActivityTracker.getInstance() // watches the activities from here on
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // As group chat does when a buff-combo message arrives.
        ServiceRouter.findService(GiftDialogService::class.java)!!.showBuffComboDialog("https://cdn.example/buff.mp4")
        activity.supportFragmentManager.executePendingTransactions() // the effect plays (and ends) on later frames
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<BuffComboDialogFragment>().single()
        assertTrue(dialog.requireDialog().isShowing)
        assertEquals(android.view.View.VISIBLE, dialog.requireView().findViewById<android.view.View>(com.soldaren.melnorix.R.id.mp4_fl)!!.visibility)
        assertEquals("https://cdn.example/buff.mp4",
            dialog.requireArguments().getParcelableArrayList<com.galviza.gift.data.LuckyGiftSlotResultList>("list")!!.single().effectUrl)
    }
}
