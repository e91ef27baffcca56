/*
 * Looks up the ActCenterService provider through ServiceRouter and shows its popup on a bare
 * FragmentActivity. It checks the popup is a showing dialog holding exactly one
 * TTActivityFragment, and that posting DefaultSettings on RxBus then removes it.
 */
package com.galviza.func.actcenter.service

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.router.ServiceRouter
import app.util2.RxBus
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.service.ActCenterService
import com.galviza.func.actcenter.ui.TTActivityFragment
import app.model2.DefaultSettings
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The activity-center popup as its provider shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class ActCenterServiceImplTest {

    @Test
    fun thePopupShowsThePlatformActivitiesUntilSettingsChange() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ServiceRouter.findService(ActCenterService::class.java)!!.showTTActCenterDialog(activity.supportFragmentManager, "act")
        // DialogFragment.show commits its transaction asynchronously, so the main looper must run
        // before the popup can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()

        val popup = activity.supportFragmentManager.findFragmentByTag("act") as DialogFragment
        assertTrue(popup.dialog!!.isShowing)
        assertTrue(popup.childFragmentManager.fragments.single() is TTActivityFragment)

        RxBus.instance.post(DefaultSettings())
        // The popup reacts to the bus post on the main looper, so the looper is idled again before
        // the tag is checked to be gone.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("act"))
    }
}
