/*
 * Opens the mini user card through the RoomPopService that ServiceRouter finds, and checks that it
 * shows another user's name and can follow them. The backend gets user u2 and a registered owner
 * before the card opens. The follow is checked twice: on the button's text and in backend.follows,
 * where entries are keyed as follower>followed.
 */
package com.galviza.func.lantaren

import android.widget.TextView
import com.galviza.audiolive.common.widget.LightTextViewV2
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment
import androidx.fragment.app.FragmentActivity
import app.router.ServiceRouter
import com.galviza.audiolive.common.service.RoomPopService
import com.galviza.audiolive.common.user.UserInfoService
import com.netease.plugin.webcontainer.utils.Foreground
import com.galviza.audiolive.common.BaseAPP
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.backend.Backend

@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class) // BaseAPP sets up the load-state pages
class MiniUserCardTest {

    private val host = RoomOwner()

    @After
    fun close() = host.close()

    @Test
    fun theCardShowsTheUserAndFollowsThem() {
        synchronized(host.backend) {
            host.backend.users["u2"] = Backend.User().apply { userId = "u2"; userViewId = "2"; nickName = "Singer" }
            host.backend.users[host.userId]!!.userType = "NORMAL" // guests may not follow: a registered user
        }
        // The local cache gets the same NORMAL type as the backend record, so the client also
        // treats the user as registered.
        UserInfoService.updateUserInfo(UserInfoService.getUserInfo()!!.apply { userType = "NORMAL" })
        Foreground.init(host.app) // as App does: a follow reads the resumed activity
        val room = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The card is popped for u2 in the owner's room, with "seat" as its source and the
        // activity's fragment manager as its host.
        ServiceRouter.findService(RoomPopService::class.java)!!
            .popMiniCard("u2", host.room!!.roomSystemId.toString(), "seat", room.supportFragmentManager)
        // These lambdas query again on each call because the card and its view appear only later.
        // singleOrNull gives null while no card, or more than one, is added.
        val card = { room.supportFragmentManager.fragments.filterIsInstance<MiniUserCardBottomSheetDialogFragment>().singleOrNull() }
        val name = { card()?.view?.findViewById<LightTextViewV2>(R.id.tv_name)?.text?.toString() }
        assertTrue(host.waitUntil { name() == "Singer" })
        val follow = card()!!.requireView().findViewById<TextView>(R.id.tv_follow)!!
        // The button must read pop_follow before the tap, so the later change can only come from
        // the click.
        assertEquals(host.app.getString(R.string.pop_follow), follow.text.toString())

        follow.performClick()
        assertTrue(host.waitUntil { follow.text.toString() == host.app.getString(R.string.pop_following) })
        // The follow edge is stored as follower>followed, which here is the owner>u2.
        assertTrue(host.backend.follows.contains("${host.userId}>u2"))
    }
}
