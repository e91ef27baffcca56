package com.galviza.audiolive.fragment.friend

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.router.ServiceRouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.service.MatchService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The match provider as the matching cards and the /match/friend link call it (job 68). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class MatchServiceImplTest {

    @Test
    fun aPartyMatchOpensTheMatchScreenWithItsTypeAndRefer() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        ServiceRouter.findService(MatchService::class.java)!!.startMatch("party", app, "home_card")
        // ARouter runs the interceptors on its pool, then starts the page on the main thread.
        var opened: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        while (opened == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            opened = shadowOf(app).nextStartedActivity
        }
        assertEquals("com.melnorix.user.ui.activity.EmptyHolderActivity", opened!!.component!!.className)
        assertEquals("/friends/MatchFriendsFragment", opened.getStringExtra("routerStr"))
        assertEquals(listOf("party", "home_card"), listOf(opened.getStringExtra("type"), opened.getStringExtra("refer")))
    }
}
