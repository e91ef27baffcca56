/*
 * Covers the member picker fragment reached by its route with arguments. The first test seeds a
 * captain and a member and passes family_id plus a preselected userIdList of a1. It attaches the
 * fragment to a bare activity, waits for both names, and confirms; the hosting activity's result
 * must be RESULT_OK carrying the same list. The second test stops the stub server before
 * attaching. It then waits for the page to leave its loading state and expects the error state.
 */
package com.galviza.func.family.member

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.user.UserInfoService
import com.soldaren.melnorix.R
import com.galviza.func.SocialTestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.RouteNavigator
import stubs.backend.Backend

/** The family member picker the gift panel opens by its route: the chosen members come back as its result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class MemberSelectFragmentTest {

    private val host = SocialTestHost()

    @After
    fun stop() {
        host.stop()
    }

    @Test
    fun thePreselectedMemberIsReturned() {
        val backend = host.backend
        synchronized(backend) {
            backend.users["c1"] = Backend.User().apply { userId = "c1"; nickName = "Cap" }
            backend.users["a1"] = Backend.User().apply { userId = "a1"; nickName = "Ann" }
            backend.sessions["token-c1"] = "c1"
            backend.families[3001L] = Backend.Family().apply { familyId = 3001; name = "Lions"; members["c1"] = Backend.ROLE_CAPTAIN; members["a1"] = Backend.ROLE_MEMBER }
        }
        UserInfoService.saveToken("token-c1")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/family/MemberSelectFragment").withString("family_id", "3001")
            .withStringArrayList("userIdList", arrayListOf("a1")).navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        host.until { shown(page.requireView(), R.id.tv_name).size == 2 }
        page.requireView().findViewById<View>(R.id.confirm_button)!!.performClick()
        // Idles the main looper so work posted by the confirm click runs before the result is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // The result is set on the hosting activity and read through its Robolectric shadow.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(arrayListOf("a1"), shadowOf(activity).resultIntent.getStringArrayListExtra("userIdList"))
    }

    @Test
    fun aFailedMemberRequestShowsTheErrorPage() {
        // No backend data is seeded here; only the token is saved, and the request then meets a
        // stopped server.
        UserInfoService.saveToken("token-c1")
        host.server.stop() // the network goes away

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/family/MemberSelectFragment").withString("family_id", "3001")
            .navigation() as BaseFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // Waits for any callback other than loading, so the assertion below can tell the error
        // state from any other settled state.
        host.until { page.loadService!!.currentCallback != LoadingCallback::class.java }

        assertEquals(ErrorCallback::class.java, page.loadService!!.currentCallback)
    }

    private fun shown(v: View, id: Int): List<View> = when {
        v.id == id && v.isShown -> listOf(v)
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it), id) }
        else -> emptyList()
    }
}
