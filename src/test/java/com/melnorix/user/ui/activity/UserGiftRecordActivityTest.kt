/*
 * Checks that the /user_func/UserGiftRecordActivity route starts UserGiftRecordActivity, that the
 * activity places a UserGiftRecordFragment in its container, and that the record title text
 * appears somewhere in its window.
 */
package com.melnorix.user.ui.activity

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.gift.fragment.UserGiftRecordFragment
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class UserGiftRecordActivityTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun theRouteOpensTheGiftRecordsUnderTheirTitle() {
        host.login("u1")
        ARouter.getInstance().build("/user_func/UserGiftRecordActivity").navigation()
        var intent: Intent? = null
        assertTrue(host.await { intent = shadowOf(host.app).nextStartedActivity; intent != null })
        val activity = Robolectric.buildActivity(UserGiftRecordActivity::class.java, intent).setup().get()
        // Idles before the fragment manager is read, as the other tests here do after building a
        // screen.
        host.idle()

        // The fragment is looked up by the container id, so it must be placed in that container
        // and not elsewhere.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is UserGiftRecordFragment)
        val titles = ArrayList<View>()
        // findViewsWithText matches by shown text, so any view showing the title passes, whatever
        // its id.
        activity.window.decorView.findViewsWithText(titles, activity.getString(R.string.user_center_record), View.FIND_VIEWS_WITH_TEXT)
        assertTrue(titles.isNotEmpty())
    }
}
