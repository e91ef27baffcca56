/*
 * Checks that the close-friends conversation page, made from its ARouter route, lists only chats
 * with users that the signed-in user starred. The test seeds the fake backend and the app with
 * user 1001 and its token, logs 1001 into the IM SDK, and sends a text to one starred and one
 * unstarred user. It then adds the page to a bare activity, idles the main looper until the
 * starred chat's text shows, and checks that the other text is absent.
 */
package com.tencent.qcloud.tuikit.tuiconversation.ui.page

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.api2.HttpClients
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import testing.idleUntil

/** The Message tab's close-friends page opened by its route: only the chats of the user's close friends show. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class TUIChummyConversationFragmentTest {

    /**
     * JUnit makes a new test instance for each test method, so each test starts its own server,
     * and stop ends it.
     */
    private val server = BackendServer().start(0)

    @After
    fun stop() {
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    /**
     * Collects the text of each shown TextView, depth first; isShown is false if the view or any
     * ancestor is not visible, so text in hidden rows adds nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun send(text: String, to: String) {
        val msg = V2TIMManager.getMessageManager().createTextMessage(text)
        V2TIMManager.getMessageManager().sendMessage(msg, to, null, 0, false, null, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onProgress(progress: Int) {}
            override fun onSuccess(t: V2TIMMessage) {}
            override fun onError(code: Int, desc: String?) {}
        })
    }

    @Test
    fun onlyCloseFriendsChatsShow() {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        val backend = server.backend()
        // Seeded under the backend object's lock, so code that locks it elsewhere sees all three
        // entries filled together.
        synchronized(backend) {
            backend.users["1001"] = Backend.User().apply { userId = "1001"; nickName = "Ann" }
            backend.sessions["token-1001"] = "1001"
            // Example: 2005 is in 1001's star set and 2006 is not, so the page should list the
            // chat with 2005 only.
            backend.stars["1001"] = linkedSetOf("2005") // starred earlier
        }
        // The same token that the backend's sessions map gives to 1001.
        UserInfoService.saveToken("token-1001")
        UserInfoService.updateUserInfo(UserInfo().apply { userId = "1001"; nickName = "Ann" })
        V2TIMManager.getInstance().initSDK(ApplicationProvider.getApplicationContext(), 1, null, null)
        V2TIMManager.getInstance().login("1001", "sig", null)
        send("see you at eight", "2005")
        send("who is this", "2006")
        shadowOf(Looper.getMainLooper()).idle()

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/tuiKit/TUIChummyConversationFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idleUntil { "see you at eight" in texts(page.requireView()) }
        assertTrue(texts(page.requireView()).toString(), "see you at eight" in texts(page.requireView()))
        // Checked only after the starred chat shows, so a list that has not loaded yet cannot pass
        // this check vacuously.
        assertFalse("who is this" in texts(page.requireView()))
    }
}
