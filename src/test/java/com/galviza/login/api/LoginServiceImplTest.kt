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

    @Test
    fun facebookLoginRunsThroughTheTransitScreenAndHandsItsTokenToTheLoginPage() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val activity = controller.get()
        // As the login screen does: the service registers its launchers in onCreate.
        val service = ServiceRouter.findService(LoginService::class.java)!!
        service.init(activity)
        controller.start().resume()
        val results = mutableListOf<Triple<String?, Int, String?>>()

        service.login(activity, 2) { token, code, error -> results += Triple(token, code, error) }
        val transit = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.galviza.login.LoginTransitActivity", transit.intent.component!!.className)
        shadowOf(activity).receiveResult(transit.intent, Activity.RESULT_OK, Intent().putExtra("token", "fb-token"))

        assertEquals(listOf(Triple("fb-token", Activity.RESULT_OK, null)), results)
    }
}
