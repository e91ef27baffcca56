package com.melnorix.user.ui

import android.view.View
import android.widget.TextView
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.widget.LightTextViewV2
import com.netease.plugin.webcontainer.utils.Foreground
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class UserCenterFragmentTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun followingFromAnotherUsersProfileIsKeptByTheServerAndShown() {
        host.login("u1")
        host.user("u2", "Bob")
        // App's main-process start-up does this; on the JVM /proc/self/cmdline never names the package, so it is done here.
        // (Foreground.init registers only on the JVM's first application: this test's application is told again.)
        host.app.registerActivityLifecycleCallbacks(Foreground.init(host.app))

        // As an avatar tap opens a profile (UserBlockClickListener and 80 others).
        val root = host.open("/user/UserCenterFragment") { putExtra("statusBar", "false").putExtra("userId", "u2") }.window.decorView
        assertTrue(host.await { root.findViewById<LightTextViewV2>(R.id.tv_user_name)!!.text.toString() == "Bob" })
        val label = root.findViewById<TextView>(R.id.tv_user_follow)!!
        assertEquals(host.app.getString(R.string.user_follow), label.text.toString())

        root.findViewById<View>(R.id.cl_user_follow)!!.performClick()
        assertTrue(host.await { synchronized(host.backend) { "u1>u2" in host.backend.follows } })
        assertTrue(host.await { label.text.toString() == host.app.getString(R.string.user_following) })
    }
}
