package app.webbridge

import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.util2.SpKv
import com.galviza.audiolive.common.fragment.WebViewFragment
import com.galviza.audiolive.common.user.UserInfoService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A page in the app's web view calls the native bridge that App registers (AFJsApi.bridge.*), as its injected script does. */
@RunWith(RobolectricTestRunner::class)
class BridgeJsPluginTest {

    private fun page(): WebView {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WebViewFragment.create("https://example.org/event", null)
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView().findViewById(com.galviza.audiolive.common.R.id.webview)!!
    }

    /** What AFJsApi.bridge.<action>(params, callback) loads. */
    private fun call(web: WebView, action: String, params: String, plugin: String = "bridge") {
        val url = "ldjsbridge://$plugin/$action?p=${Uri.encode(params)}#7"
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPageStoresSettingsAndReadsTheUsersToken() {
        val web = page()
        call(web, "updateSp", """{"name":"web_flags","stringkey":"theme","stringvalue":"dark","booleankey":"seen","booleanvalue":true}""")
        val prefs = SpKv.getInstance("web_flags").preferences
        assertEquals("dark", prefs.getString("theme", null))
        assertTrue(prefs.getBoolean("seen", false))

        UserInfoService.saveToken("tok-42")
        call(web, "getToken", "{}")
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("tok-42"))
        UserInfoService.saveToken("")
    }

    @Test
    fun aPageStoresATimestampAndASettingSentBesideAFlagWithoutItsValue() {
        val web = page()
        call(web, "updateSp", """{"name":"web_times","longkey":"last_seen","longvalue":1700000000000}""")
        call(web, "updateSp", """{"name":"web_times","stringkey":"theme","stringvalue":"dark","booleankey":"seen"}""")
        val prefs = SpKv.getInstance("web_times").preferences
        assertEquals(1700000000000L, prefs.getLong("last_seen", 0L))
        assertEquals("dark", prefs.getString("theme", null))
    }

    @Test
    fun aPageCallingAPluginTheAppLacksIsAnsweredWithAnError() {
        val web = page()
        call(web, "getToken", "{}", plugin = "nosuchplugin")
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("javascript:mapp.execGlobalCallback(7,"))
    }
}
