/*
 * Opens the recommended-users screen by its route and checks that it lists Bob and Carol. It then
 * taps the next button and expects MainActivity to start with show_new_user_reward set, the screen
 * to finish and u1 to follow both users in the backend.
 */
package com.melnorix.user.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.BaseAPP
import com.melnorix.user.UserTestHost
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

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class RecommendUserActivityTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun followAllFollowsTheRecommendedUsersAndOpensMainWithTheNewUserReward() {
        host.login("u1")
        host.user("u2", "Bob"); host.user("u3", "Carol")
        // u1 already follows u3, yet Carol is still expected in the list, and the final check
        // shows that follow kept while u1>u2 is added.
        synchronized(host.backend) { host.backend.follows += "u1>u3" }

        ARouter.getInstance().build("/user_func/RecommendUserActivity").navigation()
        var intent: Intent? = null
        // The route only records an intent; the activity is built from it by hand.
        assertTrue(host.await { intent = shadowOf(host.app).nextStartedActivity; intent != null })
        val activity = Robolectric.buildActivity(RecommendUserActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)!!
        assertTrue(host.await { list.childCount == 2 })
        // Fixes the order Bob then Carol among the first two laid-out rows.
        assertEquals(listOf("Bob", "Carol"), (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name)!!.text.toString() })

        activity.findViewById<View>(R.id.btn_next)!!.performClick()
        var main: Intent? = null
        // The awaited intent is the next one started after the tap.
        assertTrue(host.await { main = shadowOf(host.app).nextStartedActivity; main != null })
        assertEquals("com.galviza.audiolive.MainActivity", main!!.component!!.className)
        assertTrue(main!!.getBooleanExtra("show_new_user_reward", false))
        // isFinishing shows the screen closed itself after starting the main screen.
        assertTrue(activity.isFinishing)
        assertTrue(synchronized(host.backend) { "u1>u2" in host.backend.follows && "u1>u3" in host.backend.follows })
    }
}
