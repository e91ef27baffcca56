/*
 * Drives the invitation-mic flow of a room against the stub backend. It covers queuing up and
 * cancelling as a listener, the owner approving a queued listener, a failed approval, and a tap
 * that shows the listener's card. listenerOfAnInvitationRoom switches the owner's room to
 * invitation mode and logs in a second guest, returning their profile without making them current.
 * Tests that act as the listener save that token themselves. openQueueEntry enters the room and
 * opens the InviteOnMic sheet; tapRowOf clicks a listed user's row. Assertions read the backend
 * room's micQueue directly.
 */
package com.galviza.func.lantaren.ui.invite

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api2.ServiceFactory
import app.api3.RoomService2
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.widget.LightTextViewV2
import com.galviza.func.lantaren.RoomOwner
import com.galviza.func.lantaren.ui.popwidget.MiniUserCardBottomSheetDialogFragment
import com.soldaren.melnorix.R
import net.LoginApi
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.util.ArrayList
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import testing.idleUntilAnswered

/** The mic queue of a room whose mic is by invitation: listeners queue up, the owner lets them on. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class InviteOnMicTest {
    private val host = RoomOwner()
    /**
     * single() expects the stub backend to hold exactly one room, the one RoomOwner created.
     */
    private val room get() = host.backend.rooms.values.single()

    @After
    fun close() = host.close()

    /** The owner puts the mic on invitation; another guest logs in on another device. */
    private fun listenerOfAnInvitationRoom(): UserInfo {
        // Changes the room through the same room API the app uses; openQueueEntry later waits
        // until the screen reports the invitation pattern.
        val form = FormBody.Builder().add("roomSystemId", host.room!!.roomSystemId.toString()).add("takeMicPermission", "3")
        host.io { ServiceFactory.createApi(RoomService2::class.java).modifyRoomInfo(form.build()) }
        // A separate deviceId gives a second guest account alongside the owner's.
        return host.io { ServiceFactory.create(LoginApi::class.java).guestLogin(mapOf("deviceId" to "listener")) }.body!!
    }

    /**
     * Collects the text of every TextView under v depth-first; used to wait for a name to appear
     * in the sheet.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /** The current user enters the room and taps its mic-queue entry. */
    private fun openQueueEntry(): View {
        val screen = host.openRoom("popular")
        // The entry is tapped only after the screen's room info reports invitation mode, so the
        // click opens the queue sheet.
        host.waitUntil { screen.lantaRenViewModel.roomInfoLive.value?.isMicInvitationPattern() == true }
        screen.findViewById<View>(R.id.mic_invite_enter)!!.performClick()
        host.waitUntil { screen.supportFragmentManager.findFragmentByTag("InviteOnMic")?.view != null }
        return screen.supportFragmentManager.findFragmentByTag("InviteOnMic")!!.requireView()
    }

    /** Taps the row of [name] in the [sheet] once it lists them. */
    private fun tapRowOf(sheet: View, name: String?) {
        // Waits for the name first because the list fills in later, and rows.first() would throw
        // on an empty result.
        host.waitUntil { name in texts(sheet) }
        val rows = ArrayList<View>().also { sheet.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }
        // Walks up from the matching text view to the ancestor whose parent is the RecyclerView,
        // which is the row itself, and clicks it.
        generateSequence(rows.first()) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
    }

    @Test
    fun aListenerQueuesUpForTheMicAndLeavesTheQueueAgain() {
        val listener = listenerOfAnInvitationRoom()
        // Makes the listener the current user, so the room is entered as a listener rather than as
        // its owner.
        UserInfoService.saveToken(listener.token!!)
        UserInfoService.updateUserInfo(listener)
        val button = openQueueEntry().findViewById<TextView>(R.id.queue_up)!!
        idleUntilAnswered() // the sheet's first load of the queue, which says whether the user waits in it, has come
        button.performClick()
        // The label changes to the cancel text once queuing succeeds.
        host.waitUntil { button.text == host.app.getString(R.string.queue_cancel) }
        assertEquals(host.app.getString(R.string.queue_cancel), button.text)
        // The backend queue now holds exactly the listener.
        assertEquals(setOf(listener.userId), room.micQueue)
        Thread.sleep(1100) // past the button's 1 s tap guard (wall clock)
        button.performClick()
        // The second tap leaves the queue, turning the label back to the queue-up text.
        host.waitUntil { button.text == host.app.getString(R.string.queue_up) }
        assertEquals(host.app.getString(R.string.queue_up), button.text)
        assertTrue(room.micQueue.isEmpty())
    }

    @Test
    fun theOwnerSeesTheQueueAndLetsTheListenerOn() {
        val listener = listenerOfAnInvitationRoom()
        // Queues the listener on the backend before the sheet opens, so its first load lists them.
        room.micQueue.add(listener.userId!!)
        tapRowOf(openQueueEntry(), listener.nickName)
        // Approval takes the listener out of the queue; waiting on that avoids asserting before
        // the request finishes.
        host.waitUntil { room.micQueue.isEmpty() }
        assertTrue(room.micQueue.isEmpty())
    }

    @Test
    fun aFailedApprovalTakesTheSpinnerDown() {
        val listener = listenerOfAnInvitationRoom()
        room.micQueue.add(listener.userId!!)
        val sheet = openQueueEntry()
        host.waitUntil { listener.nickName in texts(sheet) }
        room.micQueue.clear() // the listener leaves the queue before the owner answers
        tapRowOf(sheet, listener.nickName)
        // Finds the same row's name view again, to reach its spinner.
        val row = ArrayList<View>().also { sheet.findViewsWithText(it, listener.nickName, View.FIND_VIEWS_WITH_TEXT) }.first()
        // Climbs from the name to the first ancestor that contains progress_bar_loading, which is
        // the row's own spinner.
        val spinner = generateSequence(row) { it.parent as? View }.firstNotNullOf { it.findViewById<View>(R.id.progress_bar_loading) }
        // Waits for the backend's refusal to appear as a toast.
        host.waitUntil { host.lastToast() == "The user is not waiting for the mic" }
        assertEquals("The user is not waiting for the mic", host.lastToast())
        // The spinner shown for the request must be hidden again after the failure.
        assertEquals(View.GONE, spinner.visibility)
    }

    @Test
    fun aTapOnAQueuedListenersRowShowsTheirCard() {
        val listener = listenerOfAnInvitationRoom()
        room.micQueue.add(listener.userId!!)
        // Acting as the listener this time; the tap on their own queued row is expected to open
        // the mini user card.
        UserInfoService.saveToken(listener.token!!)
        UserInfoService.updateUserInfo(listener)
        tapRowOf(openQueueEntry(), listener.nickName)
        // Looks in the fragment manager of the room activity RoomOwner opened, where the card is
        // shown.
        val card = { host.opened!!.get().supportFragmentManager.fragments.filterIsInstance<MiniUserCardBottomSheetDialogFragment>().singleOrNull() }
        assertTrue(host.waitUntil { card()?.view?.findViewById<LightTextViewV2>(R.id.tv_name)?.text?.toString() == listener.nickName })
    }
}
