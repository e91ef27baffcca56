/*
 * Covers a half-screen game link opened over a room. openDiceOverARoom saves a token, registers
 * the activity tracker, sets up a plain AppCompatActivity as the room and routes the game/web
 * link. It then returns the single fragment now in that activity, a GameWebDialogFragment. The
 * tests check that the encoded url parameter is loaded into the dialog's web view and that back
 * asks to quit, with OK removing the dialog. A posted LongValueEvent must reach the game as a JS
 * call while the dialog stays open.
 */
package com.galviza.game

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import app.util2.RxBus
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.service.HostUiRouter
import com.galviza.audiolive.common.user.UserInfoService
import com.soldaren.melnorix.R
import com.galviza.framework.base.FwApp
import event.LongValueEvent
import lifecycle.ActivityTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/** A half-screen game link opened inside a room shows the game dialog over it. */
// One sandbox with the backend-stand-in tests (its TLS server runs without Conscrypt).
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class GameWebDialogFragmentTest {

    /**
     * Clears the token that openDiceOverARoom saves.
     */
    @After
    fun logOut() = UserInfoService.saveToken("")

    @Test
    fun aGameWebLinkShowsTheGameDialogOverTheRoomAndLoadsTheGame() {
        val dialog = openDiceOverARoom()
        assertEquals(GameWebDialogFragment::class.java, dialog.javaClass)
        val web = dialog.requireDialog().findViewById<WebView>(R.id.game_webview)!!
        // The url parameter of the link is percent-decoded before loading:
        // https%3A%2F%2F…%3Froom%3D9 must arrive as shown.
        assertEquals("https://games.example/dice?room=9", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun backOnTheGameAsksToQuitAndOkClosesIt() {
        val game = openDiceOverARoom()

        // The back key is sent to the dialog's window, not the activity, so the dialog's own key
        // handling runs.
        game.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        // The quit prompt is itself a dialog, so it is the latest dialog once the looper has run.
        val prompt = ShadowDialog.getLatestDialog()
        assertEquals("Quit the game?", prompt.findViewById<TextView>(R.id.dialog_title)!!.text.toString())
        prompt.findViewById<View>(R.id.dialog_ok)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After OK and a looper flush, the game fragment must be gone from the manager.
        assertFalse(game.isAdded)
    }

    @Test
    fun aGameCoinBalanceUpdateGoesToTheOpenGameWhichStaysOpen() {
        val game = openDiceOverARoom()

        // Any LongValueEvent on the default bus reaches the open game.
        RxBus.getDefault().post(LongValueEvent(250L)) // as the wallet does once the account's balance is refreshed
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(game.isAdded)
        val web = game.requireDialog().findViewById<WebView>(R.id.game_webview)!!
        // Example: the value 250 is passed as onListenBackView(250) with no quoting.
        assertEquals("javascript:onListenBackView(250)", shadowOf(web).lastLoadedUrl)
    }

    /** Opens a half-screen game link over a room and returns the dialog it shows. */
    private fun openDiceOverARoom(): DialogFragment {
        UserInfoService.saveToken("t1")
        // The tracker is registered before the room activity is created, so it sees that activity
        // as it starts.
        FwApp.app.registerActivityLifecycleCallbacks(ActivityTracker.instance) // as App.onCreate does
        val room = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        HostUiRouter().openUri("melnorix://melnorix/game/web?url=https%3A%2F%2Fgames.example%2Fdice%3Froom%3D9", null)
        shadowOf(Looper.getMainLooper()).idle()
        // single() also asserts that the link added exactly one fragment to the room.
        return room.supportFragmentManager.fragments.single() as DialogFragment
    }
}
