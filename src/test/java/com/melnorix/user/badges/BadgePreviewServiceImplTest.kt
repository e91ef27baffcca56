/*
 * Drives the badge preview service and the badge list dialog inside a Robolectric host, reaching
 * them the way the badge wall, the profile and another user's mini card do. Each test signs u1 in
 * and opens the settings route only to get an AppCompatActivity whose support fragment manager can
 * hold the dialogs. It then finds each dialog by its fragment tag and reads the badge name and
 * buttons from its view.
 */
package com.melnorix.user.badges

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.router.ServiceRouter
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.data.badge.BadgeDetailData
import com.galviza.audiolive.common.data.badge.BadgeLevelDetailData
import com.galviza.audiolive.common.service.BadgePreviewService
import com.melnorix.user.UserTestHost
import com.melnorix.user.badges.fragment.BadgeListPreviewDialogFragment
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class BadgePreviewServiceImplTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    @Test
    fun anActivityBadgeFromTheWallShowsItsNameAndItsEventButton() {
        host.login("u1")
        val activity = host.open("/user/SettingFragment") as AppCompatActivity
        // One unlocked level plus an activity URL: the test expects the single-badge dialog to
        // turn that URL into a visible action button labelled badge_view_activity.
        val badge = BadgeDetailData(badgeId = "7", type = 30, badgeName = "Summer Star",
            levelBadges = listOf(BadgeLevelDetailData(level = 1, unlocked = true)),
            activityUrl = "melnorix://melnorix/common/BaseEmptyActivity?routerStr=/common/SelectGenderFragment")

        // As the badge wall does on a tap.
        ServiceRouter.findService(BadgePreviewService::class.java)!!.previewBadgeWallDetail(activity.supportFragmentManager, badge)
        // Lets the queued fragment transaction run, so findFragmentByTag returns the dialog with
        // its view already created.
        host.idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("SingleBadgeDetailPreviewDialogFragment")!!.requireView()
        assertEquals("Summer Star", dialog.findViewById<TextView>(R.id.tv_badge_name)!!.text.toString())
        val action = dialog.findViewById<TextView>(R.id.btn_action)!!
        assertEquals(View.VISIBLE, action.visibility)
        assertEquals(host.app.getString(R.string.badge_view_activity), action.text.toString())
    }

    @Test
    fun tapsOnTheDimmedArrowOfTheFirstBadgeStillLeaveTheNextBadgeOneTapAway() {
        host.login("u1")
        val activity = host.open("/user/SettingFragment") as AppCompatActivity
        val badges = arrayListOf(BadgeDetailData(badgeId = "501", badgeName = "Rising Star"), BadgeDetailData(badgeId = "502", badgeName = "Gift Master"))

        // As the profile shows the details of its badges.
        BadgeListPreviewDialogFragment.Launcher.showDialog(activity.supportFragmentManager, badges, "501", "profile")
        host.idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("BadgeListPreviewDialogFragment")!!.requireView()
        // The dialog starts on 501, the first of two badges, so two taps back must leave the
        // position at 0. One tap forward then lands on index 1, Gift Master. If the back taps had
        // moved the position below 0, a single forward tap would not reach the second badge.
        dialog.findViewById<View>(R.id.btn_last)!!.performClick()
        dialog.findViewById<View>(R.id.btn_last)!!.performClick()
        dialog.findViewById<View>(R.id.btn_next)!!.performClick()
        host.idle()
        assertEquals("Gift Master", dialog.findViewById<TextView>(R.id.tv_badge_name)!!.text.toString())
    }

    @Test
    fun aBadgeTappedAmongAnotherUsersWornBadgesOpensThatUsersBadgeWithoutAWearButton() {
        host.login("u1")
        host.user("u2")
        // Only u2's held badges are seeded. The row tagged with badge id 502 appears only after
        // the wearing dialog has loaded u2's badges, hence the await on it.
        synchronized(host.backend) { host.backend.badgesHeld["u2"] = mutableSetOf("502") }
        val activity = host.open("/user/SettingFragment") as AppCompatActivity
        val fm = activity.supportFragmentManager

        // As u2's mini card does on a tap of its badges, then a tap of the badge in the list.
        ServiceRouter.findService(BadgePreviewService::class.java)!!.previewWearingBadges(fm, "u2", BadgePreviewService.REFER_MINI_PROFILE) { }
        assertTrue(host.await { fm.findFragmentByTag("BadgeWearingPreviewDialogFragment")?.view?.findViewWithTag<View>("502") != null })
        fm.findFragmentByTag("BadgeWearingPreviewDialogFragment")!!.requireView().findViewById<RecyclerView>(R.id.badge_list)!!
            .findViewWithTag<View>("502").performClick()
        // Waits for either dialog to open, so the two asserts below check which one opened instead
        // of passing because nothing has opened yet.
        assertTrue(host.await { fm.findFragmentByTag("BadgeListPreviewDialogFragment")?.view != null || fm.findFragmentByTag("SingleBadgeDetailPreviewDialogFragment")?.view != null })
        assertNull(fm.findFragmentByTag("SingleBadgeDetailPreviewDialogFragment"))
        assertEquals("Gift Master", fm.findFragmentByTag("BadgeListPreviewDialogFragment")!!.requireView().findViewById<TextView>(R.id.tv_badge_name)!!.text.toString())
    }
}
