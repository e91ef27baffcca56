package com.galviza.login.act

import android.os.Looper
import android.widget.EditText
import com.galviza.audiolive.common.BaseAPP
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.AppHosts
import stubs.backend.BackendServer
import testing.idleUntil

/** Phone login as the login screen's "phone" button opens it: a new number gets an SMS code step. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class PhoneLoginActivityTest {

    private val server = BackendServer().start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun aNewNumberIsSentAnSmsCodeAndTheCodeStepOpens() {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        val activity = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        // Runs the work queued by setup before the number is typed.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<EditText>(R.id.mobile)!!.setText("5550000")
        activity.findViewById<android.view.View>(R.id.btn_next)!!.performClick()

        // The code request goes over HTTP, so the fragment is added only after the response.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("VerifyCodeFragment") != null }
        assertNotNull(server.lastSmsCode(null, "5550000"))
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("VerifyCodeFragment"))
    }
}
