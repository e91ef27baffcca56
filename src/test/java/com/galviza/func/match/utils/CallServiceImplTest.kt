/*
 * Checks the CallService that ServiceRouter exposes to other modules. isInChattingPage reports
 * false with no call screen, true while a CallActivity is resumed, and false again once that
 * activity has been destroyed. The user and IM login are set up first, then the activity is driven
 * through its lifecycle by hand.
 */
package com.galviza.func.match.utils

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.router.ServiceRouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.service.CallService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.match.call.CallActivity
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The call service other modules ask: the user is on a call page while the dialing screen is open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class CallServiceImplTest {

    @Test
    fun theDialingScreenCountsAsACallPageUntilItCloses() {
        // The IM SDK and a user session for 1001 are set up before the call screen is created.
        V2TIMManager.getInstance().initSDK(ApplicationProvider.getApplicationContext(), 1, null, null)
        V2TIMManager.getInstance().login("1001", "sig", null)
        UserInfoService.saveToken("t1")
        UserInfoService.updateUserInfo(UserInfo().apply { userId = "1001" })
        // Looks the service up by interface; the !! fails the test if nothing is registered for
        // CallService.
        val calls = ServiceRouter.findService(CallService::class.java)!!
        assertFalse(calls.isInChattingPage())

        // Only the callee id "2002" is passed, and that is enough for the screen to count as a
        // call page.
        val dialing = Robolectric.buildActivity(CallActivity::class.java, Intent().putExtra("userId", "2002")).setup()
        // Runs work the activity posted while starting, before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(calls.isInChattingPage())
        // The activity is paused, stopped and destroyed in order; the call-page flag must be
        // cleared by the end of that teardown.
        dialing.pause().stop().destroy()
        assertFalse(calls.isInChattingPage())
    }
}
