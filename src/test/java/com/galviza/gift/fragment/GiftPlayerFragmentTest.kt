/*
 * Robolectric test that a game-win notice arriving as a C2C custom IM message floats as a banner
 * in the gift player fragment hosted inside the game center page. The host logs in, the game
 * center is committed into a bare activity, and the test waits until its child fragment tagged
 * "gift" has a view. It then feeds the JSON notice straight to the IM listener and waits for the
 * player's top list to hold a row. That row's three text views carry the notice's content fields.
 */
package com.galviza.gift.fragment

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.im.listener.ImMessageListener
import com.melnorix.user.ui.activity.GameCenterFragment
import com.galviza.audiolive.common.BaseAPP
import com.galviza.wallet.WalletTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The gift player over the game tab's game center plays a game bulletin that reaches the app as an IM notice. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class GiftPlayerFragmentTest {

    /**
     * Supplies login, polling and teardown; stop runs after each test.
     */
    private val host = WalletTestHost()

    @After
    fun stop() = host.stop()

    @Test
    fun aGameWinNoticeFloatsOverTheGameCenter() {
        host.login("u1", "Me")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val center = GameCenterFragment.newInstance("fun_tab", null) // the game tab's game center page
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, center).commitNow()
        // A lambda rather than a value, so the player is looked up afresh each time; the game
        // center adds it itself after the commit.
        val player = { center.childFragmentManager.findFragmentByTag("gift") as GiftPlayerFragment? }
        host.await { player()?.view != null }

        val notice = """{"type":"GAMBLING_GAMES_NOTIFY","subType":"game","jumpUrl":"melnorix://melnorix/game/main",
            "notifyMsg":{"en":{"content1":"Ann","content2":"3","content3":"won 500 coins in Fruit Party"}}}"""
        // The notice's content1, content2 and content3 end up in the banner's sender name, number
        // and text views.
        ImMessageListener().onRecvC2CCustomMessage("m1", null, notice.toByteArray()) // as the IM SDK delivers it
        val flow = player()!!.requireView().findViewById<RecyclerView>(R.id.top_list)!!
        // The banner is bound asynchronously, so the test waits for the first child before reading
        // it.
        host.await { flow.childCount > 0 }
        val banner = flow.getChildAt(0)
        assertEquals("Ann", banner.findViewById<TextView>(R.id.from_name)!!.text.toString())
        assertEquals("won 500 coins in Fruit Party", banner.findViewById<TextView>(R.id.to_name)!!.text.toString())
        assertEquals("3", banner.findViewById<TextView>(R.id.number_text)!!.text.toString())
    }
}
