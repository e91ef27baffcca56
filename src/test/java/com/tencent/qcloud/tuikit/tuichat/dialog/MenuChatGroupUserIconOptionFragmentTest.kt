/*
 * Checks the family chat's avatar menu against a local backend server. The test seeds a captain
 * and a plain member into that server and points the app's hosts at it. It then builds the IM
 * group by logging in as each user in turn and opens the group chat by its route, turning the
 * recorded intent into a real activity. Finally it taps the member's avatar and reads which menu
 * rows are visible. The server is started when the class is built and stopped after each test,
 * together with the cached hosts.
 */
package com.tencent.qcloud.tuikit.tuichat.dialog

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.api2.HttpClients
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import testing.idleUntil

/** The captain taps a plain member's avatar in the family chat: the menu offers to make them admin or co-captain. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class MenuChatGroupUserIconOptionFragmentTest {

    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own server,
     * and stop() releases it afterwards.
     */
    private val server = BackendServer().start(0)

    @After
    fun stop() {
        // The cached hosts are dropped as well, so hosts resolved for this server are not kept
        // after it stops.
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    /**
     * Searches depth first, first the manager's own fragments and then each one's child manager,
     * because the menu may sit inside a nested fragment. It returns null while no menu exists yet,
     * which lets the polling below keep waiting.
     */
    private fun menuIn(fm: FragmentManager): MenuChatGroupUserIconOptionFragment? =
        fm.fragments.firstNotNullOfOrNull { it as? MenuChatGroupUserIconOptionFragment ?: menuIn(it.childFragmentManager) }

    @Test
    fun theCaptainMayPromoteAPlainMember() {
        // The hosts are pointed at the server and both clients are cleared, so no client created
        // before this point is reused for the calls that follow.
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        val backend = server.backend()
        // The seeding is done under the backend's lock, the same lock other tests take when they
        // touch these maps.
        synchronized(backend) {
            backend.users["c1"] = Backend.User().apply { userId = "c1"; nickName = "Carl" }
            backend.users["m2"] = Backend.User().apply { userId = "m2"; nickName = "Mona" }
            backend.sessions["token-c1"] = "c1"
            // The family's chatGroupId matches the IM group created below and the chatId given to
            // the route. c1 is the captain and m2 a plain member.
            backend.families[3001L] = Backend.Family().apply { familyId = 3001; viewId = "3001"; name = "Lions"; chatGroupId = "family_3001"; members["c1"] = Backend.ROLE_CAPTAIN; members["m2"] = Backend.ROLE_MEMBER }
        }
        // The saved token is the one the sessions map resolves to c1, so API calls run as the
        // captain.
        UserInfoService.saveToken("token-c1")
        UserInfoService.updateUserInfo(UserInfo().apply { userId = "c1" })
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val im = V2TIMManager.getInstance()
        im.initSDK(context, 1, null, null)
        im.login("c1", "sig", null)
        // The captain creates the group. m2 then joins and posts a text, so the chat holds a
        // message from someone other than the viewer. The final login as c1 makes the captain the
        // one looking at it.
        im.createGroup("Public", "family_3001", "Lions", null)
        im.logout(null)
        im.login("m2", "sig", null)
        im.joinGroup("family_3001", null, null)
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("hello lions"), null, "family_3001", 0, false, null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(progress: Int) {}
                override fun onSuccess(t: V2TIMMessage) {}
                override fun onError(code: Int, desc: String?) {}
            })
        im.logout(null)
        im.login("c1", "sig", null)
        shadowOf(Looper.getMainLooper()).idle()

        // chatType 2 together with the family group id opens the group chat page.
        RouteNavigator.getInstance().build("/tuichat/TUIGroupChatActivity").withInt("chatType", 2).withString("chatId", "family_3001").navigation(context)
        var intent: Intent? = null
        // The route only records a started intent. It is read with nextStartedActivity, which
        // consumes it, so the first non-null result is kept.
        idleUntil { intent = intent ?: shadowOf(context).nextStartedActivity; intent != null }
        val activity = Robolectric.buildActivity(TUIGroupChatActivity::class.java, intent).setup().get()
        // The tap waits until the received message's avatar is actually on screen.
        idleUntil { activity.findViewById<View>(R.id.left_user_icon_view)?.isShown == true }
        activity.findViewById<View>(R.id.left_user_icon_view)!!.performClick()
        idleUntil { menuIn(activity.supportFragmentManager)?.view != null }
        val menu = menuIn(activity.supportFragmentManager)!!.requireView()
        // Every row must exist, because of the !!, and only the visible ones are kept, in this
        // fixed order. The expected list therefore checks both which options show and their order;
        // the cancel rows stay hidden for a plain member.
        val shown = listOf(R.id.tv_detail, R.id.tv_set_as_co_captain, R.id.tv_set_as_admin, R.id.tv_cancel_co_captain, R.id.tv_cancel_admin, R.id.tv_remove)
            .map { menu.findViewById<TextView>(it)!! }.filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
        assertEquals(listOf("Details", "Set as co-captain", "Set as admin", "Remove"), shown)
    }
}
