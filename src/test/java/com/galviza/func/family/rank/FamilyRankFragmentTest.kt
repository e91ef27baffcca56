/*
 * Checks that the family ranking puts the family with more members first. Tigers (3001) has one
 * member and Lions (3002) has two, so Lions is expected in the first podium slot even though it
 * went in second. The page comes from its route and is attached with commitNow to a bare activity.
 * The logged-in viewer v1 belongs to neither family.
 */
package com.galviza.func.family.rank

import android.content.Intent
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.galviza.audiolive.common.BaseAPP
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
import org.robolectric.annotation.Config
import router.RouteNavigator
import stubs.backend.Backend

/** The family ranking opened by its route: families in rank order, the first on the podium. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class FamilyRankFragmentTest {

    private val host = SocialTestHost()

    @After
    fun stop() {
        host.stop()
    }

    @Test
    fun theLargestFamilyLeadsTheRanking() {
        val backend = host.backend
        synchronized(backend) {
            backend.users["v1"] = Backend.User().apply { userId = "v1"; nickName = "Vic" }
            backend.sessions["token-v1"] = "v1"
            backend.families[3001L] = Backend.Family().apply { familyId = 3001; name = "Tigers"; members["t1"] = Backend.ROLE_CAPTAIN }
            backend.families[3002L] = Backend.Family().apply { familyId = 3002; name = "Lions"; members["l1"] = Backend.ROLE_CAPTAIN; members["l2"] = Backend.ROLE_MEMBER }
        }
        UserInfoService.saveToken("token-v1")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/family/FamilyRankFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The first-place name view is found once and starts empty, so the wait below ends as soon
        // as any text is written into it.
        val first = page.requireView().findViewById<TextView>(R.id.tv_family_name1)!!
        host.until { first.text.isNotEmpty() }
        // Lions, with two members, must come before Tigers, with one.
        assertEquals("Lions", first.text.toString())
    }
}
