/*
 * Tests the family group chat's red packet button through UserTestHost, which provides the app, a
 * backend and sign-in. Each test signs a user in, creates a family through FamilyApi, opens that
 * family's chat by its route and taps the button. With the coins set to zero, a dialog mentioning
 * "100 coins" is expected. With a new account's coins, a ChatPacketSentListDialog is expected
 * somewhere in the fragment tree.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page

import android.widget.TextView
import androidx.fragment.app.Fragment
import app.api2.ServiceFactory
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import com.tencent.qcloud.tuikit.tuichat.dialog.ChatPacketSentListDialog
import family.api.FamilyApi
import family.model.CreateParam
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import router.RouteNavigator

/** Under the manifest's App, the red packet button of the family group chat checks that the user may send one. */
@RunWith(RobolectricTestRunner::class)
class FamilyChatPacketSendTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    /**
     * Recurses into child fragment managers, because the dialog may be added by a nested fragment
     * rather than the activity.
     */
    private fun shown(f: List<Fragment>): Boolean = f.any { it is ChatPacketSentListDialog || shown(it.childFragmentManager.fragments) }

    /**
     * Collects the text of every TextView under the view, hidden ones included, in child order.
     */
    private fun texts(v: android.view.View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun openFamilyChat(): TUIGroupChatActivity {
        // The new family's id comes from the response body. The chat id below is built as family_
        // followed by that id.
        val familyId = host.io { ServiceFactory.createApi(FamilyApi::class.java).create(CreateParam(name = "Lions")) }.body!!
        RouteNavigator.getInstance().build("/tuichat/TUIGroupChatActivity").withInt("chatType", 2).withString("chatId", "family_$familyId").navigation(host.app)
        return host.started(TUIGroupChatActivity::class.java).also { host.pause() }
    }

    @Test
    fun withoutCoinsTheCheckExplainsWhy() {
        val carol = host.signIn("Carol")
        // the account's starting coins spent (nothing can be bought here)
        synchronized(host.backend) { host.backend.users[carol]!!.coins = 0 }
        val chat = openFamilyChat()
        chat.findViewById<android.view.View>(R.id.btn_red_packet)!!.performClick()
        // Polls until the latest dialog's window contains some text with "100 coins"; a missing
        // dialog or window counts as no text.
        assertTrue(host.await { ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) }.orEmpty().any { it.contains("100 coins") } })
    }

    @Test
    fun withCoinsTheSendFormOpens() {
        host.signIn("Carol") // a new account starts with coins
        val chat = openFamilyChat()
        chat.findViewById<android.view.View>(R.id.btn_red_packet)!!.performClick()
        assertTrue(host.await { shown(chat.supportFragmentManager.fragments) })
    }
}
