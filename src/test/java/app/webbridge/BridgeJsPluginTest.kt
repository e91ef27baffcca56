package app.webbridge

import android.app.Application
import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.util2.SpKv
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.fragment.WebViewFragment
import com.galviza.audiolive.common.notify.MessageService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.login.act.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.AppHosts

/**
 * A page in the app's web view calls the native bridge that App registers (AFJsApi.bridge.*), as its injected script does:
 * the app's own pages get every action, a page of another site none that acts with the app's own rights, and a page of
 * another site that a link led the view to no call at all.
 */
@RunWith(RobolectricTestRunner::class)
class BridgeJsPluginTest {

    private val otherSite = "https://example.org/event"
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** The app's own pages come from its wap host, which the host's settings name. */
    @Before
    fun pointAtWapHost() {
        AppHosts.put(AppHosts.KEY_WAP, "wap.example")
        AppHosts.forgetCachedHosts()
    }

    private fun page(url: String = "${AppUrls.httpScheme}://${AppUrls.getWapHost()}/event"): WebView {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WebViewFragment.create(url, null)
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView().findViewById(com.galviza.audiolive.common.R.id.webview)!!
    }

    /**
     * What AFJsApi.bridge.<action>(params, callback) loads. Robolectric's web view takes the answer's
     * javascript: url for its page's url, so each call here comes from a page of its own.
     */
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
        val next = page()
        call(next, "getToken", "{}")
        assertTrue(shadowOf(next).lastLoadedUrl, shadowOf(next).lastLoadedUrl.contains("tok-42"))
        UserInfoService.saveToken("")
    }

    @Test
    fun aPageStoresATimestampAndASettingSentBesideAFlagWithoutItsValue() {
        call(page(), "updateSp", """{"name":"web_times","longkey":"last_seen","longvalue":1700000000000}""")
        call(page(), "updateSp", """{"name":"web_times","stringkey":"theme","stringvalue":"dark","booleankey":"seen"}""")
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

    @Test
    fun aPageOfAnotherSiteGetsNoActionThatActsWithTheAppsRights() {
        val web = page(otherSite)
        call(web, "activity", """{"activity_name":"${LoginActivity::class.java.name}","from":"web"}""")
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("javascript:console.error("))

        call(page(otherSite), "service", """{"service_name":"${MessageService::class.java.name}"}""")
        assertNull(shadowOf(app).nextStartedService)

        val keepAlive = Uri.parse("content://${app.packageName}.KeepAliveProvider")
        call(page(otherSite), "provider", """{"provider_url":"$keepAlive","provider_method":"ping"}""")
        assertEquals(1, app.contentResolver.call(keepAlive, "ping", null, null)!!.getInt("count"))

        UserInfoService.saveToken("tok-42")
        val asker = page(otherSite)
        call(asker, "getToken", "{}")
        assertFalse(shadowOf(asker).lastLoadedUrl, shadowOf(asker).lastLoadedUrl.contains("tok-42"))
        UserInfoService.saveToken("")

        val refresh = "${app.packageName}.REFRESH"
        call(page(otherSite), "broadcast", """{"broadcast_action":"$refresh"}""")
        assertTrue(shadowOf(app).broadcastIntents.none { it.action == refresh })

        call(page(otherSite), "updateSp", """{"name":"web_look","stringkey":"theme","stringvalue":"dark"}""")
        assertNull(SpKv.getInstance("web_look").preferences.getString("theme", null))
    }

    @Test
    fun aPageOfAnotherSiteThatALinkLedToGetsNoBridgeCallRun() {
        val web = page()
        val client = shadowOf(web).webViewClient
        // The engine's calls, which Robolectric's web view leaves out: the app's page starts, a link on it leads to
        // another site, and that page loads.
        client.onPageStarted(web, web.url, null)
        assertFalse(client.shouldOverrideUrlLoading(web, otherSite))
        web.loadUrl(otherSite)
        client.onPageStarted(web, otherSite, null)
        client.onPageFinished(web, otherSite)
        assertNull(shadowOf(web).lastEvaluatedJavascript)

        UserInfoService.saveToken("tok-42")
        call(web, "getToken", "{}", plugin = "game")
        assertEquals(otherSite, shadowOf(web).lastLoadedUrl)
        UserInfoService.saveToken("")
    }

    @Test
    fun aPageOfAnotherSiteOpensNoScreenByItsClassName() {
        val web = page(otherSite)
        call(web, "openUrl", """{"useuibus":false,"classname":"${LoginActivity::class.java.name}","key":"from","value":"web"}""")
        assertNull(shadowOf(app).nextStartedActivity)
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.startsWith("javascript:console.error("))
    }
}
