/*
 * Checks that HostUiRouter.openUri accepts a melnorix-scheme link. The route should land in
 * BaseEmptyActivity hosting the fragment named by routerStr, with the link's other query
 * parameters, here from, as the fragment's arguments. The same link with an https scheme is
 * refused and starts nothing. A token is saved at the start of each test, so both run with the
 * same stored login.
 */
package com.galviza.audiolive.common.service

import android.content.Intent
import android.net.Uri
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.audiolive.common.fragment.SelectGenderFragment
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class HostUiRouterTest {

    /**
     * routerStr names the fragment to host; from=push is the parameter expected to reach its
     * arguments.
     */
    private val link = "melnorix://melnorix/common/BaseEmptyActivity?routerStr=/common/SelectGenderFragment&from=push"

    @Test
    fun anAppLinkOpensTheRoutedFragmentInTheCommonHostWithTheLinksParameters() {
        UserInfoService.saveToken("t1")
        assert(HostUiRouter().openUri(link, null))
        // ARouter runs the route interceptors on its own threads, then starts the screen on the main thread.
        var intent: Intent? = null
        // Polls because the start only happens after the interceptors finish. nextStartedActivity
        // consumes the intent, so it is kept in intent once seen.
        idleUntil { intent = shadowOf(FwApp.app).nextStartedActivity; intent != null }
        assertEquals(BaseEmptyActivity::class.java.name, intent!!.component!!.className)
        val host = Robolectric.buildActivity(BaseEmptyActivity::class.java, intent).setup().get()
        val child = host.supportFragmentManager.fragments.single()
        assertEquals(SelectGenderFragment::class.java, child.javaClass)
        assertEquals("push", child.requireArguments().getString("from"))
    }

    @Test
    fun aLinkOfAnotherSchemeIsNotOpened() {
        UserInfoService.saveToken("t1")
        // Passes the same link with https: in place of melnorix:, through the Uri overload.
        assertFalse(HostUiRouter().openUri(Uri.parse(link.replace("melnorix:", "https:")), null))
        assertNull(shadowOf(FwApp.app).nextStartedActivity)
    }
}
