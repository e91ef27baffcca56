/*
 * Opens the URL game fragment by its route with a game id and URL as string arguments, attaches it
 * to a bare FragmentActivity, and checks the URL its web view was asked to load.
 */
package com.galviza.game

import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.BaseAPP
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The embedded URL game a game room opens by its route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class UrlGameFragmentTest {

    @Test
    fun theRoomsGamePageLoadsItsUrl() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val game = ARouter.getInstance().build("/game/UrlGameFragment")
            .withString("gameId", "7").withString("gameUrl", "https://games.example/uno?room=12").navigation() as Fragment
        // commitNow runs the fragment's lifecycle at once so its view exists. Idling the main
        // looper then runs any work the fragment posted, such as the load.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, game).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // lastLoadedUrl is Robolectric's record of the last URL loaded into this web view.
        val web = UrlGameFragment.provideBinding(game as UrlGameFragment).webView
        assertEquals("https://games.example/uno?room=12", shadowOf(web).lastLoadedUrl)
    }
}
