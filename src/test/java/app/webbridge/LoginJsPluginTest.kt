/*
 * Drives AFJsApi.account.login through the web view's URL interception. The bridge URL opens
 * LoginActivity through ARouter with the extra "from" set to "web". When that screen finishes, the
 * token saved at that point is loaded back into the page. The token is reset after each test.
 */
package app.webbridge

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.fragment.WebViewFragment
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.login.act.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.idleUntil

/** A page calls AFJsApi.account.login: the native login screen opens, and when it closes the page gets the token. */
@RunWith(RobolectricTestRunner::class)
class LoginJsPluginTest {

    /**
     * The token store is shared state, so it is emptied so that no later test starts with this
     * test's token.
     */
    @After
    fun clear() = UserInfoService.saveToken("")

    @Test
    fun aPageAsksForLoginAndGetsTheTokenBack() {
        // A guest token is already saved. The final assertion looks for the token saved later,
        // which shows the page gets the token current at close, not this one.
        UserInfoService.saveToken("guest-1")
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The page is loaded from example.org, a host other than the app's own, and the login call
        // is still served.
        val fragment = WebViewFragment.create("https://example.org/event", null)
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val web: WebView = fragment.requireView().findViewById(com.galviza.audiolive.common.R.id.webview)!!

        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "ldjsbridge://account/login?p=${Uri.encode("{}")}#7"))
        // ARouter runs the route interceptors on its own threads, then starts the screen on the main thread.
        var opened: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the intent is kept in opened for
        // the checks below.
        idleUntil { opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity; opened != null }
        assertEquals(LoginActivity::class.java.name, opened!!.component?.className)
        assertEquals("web", opened.getStringExtra("from"))

        // The login screen is built from the exact intent the route produced, so its extras reach
        // it unchanged.
        val login = Robolectric.buildActivity(LoginActivity::class.java, opened).setup().get()
        UserInfoService.saveToken("tok-77")
        // The token is saved before finish(), so it is already in place when closing the screen
        // answers the page.
        login.finish()
        shadowOf(Looper.getMainLooper()).idle()
        val answer = shadowOf(web).lastLoadedUrl
        // The answer is the javascript: URL the web view loaded last; it must carry both the new
        // token and "ok".
        assertTrue(answer, answer.contains("tok-77") && answer.contains("ok"))
    }
}
