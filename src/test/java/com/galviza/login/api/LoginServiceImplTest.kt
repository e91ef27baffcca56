/*
 * Drives the login service found through ServiceRouter the way the login screen does. init
 * registers its launchers on an activity that is created but not started, the activity is then
 * resumed, and a login of the given type starts an activity for result. Each test feeds a result
 * back through the activity's shadow. It then checks the token, result code and error that reached
 * the callback.
 */
package com.galviza.login.api

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import app.router.ServiceRouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.service.LoginService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class LoginServiceImplTest {

    /**
     * Each test instance gets an activity that is created but not yet started, so login() can call
     * init before start() and launcher registration comes before STARTED.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
    private val activity = controller.get()
    private val service = ServiceRouter.findService(LoginService::class.java)!!
    /**
     * Collects every callback call, so the equality checks also prove the callback ran exactly
     * once.
     */
    private val results = mutableListOf<Triple<String?, Int, String?>>()

    /** As the login screen does: launchers registered in onCreate, then a login of the tapped type. */
    private fun login(type: Int): Intent {
        service.init(activity)
        controller.start().resume()
        service.login(activity, type) { token, code, error -> results += Triple(token, code, error) }
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    @Test
    fun facebookLoginRunsThroughTheTransitScreenAndHandsItsTokenToTheLoginPage() {
        val transit = login(2)
        assertEquals("com.galviza.login.LoginTransitActivity", transit.component!!.className)
        shadowOf(activity).receiveResult(transit, Activity.RESULT_OK, Intent().putExtra("token", "fb-token"))
        assertEquals(listOf(Triple("fb-token", Activity.RESULT_OK, null)), results)
    }

    @Test
    fun aGoogleSignInThatFailsReportsNoTokenAndTheSignInStatusCode() {
        val signIn = login(1)
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_CANCELED, null)
        assertEquals(listOf(Triple(null, Activity.RESULT_CANCELED, "12501")), results)
    }
}
