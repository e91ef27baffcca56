package com.galviza.audiolive.common.dialog

import com.galviza.audiolive.common.BackendHost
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
import router.RouteNavigator
import stubs.backend.Backend
import testing.idleUntil
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class ChatMiniUserCardTest {

    private val host = BackendHost()

    @After
    fun stop() {
        UserInfoService.clearUserInfo()
        shadowOf(Looper.getMainLooper()).idle()
        host.close()
    }

    private fun waitUntil(done: () -> Boolean) { idleUntil(Duration.ofMillis(100), done) }

    @Test
    fun theCardShowsTheChatUserAndFollowingThemIsKeptByTheBackend() {
        RouteNavigator.init(com.galviza.framework.base.FwApp.app) // as App starts them
        com.netease.plugin.webcontainer.utils.Foreground.init(com.galviza.framework.base.FwApp.app)
        val backend = host.backend
        synchronized(backend) {
            backend.users["me"] = Backend.User().apply { userId = "me"; nickName = "Me" }
            backend.users["u2"] = Backend.User().apply { userId = "u2"; userViewId = "2002"; nickName = "Sara"; country = "EG" }
            backend.sessions["token-me"] = "me"
        }
        UserInfoService.saveToken("token-me")
        UserInfoService.refreshUserInfo()
        waitUntil { UserInfoService.getUserInfo()?.userId == "me" }

        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = ARouter.getInstance().build("/chat/MiniUserCard").withString("userId", "u2").withString("chatId", "g1")
            .navigation() as DialogFragment
        card.show(screen.supportFragmentManager, "card")
        screen.supportFragmentManager.executePendingTransactions()
        val name = { card.requireDialog().findViewById<TextView>(R.id.tv_name)!!.text.toString() }
        waitUntil { name() == "Sara" }
        assertEquals("Sara", name())
        assertEquals("ID-2002", card.requireDialog().findViewById<TextView>(R.id.tv_id)!!.text.toString())

        card.requireDialog().findViewById<View>(R.id.tv_follow)!!.performClick()
        waitUntil { synchronized(backend) { backend.follows.contains("me>u2") } }
        assertTrue(backend.follows.contains("me>u2"))
        waitUntil { card.requireDialog().findViewById<TextView>(R.id.tv_follow)!!.text == screen.getString(R.string.pop_following) }
        assertEquals(screen.getString(R.string.pop_following), card.requireDialog().findViewById<TextView>(R.id.tv_follow)!!.text.toString())
    }
}
