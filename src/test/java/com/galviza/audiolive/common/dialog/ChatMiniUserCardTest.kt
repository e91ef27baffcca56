/*
 * Drives the chat mini user card against a stub backend. openCard seeds two users and a session,
 * logs in through UserInfoService, and builds the card from its ARouter path. It shows the card on
 * a bare FragmentActivity and waits until the name text reaches the nickname. The first test reads
 * the name and view id, taps follow, then checks both the backend's follow set and the button
 * label. The second test draws the name view frame by frame, looking for the light colour. Each
 * test instance gets its own host; stop clears the logged-in user and runs queued main-looper work
 * before closing it.
 */
package com.galviza.audiolive.common.dialog

import com.galviza.audiolive.common.BackendHost
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.user.UserInfoService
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
import org.robolectric.annotation.GraphicsMode
import router.RouteNavigator
import stubs.backend.Backend
import testing.idleUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class ChatMiniUserCardTest {

    /**
     * Created with each test instance; openCard and the tests reach the backend's maps through it.
     */
    private val host = BackendHost()

    @After
    fun stop() {
        UserInfoService.clearUserInfo()
        // Runs main-looper tasks queued by clearing the user before the backend host is closed.
        shadowOf(Looper.getMainLooper()).idle()
        host.close()
    }

    /**
     * Hands the condition to idleUntil with a 100 ms duration; it is used for the waits on login,
     * the loaded name and the follow state.
     */
    private fun waitUntil(done: () -> Boolean) { idleUntil(Duration.ofMillis(100), done) }

    /** Logs "me" in and opens the chat card of [u2] (user id "u2", nickname "Sara") on a screen, once its name has loaded. */
    private fun openCard(u2: Backend.User): Pair<FragmentActivity, DialogFragment> {
        RouteNavigator.init(com.galviza.framework.base.FwApp.app) // as App starts them
        com.netease.plugin.webcontainer.utils.Foreground.init(com.galviza.framework.base.FwApp.app)
        val backend = host.backend
        // The maps are changed under the backend's lock, the same lock the follow check takes when
        // it reads them.
        synchronized(backend) {
            backend.users["me"] = Backend.User().apply { userId = "me"; nickName = "Me" }
            backend.users["u2"] = u2
            // The session maps token-me to user me, so saving that token below logs in as me.
            backend.sessions["token-me"] = "me"
        }
        // The token is saved before refreshUserInfo so the refresh can ask for the session's user;
        // the wait then holds until the loaded id is me.
        UserInfoService.saveToken("token-me")
        UserInfoService.refreshUserInfo()
        waitUntil { UserInfoService.getUserInfo()?.userId == "me" }

        // setup() takes the activity through create, start and resume, so its fragment manager can
        // show the dialog straight away.
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The card is built from the /chat/MiniUserCard path with userId u2 and chatId g1; the
        // cast fails the test if that path does not give a DialogFragment.
        val card = ARouter.getInstance().build("/chat/MiniUserCard").withString("userId", "u2").withString("chatId", "g1")
            .navigation() as DialogFragment
        card.show(screen.supportFragmentManager, "card")
        // Runs the show transaction now, so requireDialog has a dialog to search.
        screen.supportFragmentManager.executePendingTransactions()
        // A lambda, so each call reads the current text; the nickname arrives after the card is
        // shown, hence the wait.
        val name = { card.requireDialog().findViewById<TextView>(R.id.tv_name)!!.text.toString() }
        waitUntil { name() == "Sara" }
        return screen to card
    }

    @Test
    fun theCardShowsTheChatUserAndFollowingThemIsKeptByTheBackend() {
        val backend = host.backend
        // userViewId 2002 is what the id line shows, after an ID- prefix.
        val (screen, card) = openCard(Backend.User().apply { userId = "u2"; userViewId = "2002"; nickName = "Sara"; country = "EG" })
        val name = { card.requireDialog().findViewById<TextView>(R.id.tv_name)!!.text.toString() }
        assertEquals("Sara", name())
        assertEquals("ID-2002", card.requireDialog().findViewById<TextView>(R.id.tv_id)!!.text.toString())

        // The click sends the follow; the backend records it under the key me>u2, with the
        // follower before the followed user.
        card.requireDialog().findViewById<View>(R.id.tv_follow)!!.performClick()
        // The follow set is read under the backend lock, since the request may still be in flight.
        waitUntil { synchronized(backend) { backend.follows.contains("me>u2") } }
        assertTrue(backend.follows.contains("me>u2"))
        // The label turns to pop_following only once the follow answer reaches the card, which is
        // after the backend has stored it.
        waitUntil { card.requireDialog().findViewById<TextView>(R.id.tv_follow)!!.text == screen.getString(R.string.pop_following) }
        assertEquals(screen.getString(R.string.pop_following), card.requireDialog().findViewById<TextView>(R.id.tv_follow)!!.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the name is drawn to see its colours
    fun aWornNameWithALightShowsTheLightSweepingOverTheName() {
        // Both name colours are black, so a strongly red pixel can only come from the light
        // colours.
        val (_, card) = openCard(Backend.User().apply {
            userId = "u2"; nickName = "Sara"
            colorName = mapOf("startColor" to "#000000", "endColor" to "#000000", "nameType" to 2,
                "lightStartColor" to "#FF0000", "lightEndColor" to "#FF0000")
        })
        val name = card.requireDialog().findViewById<TextView>(R.id.tv_name)!!
        // frame by frame over a few sweeps, some frame draws the light's red on the black name
        val lit = (1..100).any {
            // Each round advances the main looper's clock by 50 ms, so the 100 rounds cover five
            // seconds of animation.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A fresh bitmap the size of the laid-out name; a width or height of zero would make
            // createBitmap throw.
            val frame = Bitmap.createBitmap(name.width, name.height, Bitmap.Config.ARGB_8888)
            name.draw(Canvas(frame))
            (0 until frame.width).any { x ->
                (0 until frame.height).any { y ->
                    val pixel = frame.getPixel(x, y)
                    // A pixel counts as lit when it is mostly opaque, its red is above 128 and its
                    // green is below 64. Pure red 0xFFFF0000 passes; black 0xFF000000 fails on
                    // red.
                    Color.alpha(pixel) > 128 && Color.red(pixel) > 128 && Color.green(pixel) < 64
                }
            }
        }
        assertTrue(lit)
    }
}
