/*
 * Drives a room owner's battle flows against the backend that RoomOwner holds. The tests seed that
 * backend directly under its lock, or through the app's own API after swapping login tokens. Each
 * test opens the room, reaches the battle sheet through openBattleTools, then clicks through
 * dialogs and fragments found by tag. Many waits use the condition "found || click().let { false
 * }". It repeats the click on every check until the target appears, because the click branch can
 * never end the wait by itself.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.api2.ServiceFactory
import app.api3.RoomService2
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.lantaren.RoomOwner
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.soldaren.melnorix.R
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import testing.idleUntil
import testing.idleUntilAnswered
import java.time.Duration

/** A room battle: the owner asks for a random match, agrees to the 8+1 mic mode, and is paired with a room already matching; or invites a room, which refuses; or searches rooms to invite and pulls the results to refresh them with the network gone. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class RoomBattleMatchTest {
    /**
     * One RoomOwner per test instance, closed after each test by close().
     */
    private val host = RoomOwner()

    @After
    fun close() = host.close()

    @Test
    fun aRandomMatchPairsTheRoomWithARoomAlreadyMatching() {
        // Seeding happens under the backend's lock, as the other backend reads in this file do.
        synchronized(host.backend) { // another owner's room, matching for a 10-minute battle
            host.backend.users["o2"] = Backend.User().apply { userId = "o2"; nickName = "Rival" }
            host.backend.rooms[300001L] = Backend.Room().apply { roomSystemId = 300001L; ownerId = "o2"; name = "Rivals" }
            // start is the current time, so the rival's matching already exists when this room
            // asks for a match.
            host.backend.matchings["m-o2"] = Backend.Matching().apply { id = "m-o2"; roomId = 300001L; durationType = "10"; start = System.currentTimeMillis() }
        }
        val screen = host.openRoom("popular")
        val battle = openBattleTools(screen)
        assertEquals(listOf("Invite a room", "Random match"), listOf(R.id.title_text, R.id.tv_match).map { battle.findViewById<TextView>(it)!!.text.toString() })
        // The label appears only once the durations have loaded, so the click on it waits for
        // that.
        host.waitUntil { battle.findViewById<TextView>(R.id.rb_ten_m)!!.text == "10 min" }
        battle.findViewById<View>(R.id.rb_ten_m)!!.performClick() // a 10-minute battle
        val match = battle.findViewById<View>(R.id.tv_match)!!
        // Keeps clicking the match button until the latest dialog has an OK button; that dialog is
        // the confirmation the owner agrees to.
        host.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ok) != null || match.performClick().let { false } }
        val confirm = ShadowDialog.getLatestDialog()!!
        assertEquals("OK", confirm.findViewById<TextView>(R.id.ok)!!.text.toString())
        confirm.findViewById<View>(R.id.ok)!!.performClick()
        // contentEquals also checks order: the rival's 300001 must come first and this room's id
        // second. The Boolean that waitUntil returns is asserted, so a timeout fails here.
        assertTrue(host.waitUntil { synchronized(host.backend) { host.backend.battles.values.any { it.rooms.contentEquals(longArrayOf(300001L, host.room!!.roomSystemId!!)) } } })
        // the server tells both rooms that the battle begins: the room shows it without a refresh
        host.waitUntil { screen.supportFragmentManager.findFragmentById(R.id.frame_seat_center) is RoomPKSeatListFragment }
        // mOpponentRoomId is compared as a String. The as? cast yields null if the seat frame
        // holds another fragment, so the test fails with both values shown.
        assertEquals("300001", (screen.supportFragmentManager.findFragmentById(R.id.frame_seat_center) as? RoomPKSeatListFragment)?.mOpponentRoomId)
    }

    @Test
    fun aRandomMatchThatNoRoomAnswersBeforeItsCountdownEndsShowsNoBattleFound() {
        val screen = host.openRoom("popular")
        val battle = openBattleTools(screen)
        host.waitUntil { battle.findViewById<TextView>(R.id.rb_ten_m)!!.text == "10 min" }
        battle.findViewById<View>(R.id.rb_ten_m)!!.performClick()
        val match = battle.findViewById<View>(R.id.tv_match)!!
        host.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ok) != null || match.performClick().let { false } }
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.ok)!!.performClick()
        // The matching fragment's view must exist before its status text can be read.
        host.waitUntil { screen.supportFragmentManager.findFragmentByTag("roomBattleMatch")?.view != null }
        val matching = screen.supportFragmentManager.findFragmentByTag("roomBattleMatch")!!
        // A lambda, so each call reads the label afresh; it gives null if the view is gone.
        val status = { matching.view?.findViewById<TextView>(R.id.tv_match_status)?.text?.toString() }
        // the app's 10-minute countdown runs out while its polls still hear "matching" from the server: its clock runs to
        // just before the end, the polls sent by then are answered (a server answers within the poll interval), then it ends
        val start = SystemClock.uptimeMillis()
        // Stops once 590_000 ms of uptime (9 min 50 s) have passed since start, which is 10 s
        // before the 10-minute countdown ends.
        idleUntil(Duration.ofSeconds(5)) { SystemClock.uptimeMillis() - start >= 590_000 }
        idleUntilAnswered()
        // Fifteen more seconds take the clock to 605 s, past the 600 s countdown, so the app
        // handles the end of matching.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertTrue(matching.isAdded) // the failure stays up until the owner closes it
        assertEquals("No room battle found", status())
    }

    @Test
    fun aRefusedInvitationOffersToCancelOrInviteAnotherRoom() {
        // API calls act as whichever user's token is saved, so the owner's token is kept here and
        // restored after each switch.
        val mine = UserInfoService.getToken()!!
        val rival = host.otherUser("rival-phone") // another owner's room takes battle invitations
        UserInfoService.saveToken(rival.token!!)
        val api = ServiceFactory.createApi(RoomService2::class.java)
        val rivalRoom = host.io { api.createRoom(FormBody.Builder().add("roomName", "Rivals").build()) }.body!!.roomSystemId!!
        host.io { api.setBattleInvitationSwitch(mapOf("roomId" to "$rivalRoom", "status" to "1")) }
        UserInfoService.saveToken(mine)
        val screen = host.openRoom("popular")
        val invite = openBattleTools(screen).findViewById<View>(R.id.title_text)!!
        host.waitUntil { screen.supportFragmentManager.findFragmentByTag("roomBattleInvitation")?.view != null || invite.performClick().let { false } }
        val list = screen.supportFragmentManager.findFragmentByTag("roomBattleInvitation")!!.requireView()
        val ok = { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ok) } // the ask to switch the room to 8+1 seats
        // Clicks an invite button in the list whenever one is found, until the seat-mode dialog
        // appears. While no button exists, the ?. call does nothing.
        host.waitUntil { ok() != null || list.findViewById<View>(R.id.btn_invite)?.performClick().let { false } }
        ok()!!.performClick()
        host.waitUntil { screen.supportFragmentManager.findFragmentByTag("roomBattleSendInvitation")?.view != null }
        val sent = screen.supportFragmentManager.findFragmentByTag("roomBattleSendInvitation")!!.requireView()
        UserInfoService.saveToken(rival.token!!) // the invited owner refuses
        // keys.single() needs exactly one invitation in the backend, the one just sent.
        // blockingFirst waits for the refusal reply on the test thread.
        api.refuseBattleInvitation(mapOf("roomId" to "$rivalRoom", "invitationId" to host.backend.battleInvitations.keys.single())).blockingFirst()
        UserInfoService.saveToken(mine)
        val buttons = listOf(R.id.cancel_left, R.id.invite_other).map { sent.findViewById<TextView>(it)!! }
        // Both buttons must be shown, not just present, so the wait covers the switch to the
        // refused layout.
        assertTrue(host.waitUntil { buttons.all { it.isShown } })
        assertEquals(listOf("Cancel", "Invite a room"), buttons.map { it.text.toString() })
    }

    @Test
    fun aPulledRoomSearchStopsRefreshingWhenTheNetworkIsGone() {
        synchronized(host.backend) { // another owner's room
            host.backend.users["o2"] = Backend.User().apply { userId = "o2"; nickName = "Rival" }
            host.backend.rooms[300001L] = Backend.Room().apply { roomSystemId = 300001L; ownerId = "o2"; name = "Rivals" }
        }
        val screen = host.openRoom("popular")
        val invite = openBattleTools(screen).findViewById<View>(R.id.title_text)!!
        host.waitUntil { screen.supportFragmentManager.findFragmentByTag("roomBattleInvitation")?.view != null || invite.performClick().let { false } }
        val invitations = screen.supportFragmentManager.findFragmentByTag("roomBattleInvitation")!!
        // Searches the invitation fragment's own child manager, where the search page is added.
        val searching = { invitations.childFragmentManager.findFragmentByTag("roomBattleInvitationSearch")?.view }
        host.waitUntil { searching() != null || invitations.requireView().findViewById<View>(R.id.search_layout)!!.performClick().let { false } }
        val search = searching()!!
        search.findViewById<EditText>(R.id.search_edit)!!.setText("Rivals")
        val refresh = search.findViewById<SmartRefreshLayout>(R.id.swipe_refresh)!!
        // Taps search until the refresh layout is visible, which means the results are shown.
        host.waitUntil { refresh.isShown || search.findViewById<View>(R.id.tv_search)!!.performClick().let { false } }
        assertEquals(1, search.findViewById<RecyclerView>(R.id.rv_invite)!!.adapter!!.itemCount)
        host.server.stop() // the network goes away
        refresh.autoRefresh() // the user pulls the results down
        // autoRefresh starts the refresh; this wait confirms the Refreshing state was reached
        // before the test checks its end.
        host.waitUntil { refresh.state == RefreshState.Refreshing }
        // With the server stopped the request fails, yet the layout must still return to None
        // rather than stay refreshing.
        assertTrue(host.waitUntil { refresh.state == RefreshState.None })
    }

    /** The user allows the microphone, then opens the room's tools and the room battle sheet in them. */
    private fun openBattleTools(screen: LantaRenActivity): View {
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The more button is clicked only after the view model holds the room info.
        host.waitUntil { screen.lantaRenViewModel.roomInfoLive.value != null }
        screen.findViewById<View>(R.id.more_icon)!!.performClick()
        host.waitUntil { screen.supportFragmentManager.findFragmentByTag("RoomEffectFragment")?.view != null }
        val tools = screen.supportFragmentManager.findFragmentByTag("RoomEffectFragment")!!.requireView()
        // The battle entry in the tools sheet is clicked until the fragment tagged "roomBattle"
        // has a view.
        host.waitUntil { screen.supportFragmentManager.findFragmentByTag("roomBattle")?.view != null || tools.findViewById<View>(R.id.ll_battle)!!.performClick().let { false } }
        return screen.supportFragmentManager.findFragmentByTag("roomBattle")!!.requireView()
    }
}
