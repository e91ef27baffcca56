/*
 * Opens the total ranking fragment through its ARouter path in a bare activity and checks the web
 * view inside it. After one idle, the page's only child must be a WebViewFragment whose last
 * loaded URL, with the query cut off, is the wap host's total_rank page. A click on the refresh
 * view must then cause exactly one reload.
 */
package com.galviza.audiolive.fragment

import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.fragment.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The total ranking opened by its route from the Home rank button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class TotalRankFragmentTest {

    @Test
    fun theRankingLoadsTheWapRankPageAndRefreshReloadsIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/app/TotalRankFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Idling runs the posted child-fragment work and the first page load before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        val web = page.childFragmentManager.fragments.single() as WebViewFragment
        val view = web.requireView().findViewById<WebView>(com.galviza.audiolive.common.R.id.webview)!!
        assertEquals("${AppUrls.httpScheme}://${AppUrls.getWapHost()}/total_rank",
            shadowOf(view).lastLoadedUrl!!.substringBefore('?'))
        page.requireView().findViewById<android.view.View>(com.soldaren.melnorix.R.id.refresh)!!.performClick()
        // Exactly 1, because the first page load counted by lastLoadedUrl is not a reload.
        assertEquals(1, shadowOf(view).reloadInvocations)
    }
}
