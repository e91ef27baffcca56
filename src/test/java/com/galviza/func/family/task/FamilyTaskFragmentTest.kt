/*
 * Drives the family task page and then the family star page in one Robolectric activity, against
 * the backend object held by SocialTestHost. The test seeds a captain, a member and a follow
 * between them, then signs the member in. It claims the follow task and checks both the experience
 * stored on the server and the star ranking. Seeding and reading the backend happen under its
 * monitor, and every UI check polls with host.until because the pages load their data
 * asynchronously.
 */
package com.galviza.func.family.task

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.BaseAPP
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
import stubs.backend.Backend

/**
 * Family tasks and stars: a member who follows another member claims that task's experience,
 * the row turns to received, and the star page then ranks her first with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class FamilyTaskFragmentTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own host.
     */
    private val host = SocialTestHost()

    /**
     * Runs after each test, including one whose assertion threw, so the host is stopped either
     * way.
     */
    @After
    fun stop() {
        host.stop()
    }

    /**
     * Builds the fragment registered under route through ARouter with familyId 3001, which must
     * match the family seeded below. It then swaps the fragment into the content view; commitNow
     * makes its view exist before the caller calls requireView.
     */
    private fun open(activity: FragmentActivity, route: String): Fragment {
        val page = ARouter.getInstance().build(route).withString("familyId", "3001").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        return page
    }

    /**
     * Returns the first laid-out child whose tv_name text equals name, or null; only children
     * currently attached to the list are searched.
     */
    private fun row(list: RecyclerView, name: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == name }

    @Test
    fun aClaimedTaskRaisesTheMemberToTheTopStar() {
        val backend = host.backend
        // Seeding holds the backend's lock, the same lock the test takes later when it reads
        // experience back.
        synchronized(backend) {
            backend.users["c1"] = Backend.User().apply { userId = "c1"; nickName = "Carl" }
            backend.users["m2"] = Backend.User().apply { userId = "m2"; nickName = "Mona" }
            backend.sessions["token-m2"] = "m2"
            backend.families[3001L] = Backend.Family().apply { familyId = 3001; viewId = "3001"; name = "Lions"; members["c1"] = Backend.ROLE_CAPTAIN; members["m2"] = Backend.ROLE_MEMBER }
            // "m2>c1" records that m2 follows c1, the condition the follow task is claimed on.
            backend.follows.add("m2>c1")
        }
        // Signs in as m2, so the pages' requests run under Mona's session.
        UserInfoService.saveToken("token-m2")

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tasks = open(activity, "/family/FamilyTaskFragment").requireView().findViewById<RecyclerView>(R.id.recycle_view)!!
        // The row lookup returns null until the task list has loaded and bound its rows.
        host.until { row(tasks, "Follow a family member") != null }
        val right = row(tasks, "Follow a family member")!!.findViewById<TextView>(R.id.tv_right)!!
        // A task whose condition is met offers Get, while one not yet done, like the check-in,
        // offers Go.
        assertEquals("Get", right.text.toString())
        assertEquals("Go", row(tasks, "Daily check-in")!!.findViewById<TextView>(R.id.tv_right)!!.text.toString())
        right.performClick()
        // The claim is asynchronous, so the test polls until the row's label turns to Received
        // before asserting it.
        host.until { row(tasks, "Follow a family member")?.findViewById<TextView>(R.id.tv_right)?.text?.toString() == "Received" }
        assertEquals("Received", row(tasks, "Follow a family member")!!.findViewById<TextView>(R.id.tv_right)!!.text.toString())
        // The claim credits 20 experience to m2 within family 3001.
        assertEquals(20L, synchronized(backend) { backend.familyExperience[3001L]!!["m2"] })

        // Replaces the task page with the star page in the same activity, reusing familyId 3001.
        val stars = open(activity, "/family/FamilyStarFragment").requireView()
        // Mona now holds 20 experience and Carl none, so she is expected in the first slot and he
        // in the second.
        host.until { stars.findViewById<TextView>(R.id.tv_family_name1)?.text?.toString() == "Mona" }
        assertEquals("Mona", stars.findViewById<TextView>(R.id.tv_family_name1)!!.text.toString())
        assertEquals("Carl", stars.findViewById<TextView>(R.id.tv_family_name2)!!.text.toString())
    }
}
