/*
 * Robolectric tests of the settings page's top rows, opened by route through UserTestHost. One
 * test checks that a profile with vipLevel 2 sees the incognito row first, that its switch mirrors
 * the backend value under u1:1, and that a click writes 0. The other checks that without that
 * profile the row is absent and that the last row logs out and opens the login activity. Rows come
 * from the rows helper, and every backend access holds the backend's lock.
 */
package com.melnorix.user.ui.setting

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class SettingFragmentTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    /**
     * Returns the children of the top area that have a tv_title, in layout order. Children without
     * one are dropped, so first() and last() refer to titled rows only.
     */
    private fun rows(root: View) = root.findViewById<ViewGroup>(R.id.ll_setting_area_top)!!.let { g -> (0 until g.childCount).map { g.getChildAt(it) } }
        .filter { it.findViewById<TextView>(R.id.tv_title) != null }

    @Test
    fun aVipSeesIncognitoModeAsTheServerKeepsItAndTurnsItOff() {
        host.login("u1")
        UserInfoService.updateUserInfo(UserInfo().apply { userId = "u1"; vipLevel = 2 })
        // Stored under key u1:1, the value 1 is expected to show as a selected switch once the
        // page has loaded it.
        synchronized(host.backend) { host.backend.switches["u1:1"] = 1 }

        // Searching from the window's decor view finds the area wherever the opened page places
        // it.
        val root = host.open("/user/SettingFragment").window.decorView
        // first() relies on the incognito row being the first titled row. The next assertion
        // checks that its title is the incognito string.
        val incognito = rows(root).first()
        assertEquals(host.app.getString(R.string.user_incognito_mode), incognito.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        val switch = incognito.findViewById<View>(R.id.switch_view)!!
        assertTrue(host.await { switch.isSelected })

        // The click goes to the row itself, not to the switch view. The switch must then clear,
        // and the backend value must drop from 1 to 0.
        incognito.performClick()
        assertTrue(host.await { !switch.isSelected })
        assertEquals(0, synchronized(host.backend) { host.backend.switches["u1:1"] })
    }

    @Test
    fun aUserWithoutVipHasNoIncognitoRowAndLogsOutFromTheLastRow() {
        // Unlike the first test, no vipLevel is written to the cached profile here.
        host.login("u1")
        val rows = rows(host.open("/user/SettingFragment").window.decorView)
        val titles = rows.map { it.findViewById<TextView>(R.id.tv_title)!!.text.toString() }
        assertFalse(titles.contains(host.app.getString(R.string.user_incognito_mode)))
        assertEquals(host.app.getString(R.string.user_logout), titles.last())

        rows.last().performClick()
        // Checked before any waiting, so the token must be cleared synchronously by the click.
        // Both null and empty count as cleared.
        assertTrue(UserInfoService.getToken().isNullOrEmpty())
        var next: Intent? = null
        // Polls for a started activity and keeps it in next, so the following assertion can read
        // its class.
        assertTrue(host.await { next = shadowOf(host.app).nextStartedActivity; next != null })
        // Logout must land on the login activity, compared by its class name.
        assertEquals("com.galviza.login.act.LoginActivity", next!!.component!!.className)
    }
}
