/*
 * Checks that launching the visitors screen on tab 2 with a count array starts an activity for
 * EmptyHolderActivity. The hosted VisitorsFragment must then show the followers title, store the
 * followers count and list u1's followers from host.backend.
 */
package com.melnorix.user.ui

import android.content.Intent
import android.widget.TextView
import app.util2.SpKv
import com.galviza.audiolive.common.BaseAPP
import com.melnorix.user.UserTestHost
import com.melnorix.user.ui.activity.EmptyHolderActivity
import com.melnorix.user.ui.setting.UserLinkFragment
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
class VisitorsFragmentTest {
    /**
     * Each test gets its own host, paired with stop below, which runs after each test.
     */
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun theFollowersCountOpensTheFollowersTabWithMyFollowers() {
        host.login("u1")
        host.user("u3", "Carol")
        // The backend is changed under its own lock, as every access in these tests does; u3>u1 is
        // the entry the last assertion expects to put Carol among u1's followers.
        synchronized(host.backend) { host.backend.follows.add("u3>u1") }

        // As the Me page's followers count does: tab 2 with the counts it shows.
        VisitorsFragment.launch(host.app, 2, intArrayOf(4, 0, 5, 0), "")
        var intent: Intent? = null
        // launch only starts an activity. The started intent is taken from the shadow application
        // and built by hand with Robolectric, so the fragment goes through a real activity
        // lifecycle.
        assertTrue(host.await { intent = shadowOf(host.app).nextStartedActivity; intent != null })
        val activity = Robolectric.buildActivity(EmptyHolderActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.single() as VisitorsFragment
        host.idle()

        assertEquals(host.app.getString(R.string.user_followers), page.widgetTitleBarBinding.titleText.text.toString())
        // The third entry of the array given to launch, 5, is what must land in follows_count of
        // the me_point store; the default -1 makes a missing key fail.
        assertEquals(5, SpKv.getInstance("me_point").preferences.getInt("follows_count", -1))
        // Waits until some child UserLinkFragment of type typeFollowers shows a row named Carol;
        // the cast assumes every child fragment is a UserLinkFragment.
        assertTrue(host.await {
            page.childFragmentManager.fragments.any {
                (it as UserLinkFragment).pageType == "typeFollowers" && it.view?.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Carol"
            }
        })
    }
}
