/*
 * Checks in Robolectric that Home's popular page shows the banner entry seeded in the host's
 * backend, and that a click on it starts the login screen. The test seeds one entry under
 * "floorOne" and adds the page to a bare activity. It then waits until the banner widget has bound
 * an item before it compares data or clicks.
 */
package com.galviza.func.lantaren.widget

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.widget.bean.BannerBean
import com.galviza.audiolive.fragment.RoomAllFragment
import com.galviza.func.lantaren.RoomOwner
import com.soldaren.melnorix.R
import com.zhpan.bannerview.BannerViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** Home > Popular's banner: it shows the banners the operators put up; a guest's tap asks for a login first. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class BannerWidgetBigTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own host, which close()
     * releases afterwards.
     */
    private val host = RoomOwner(createRoom = false)

    @After
    fun close() = host.close()

    @Test
    fun thePopularPageShowsTheOperatorsBannerAndAGuestsTapAsksForLogin() {
        val link = "melnorix://melnorix/GiftRecordDialog"
        host.backend.indexBanners["floorOne"] = listOf(mapOf("image" to "https://img.example/summer.png", "link" to link))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val page = RoomAllFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // A lambda, so each call looks the banner view up again; the widget's view can still be
        // null right after commitNow.
        val banner = { page.bannerWidget.view?.findViewById<BannerViewPager<BannerBean>>(R.id.banner_view) }
        // An iv_banner view exists only once the adapter has bound a page, so the data check and
        // click below don't race the load.
        host.waitUntil { banner()?.findViewById<View>(R.id.iv_banner) != null }
        assertEquals(listOf(link), banner()!!.data.map { it.link })
        (banner()!!.findViewById<View>(R.id.iv_banner)!!.parent as View).performClick()
        // nextStarted hands back the next started intent, and only the class name is compared, as
        // a string.
        assertEquals("com.galviza.login.act.LoginActivity", host.nextStarted().component?.className)
    }
}
