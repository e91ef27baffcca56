/*
 * Checks that reloadUserInfo on the user router service makes an open Me page show data fetched
 * from the server again. The nickname is changed directly on the backend's user record, under its
 * lock, so the page can only show the new name by requesting it.
 */
package com.melnorix.user.base

import app.router.ServiceRouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.audiolive.common.widget.LightTextViewV2
import com.melnorix.user.UserTestHost
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class UserRouterServiceImplTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun reloadingUserInfoRefreshesTheOpenMePageFromTheServer() {
        // login returns u1's backend record; the nickName set here is what the Me page loads
        // first.
        val me = host.login("u1").apply { nickName = "Alice" }
        val name = host.open("/user/HomePageMeV3Fragment").window.decorView.findViewById<LightTextViewV2>(R.id.tv_name)!!
        assertTrue(host.await { name.text.toString() == "Alice" })

        synchronized(host.backend) { me.nickName = "Alice B" }
        // As other parts ask after a change elsewhere (VisitorsFragment on close, gift and wallet screens).
        ServiceRouter.findService(UserRouterService::class.java)!!.reloadUserInfo()
        assertTrue(host.await { name.text.toString() == "Alice B" })
    }
}
