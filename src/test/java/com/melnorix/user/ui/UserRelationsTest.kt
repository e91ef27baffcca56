/*
 * Drives follow, block and CP invite flows against the backend with real sign-ins; host.signIn
 * switches accounts and returns the new user's id. Requests in follow() go out as whoever signed
 * in last, so a test signs in as one user to act, then signs back in as Me before opening screens.
 * openProfile and followersListButton open screens and hand back ways to reach their views. Every
 * check ends by waiting for screen text or for a relation keyed as actor>target in the backend.
 */
package com.melnorix.user.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api2.ServiceFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.dialog.UserProfileBottomMenuFragment
import com.galviza.audiolive.common.user.UserApi
import com.galviza.audiolive.common.widget.LightTextViewV2
import com.melnorix.user.CpConfidantInviteDialogFragment
import com.melnorix.user.UserTestHost
import com.melnorix.user.ui.activity.CpInviteSearchActivity
import com.melnorix.user.ui.activity.EmptyHolderActivity
import com.melnorix.user.ui.setting.UserLinkFragment
import com.melnorix.user.activity.MyCpActivity
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.allFragments

/** Under the manifest's App, each user signed in through the app: a profile's menu and follow, the followers list, the CP invite picker. */
@RunWith(RobolectricTestRunner::class)
class UserRelationsTest {
    private val host = UserTestHost()

    @After fun stop() = host.stop()

    /**
     * Sends a follow request through the app's UserApi on host.io, acting as the account that
     * signed in last.
     */
    private fun follow(userId: String) = host.io { ServiceFactory.createApi(UserApi::class.java).follow(mapOf("userId" to userId)) }

    /**
     * Opens the profile route for userId and waits until the name shows, so callers get a page
     * whose data has loaded.
     */
    private fun openProfile(userId: String, name: String) =
        host.open("/user/UserCenterFragment") { putExtra("statusBar", "false").putExtra("userId", userId) }.also { page ->
            assertTrue(host.await { page.findViewById<LightTextViewV2>(R.id.tv_user_name)!!.text.toString() == name })
        }

    @Test
    fun theProfileMoreMenuListsBlockAndReportAndBlockingIsKept() {
        val bob = host.signIn("Bob")
        val me = host.signIn("Me")
        val page = openProfile(bob, "Bob")
        page.findViewById<View>(R.id.right_icon)!!.performClick()
        val menu = { allFragments(page.supportFragmentManager).filterIsInstance<UserProfileBottomMenuFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rv_menu) }
        // The menu must hold exactly two rows; the first row is clicked and then confirmed with
        // dialog_ok.
        assertTrue(host.await { menu()?.childCount == 2 })
        menu()!!.getChildAt(0).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_ok)!!.performClick()
        // The block must appear in the backend under the key me>bob.
        assertTrue(host.await { synchronized(host.backend) { "$me>$bob" in host.backend.blocks } })
    }

    @Test
    fun followingBackAFollowerFromTheProfileShowsFollowing() {
        val me = host.signIn("Me")
        // Bob follows Me while Bob is signed in. Signing in as Me again makes the page's follow
        // click come from Me.
        val bob = host.signIn("Bob").also { follow(me) }
        host.signIn("Me")
        val page = openProfile(bob, "Bob")
        page.findViewById<View>(R.id.cl_user_follow)!!.performClick()
        assertTrue(host.await { page.findViewById<TextView>(R.id.tv_user_follow)!!.text.toString() == host.app.getString(R.string.user_following) })
    }

    /** The followers list, as the Me page's followers count opens it (tab 2); returns its first row's button. */
    private fun followersListButton(): () -> TextView? {
        VisitorsFragment.launch(host.app, 2, intArrayOf(0, 0, 1, 0), "")
        val page = host.started(EmptyHolderActivity::class.java)
        // Returns a lambda instead of the view, since the followers page and its rows load after
        // launch. Each call looks them up again and yields null until they exist.
        return { allFragments(page.supportFragmentManager).filterIsInstance<UserLinkFragment>()
            .firstOrNull { it.pageType == "typeFollowers" }?.view?.findViewById<TextView>(R.id.tv_block) }
    }

    @Test
    fun followingFromTheFollowersListTurnsTheRowToFollowing() {
        val me = host.signIn("Me")
        val bob = host.signIn("Bob").also { follow(me) }
        host.signIn("Me")
        val button = followersListButton()
        assertTrue(host.await { button()?.text?.toString() == host.app.getString(R.string.user_follow) })
        button()!!.performClick()
        assertTrue(host.await { button()!!.text.toString() == host.app.getString(R.string.user_following) })
        // The relation is read under the backend lock only after the button text has changed.
        assertTrue(synchronized(host.backend) { "$me>$bob" in host.backend.follows })
    }

    @Test
    fun aFollowerIFollowShowsFollowingInTheFollowersList() {
        val me = host.signIn("Me")
        val bob = host.signIn("Bob").also { follow(me) }
        // Me follows Bob back while signed in, so the followers list opens with Bob already
        // followed.
        host.signIn("Me").also { follow(bob) }
        val button = followersListButton()
        assertTrue(host.await { button()?.text?.toString() == host.app.getString(R.string.user_following) })
    }

    @Test
    fun myCpsAddButtonOpensThePickerWithMyRecentContactAndInvitesThem() {
        val bob = host.signIn("Bob")
        val me = host.signIn("Me").also { follow(bob) }
        ARouter.getInstance().build("/user/MyCpActivity").withString("bundle_pre_refer", "me_page").navigation()
        val cp = host.started(MyCpActivity::class.java)
        // Waits for cp_add to become visible before clicking it.
        assertTrue(host.await { cp.findViewById<View>(R.id.cp_add)!!.visibility == View.VISIBLE })
        cp.findViewById<View>(R.id.cp_add)!!.performClick()
        val picker = host.started(CpInviteSearchActivity::class.java)
        val list = { picker.findViewById<ViewGroup>(R.id.fl_recent_contact)?.findViewById<RecyclerView>(R.id.rv) }
        val row = { list()?.getChildAt(0) }
        // The picker's first recent contact is expected to be Bob, the user Me followed. The row
        // appears once the picker's list has loaded.
        assertTrue(host.await { row()?.findViewById<TextView>(R.id.tv_name)?.text?.toString() == "Bob" })
        host.pause()
        row()!!.findViewById<View>(R.id.tv_invite)!!.performClick()
        val dialog = { picker.supportFragmentManager.findFragmentByTag("cpConfidantInvite") as? CpConfidantInviteDialogFragment }
        assertTrue(host.await { dialog()?.view != null })
        host.pause()
        dialog()!!.requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        // The invite must be recorded under the key me>bob, and the test expects the stored value
        // to be 0.
        assertTrue(host.await { synchronized(host.backend) { host.backend.intimacyInvites["$me>$bob"] == 0 } })
    }
}
