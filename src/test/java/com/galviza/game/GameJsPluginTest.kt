/*
 * Calls GameJsPlugin actions directly against the web view of a running GameActivity. getToken
 * must answer by loading a javascript: URL that calls the given callback with the saved token as
 * JSON, and closeGame must return true and finish the game screen. The token is reset to an empty
 * string after each test.
 */
package com.galviza.game

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.netease.plugin.webcontainer.jsbridge.LDJSCallbackContext
import com.netease.plugin.webcontainer.jsbridge.LDJSParams
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** The game page's JS bridge calls (AFJsApi.game.*), answered into the running game. */
// One sandbox with the backend-stand-in tests (its TLS server runs without Conscrypt).
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class GameJsPluginTest {

    /**
     * Clears the token saved by the test so the next test starts without it.
     */
    @After
    fun logOut() = UserInfoService.saveToken("")

    @Test
    fun theGameGetsThePlayersTokenAndClosingItEndsTheGameScreen() {
        UserInfoService.saveToken("tok-4242")
        // thirdUrl is the game address the activity is opened with.
        val game = Robolectric.buildActivity(GameActivity::class.java,
            Intent(FwApp.app, GameActivity::class.java).putExtra("thirdUrl", "https://games.example/dice")).setup().get()
        val web = game.findViewById<WebView>(R.id.game_webview)!!
        val plugin = GameJsPlugin() // as App registers it under "game"

        // The callback context names the JS function "onToken", and the plugin answers into it
        // through the web view.
        plugin.execute("getToken", LDJSParams(null, hashMapOf()), LDJSCallbackContext("onToken", web))
        // The answer is posted to the main looper, so it is flushed before the loaded URL is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Example: the token tok-4242 becomes {"token":"tok-4242"}, which is escaped again as a JS
        // string inside window.onToken(...).
        assertEquals("javascript:window.onToken(\"{\\\"token\\\":\\\"tok-4242\\\"}\")", shadowOf(web).lastLoadedUrl)

        // execute's Boolean says the action was handled; a blank callback name is passed because
        // no answer is checked.
        assertTrue(plugin.execute("closeGame", LDJSParams(null, hashMapOf()), LDJSCallbackContext("", web)))
        assertTrue(game.isFinishing)
    }
}
