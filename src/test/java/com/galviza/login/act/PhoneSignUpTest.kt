package com.galviza.login.act

import android.app.Application
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.BackendHost
import com.galviza.ui_component.widget.SmsInputView
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleUntil

/** Phone sign-up from the login screen, whose agreement line reads as one sentence: the 6-digit code the stand-in sends is typed in full and accepted, and the password step opens at the screen's width. */
@RunWith(RobolectricTestRunner::class)
class PhoneSignUpTest {

    private val host = BackendHost()

    @After
    fun stop() = host.close()

    @Test
    fun theSixDigitSmsCodeIsTypedInFullAndOpensThePasswordStepAtFullWidth() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals("By logging in you agree to our Terms of Service and Privacy Policy.",
            login.findViewById<TextView>(R.id.text_view)!!.text.toString())
        login.findViewById<View>(R.id.phone)!!.performClick()
        var opened: Intent? = null
        assertTrue(idleUntil { opened = shadowOf(app).nextStartedActivity; opened?.component?.className == PhoneLoginActivity::class.java.name })
        val phone = Robolectric.buildActivity(PhoneLoginActivity::class.java, opened).setup().get()
        phone.findViewById<EditText>(R.id.mobile)!!.setText("5550000")
        phone.findViewById<View>(R.id.btn_next)!!.performClick()
        assertTrue(idleUntil { phone.supportFragmentManager.findFragmentByTag("VerifyCodeFragment")?.view != null })

        val code = host.server.lastSmsCode(null, "5550000")!!
        assertEquals(6, code.length)
        val sms = phone.findViewById<SmsInputView>(R.id.sms)!!
        for (c in code) sms.onKeyUp(KeyEvent.KEYCODE_0 + (c - '0'), KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0 + (c - '0')))
        // the password step fills the screen's container, not a column as wide as its number
        val container = phone.findViewById<View>(R.id.container)!!
        assertTrue(idleUntil { phone.supportFragmentManager.findFragmentByTag("SetPasswordFragment")?.view?.width == container.width })
    }
}
