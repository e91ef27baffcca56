/*
 * Robolectric tests of account screens: changing the password, linking and unlinking Facebook, and
 * showing or binding a phone. Each test instance starts a backend server, points the app's hosts
 * at it, drops the cached HTTP clients and makes a guest login whose token is saved. The backend's
 * single user becomes me. Tests change me directly, drive the screens by clicks and dialog
 * confirmations, then poll until the UI or the backend reaches the expected state. After each test
 * the token is cleared and the server stopped.
 */
package com.galviza.login.act

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.api2.HttpClients
import app.api2.ServiceFactory
import app.util2.Md5Utils
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.user.UserInfoService
import com.soldaren.melnorix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.LoginApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import testing.idleUntil
import java.time.Duration

/** Account management screens for a logged-in user on a fresh backend stand-in. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class AccountScreensTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own server and guest user.
     */
    private val server = BackendServer().start(0)
    private val me: Backend.User

    init {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        // Nulled so the clients are rebuilt for the new host.
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        // The guest login runs to completion on the IO dispatcher before any screen opens.
        val login = runBlocking(Dispatchers.IO) { ServiceFactory.create(LoginApi::class.java).guestLogin(emptyMap()) }
        UserInfoService.saveToken(login.body!!.token!!)
        // single() holds because the guest is the only user on this fresh backend; otherwise it
        // throws.
        me = server.backend().users.values.single()
    }

    @After
    fun logOut() {
        // An empty token logs the app out for the next test.
        UserInfoService.saveToken("")
        server.stop()
    }

    private fun waitUntil(done: () -> Boolean) { idleUntil(Duration.ofMillis(100), done) }

    /**
     * Stores the MD5 of secret1 as me's password, types the current and new passwords and presses
     * next, which the two inputs must already have enabled.
     */
    private fun changePassword(current: String, new: String): ChangePasswordActivity {
        me.passwordMd5 = Md5Utils.md5("secret1")
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        activity.binding.passwordEditText.mPasswordView.setText(current)
        activity.binding.newPasswordEditText.mPasswordView.setText(new)
        assertTrue(activity.binding.btnNext.isEnabled)
        activity.binding.btnNext.performClick()
        return activity
    }

    @Test
    fun theRightCurrentPasswordIsReplacedAndTheScreenCloses() {
        val activity = changePassword("secret1", "better22")
        waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // The backend now stores the MD5 of the new password.
        assertEquals(Md5Utils.md5("better22"), me.passwordMd5)
    }

    @Test
    fun aWrongCurrentPasswordKeepsTheOldOneAndTheScreenOpen() {
        val activity = changePassword("guess12", "better22")
        waitUntil { ShadowToast.getLatestToast() != null }
        // The toast uses a custom view whose tv_message holds the text.
        assertEquals("Incorrect password", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message)!!.text.toString())
        assertFalse(activity.isFinishing)
        assertEquals(Md5Utils.md5("secret1"), me.passwordMd5)
    }

    @Test
    fun facebookIsLinkedThroughTheLoginTransitAndShownInColour() {
        val activity = Robolectric.buildActivity(LinkAccountActivity::class.java).setup().get()
        // phone_warning becomes visible once the bind list has loaded, because the guest has no
        // phone.
        waitUntil { activity.findViewById<View>(R.id.phone_warning)!!.visibility == View.VISIBLE } // the bind list has loaded
        activity.findViewById<View>(R.id.cl_facebook)!!.performClick()
        // Confirming the dialog starts the login transit for a result.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok)!!.performClick()

        val transit = shadowOf(activity).nextStartedActivityForResult.intent
        // Returning OK with a token makes the screen send it to the backend as the Facebook link.
        shadowOf(activity).receiveResult(transit, Activity.RESULT_OK, Intent().putExtra("token", "fb-4711"))
        val icon = activity.findViewById<ImageView>(R.id.iv_icon_facebook)!!
        // The icon's colour filter is removed once Facebook shows as linked.
        waitUntil { icon.colorFilter == null }
        assertEquals("fb-4711", server.backend().linkedAccounts[me.userId]!!["FACEBOOK"])
        assertNull(icon.colorFilter)
    }

    /**
     * Sets me's phone or none and links Facebook on the backend. It then opens the account screen,
     * taps the Facebook row to open UnbindActivity from the started intent, and taps unlink and
     * confirms.
     */
    private fun unlinkFacebook(phone: String?): UnbindActivity {
        me.phone = phone; me.countryPhoneCode = "1"
        server.backend().linkedAccounts[me.userId] = mutableMapOf("FACEBOOK" to "fb-4711")
        val link = Robolectric.buildActivity(LinkAccountActivity::class.java).setup().get()
        // The Facebook row shows the linked account's name once the bind list has loaded.
        waitUntil { link.findViewById<TextView>(R.id.tv_desc_facebook)!!.text.isNotEmpty() }
        link.findViewById<View>(R.id.cl_facebook)!!.performClick()
        // Built from the intent LinkAccountActivity started, so it keeps that intent's extras.
        val unbind = Robolectric.buildActivity(UnbindActivity::class.java, shadowOf(link).nextStartedActivity).setup().get()
        unbind.findViewById<View>(R.id.unlink)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok)!!.performClick()
        return unbind
    }

    @Test
    fun withAPhoneBoundFacebookIsUnlinkedFromTheAccountScreen() {
        val unbind = unlinkFacebook("5550101")
        waitUntil { unbind.isFinishing }
        assertTrue(unbind.isFinishing)
        // The link map for me is left empty, not removed.
        assertEquals(emptyMap<String, String>(), server.backend().linkedAccounts[me.userId])
    }

    @Test
    fun withoutAPhoneTheUnlinkAsksToBindOneFirstAndKeepsTheLink() {
        val unbind = unlinkFacebook(null)
        // With no phone, confirming sends the user to phone login instead of unlinking.
        val next = shadowOf(unbind).nextStartedActivity
        assertEquals(PhoneLoginActivity::class.java.name, next.component!!.className)
        assertEquals("fb-4711", server.backend().linkedAccounts[me.userId]!!["FACEBOOK"])
    }

    /**
     * Waits until the warning matches the phone, visible with none and gone with one, then opens
     * the phone row's screen.
     */
    private fun phoneScreen(phone: String?): BindPhoneActivity {
        me.phone = phone; me.countryPhoneCode = "1"
        val link = Robolectric.buildActivity(LinkAccountActivity::class.java).setup().get()
        waitUntil { link.findViewById<View>(R.id.phone_warning)!!.visibility == (if (phone == null) View.VISIBLE else View.GONE) }
        link.findViewById<View>(R.id.cl_phone)!!.performClick()
        val screen = Robolectric.buildActivity(BindPhoneActivity::class.java, shadowOf(link).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun theBoundPhoneIsShownAndWithoutOneTheRowStartsTheSettingsPhoneBinding() {
        val bound = phoneScreen("5550101")
        // Shown as plus, country code, space and number: +1 5550101.
        assertEquals("+1 5550101", bound.findViewById<TextView>(R.id.name)!!.text.toString())

        // The same test instance then clears the phone and opens a second account screen.
        val unbound = phoneScreen(null)
        unbound.findViewById<View>(R.id.btn_next)!!.performClick()
        val next = shadowOf(unbound).nextStartedActivity
        assertEquals(PhoneLoginActivity::class.java.name, next.component!!.className)
        // The phone login is started in its settings-binding mode, passed as param1.
        assertEquals(PhoneLoginActivity.SETTING_BIND, next.getIntExtra("param1", -1))
    }
}
