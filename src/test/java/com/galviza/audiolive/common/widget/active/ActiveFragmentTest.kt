/*
 * Runs ActiveFragment against a local BackendHost, whose activityBanners map holds the banner
 * groups for each position. The fragment is added to a bare FragmentActivity with pos familyOne
 * and an empty roomId. Each group is expected to become one ActiveLayout child whose banner view
 * holds that group's links in order. The second test stops the server and posts a MessageReadEvent
 * to trigger a reload. It then waits for the view model's request jobs to end and checks that both
 * carousels are still shown. The host is closed after each test.
 */
package com.galviza.audiolive.common.widget.active

import com.galviza.audiolive.common.BackendHost
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.util2.RxBus
import event.MessageReadEvent
import kotlinx.coroutines.Job
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.widget.bean.BannerBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.idleUntil

/** The family group chat's activity strip shows one banner carousel per group the backend has for its position. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class ActiveFragmentTest {

    private val host = BackendHost()

    @After
    fun stop() {
        host.close()
    }

    private fun showFamilyStrip(): ActiveFragment {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // As TUIGroupChatFragment adds it.
        val strip = ActiveFragment().apply { arguments = Bundle().apply { putString("pos", "familyOne"); putString("roomId", "") } }
        // commitNow adds the fragment and creates its view immediately, so requireView works right
        // after.
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, strip).commitNow()
        return strip
    }

    @Test
    fun theFamilyChatShowsEachBannerGroupOfItsPosition() {
        // Locked on the backend object, since the server's threads read the same map.
        synchronized(host.backend) {
            host.backend.activityBanners["familyOne"] = listOf(
                listOf(mapOf("image" to "https://cdn.example/a.png", "link" to "melnorix://melnorix/web?url=a"),
                    mapOf("image" to "https://cdn.example/b.png", "link" to "melnorix://melnorix/web?url=b")),
                listOf(mapOf("image" to "https://cdn.example/c.png", "link" to "melnorix://melnorix/web?url=c")))
        }
        val strip = showFamilyStrip()
        val root = strip.requireView() as ViewGroup
        // Waits for at least two children, then asserts exactly two, so a third child would still
        // fail.
        idleUntil(java.time.Duration.ofMillis(20)) { root.childCount >= 2 }
        assertEquals(2, root.childCount)
        val links = (0 until 2).map { i -> (root.getChildAt(i) as ActiveLayout).binding.bannerView2.data.map { (it as BannerBean).link } }
        // Compared as a set, so child order is free. Each group must still become one carousel
        // with its links in their listed order.
        assertEquals(setOf(listOf("melnorix://melnorix/web?url=a", "melnorix://melnorix/web?url=b"), listOf("melnorix://melnorix/web?url=c")), links.toSet())
    }

    @Test
    fun aReloadThatFailsKeepsTheBannersShown() {
        synchronized(host.backend) {
            host.backend.activityBanners["familyOne"] = listOf(
                listOf(mapOf("image" to "https://cdn.example/a.png", "link" to "melnorix://melnorix/web?url=a")),
                listOf(mapOf("image" to "https://cdn.example/c.png", "link" to "melnorix://melnorix/web?url=c")))
        }
        val strip = showFamilyStrip()
        val root = strip.requireView() as ViewGroup
        idleUntil(java.time.Duration.ofMillis(20)) { root.childCount >= 2 }
        assertEquals(2, root.childCount)
        // The network goes away, then a read message asks for the banners again.
        host.server.stop()
        RxBus.Holder.INSTANCE.post(MessageReadEvent())
        // The view model scope's job, whose children are the requests in flight.
        val requests = ViewModelProvider(strip)[ActiveViewModel::class.java].viewModelScope.coroutineContext[Job]!!
        // Waits until no request is active, so the failed reload has finished before the count is
        // checked.
        assertTrue(idleUntil { requests.children.none { it.isActive } })
        // Drains any UI work that the failed request posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, root.childCount)
    }
}
