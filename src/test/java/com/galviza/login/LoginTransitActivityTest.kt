package com.galviza.login

import android.app.Activity
import com.facebook.FacebookSdk
import com.galviza.framework.base.FwApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Facebook login transit screen that the login page's Facebook button starts (LoginServiceImpl, type 2). */
@RunWith(RobolectricTestRunner::class)
class LoginTransitActivityTest {

    @Test
    fun aCancelledFacebookLoginEndsTheTransitScreenCancelled() {
        FacebookSdk.setApplicationId("1"); FacebookSdk.setClientToken("t") // the host's part: the SDK's init provider, which Robolectric does not run
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(FwApp.app)
        val activity = Robolectric.buildActivity(LoginTransitActivity::class.java).setup().get()
        val facebook = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.facebook.FacebookActivity", facebook.intent.component!!.className)
        shadowOf(activity).receiveResult(facebook.intent, Activity.RESULT_CANCELED, null)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
