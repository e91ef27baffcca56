/*
 * Drives the room turntable through Robolectric against the RoomOwner's stub backend. Each test
 * enters the owner's room, switches the turntable on from the tools panel and opens the wheel
 * overlay, then spins it, edits it or limits who starts it. Server state is read back with
 * TurntableApi calls run through host.io. Changes the app would hear from the server are delivered
 * by push, which sends a ROOM_TURNTABLE_INFO message to the room's IM group. The entry and the
 * wheel appear only after switchOn's "open" push, so every test goes through openWheel before
 * touching the wheel.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.api2.ServiceFactory
import app.api3.TurntableApi
import com.galviza.audiolive.common.data.custommsg.ValriLorModel
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.lantaren.RoomOwner
import com.galviza.func.lantaren.ui.popwidget.valrilor.list.HistoryFragment
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.func.lantaren.ui.room.fragment.RoomEffectFragment
import com.google.gson.Gson
import com.soldaren.melnorix.R
import com.tencent.imsdk.v2.V2TIMManager
import net.LoginApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import testing.allFragments
import androidx.fragment.app.Fragment
import java.time.Duration
import androidx.recyclerview.widget.RecyclerView

/** The room turntable from the tools panel's switch, and its settings and history sheets. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class ValriLorTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own RoomOwner, which close
     * shuts after the test.
     */
    private val host = RoomOwner()
    /**
     * Read when the instance is built, so host.room must already be set by RoomOwner's
     * constructor; the string form is what the API calls take and what push writes unquoted into
     * its JSON.
     */
    private val roomId = host.room!!.roomSystemId.toString()
    /**
     * A getter, so createApi is called on every use, with whatever token is saved at that moment.
     */
    private val api get() = ServiceFactory.createApi(TurntableApi::class.java)

    @After
    fun close() = host.close()

    private fun enter(): LantaRenActivity {
        // Opening the room waits for the app's IM login as the host, so the room is entered with
        // the login that receives the group pushes.
        host.waitUntil { V2TIMManager.getInstance().loginUser == host.userId }
        // The room counts as entered once its view model has room info.
        return host.openRoom("popular").also { room -> host.waitUntil { room.lantaRenViewModel.roomInfoLive.value != null } }
    }

    /** The server tells the room's IM group of the turntable's [model], as an IM push (messageType 1). */
    private fun push(model: ValriLorModel) {
        // Set on the model itself before serializing, so the caller's object is changed too.
        model.messageType = 1
        // roomId is spliced in without quotes, so it goes out as a JSON number, and the model is
        // serialized whole with Gson as turntableInfoVO.
        host.sendToRoomGroup(roomId, """{"type":"ROOM_TURNTABLE_INFO","roomId":$roomId,"turntableInfoVO":${Gson().toJson(model)}}""", "turntable-server")
    }

    /** The room's [T] once its view is made, among the fragments the sheets host too. */
    private inline fun <reified T : Fragment> LantaRenActivity.await(): T {
        // Polls until some fragment of type T, at any depth that allFragments reaches, has its
        // view made.
        host.waitUntil { allFragments(supportFragmentManager).any { it is T && it.view != null } }
        // If several match, the first one with a view is returned.
        return allFragments(supportFragmentManager).filterIsInstance<T>().first { it.view != null }
    }

    /**
     * The !! throws if the view has no child with that id, so a missing view fails the test rather
     * than reading as hidden.
     */
    private fun View.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    /** The owner switches the turntable on in the tools panel; the server's "open" push shows the room's entry. */
    private fun switchOn(room: LantaRenActivity): View {
        room.binding.moreIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tools = room.supportFragmentManager.findFragmentByTag("RoomEffectFragment") as RoomEffectFragment
        tools.requireView().findViewById<View>(R.id.ll_turntable)!!.performClick()
        // The tap is done once the server reports openStatus 1.
        host.waitUntil { host.io { api.getTurntableInfo(roomId) }.body!!.openStatus == 1 }
        // The push carries the server's current turntable info with type "open", as the server
        // would send it.
        push(host.io { api.getTurntableInfo(roomId) }.body!!.apply { type = "open" })
        // The entry is the view of whatever fragment sits in frame_seat_right.
        val entry = room.supportFragmentManager.findFragmentById(R.id.frame_seat_right)!!.requireView()
        host.waitUntil { entry.visibility == View.VISIBLE && tools.requireView().shown(R.id.iv_turntable_switch) }
        assertTrue(tools.requireView().shown(R.id.iv_turntable_switch)) // the panel shows it on
        // Closing the panel keeps it from covering the room for later taps.
        tools.dismissAllowingStateLoss()
        return entry
    }

    private fun openWheel(room: LantaRenActivity): View {
        switchOn(room).performClick()
        // The wheel is the view of the fragment in frame_overlay; it turns visible after the entry
        // tap.
        val wheel = room.supportFragmentManager.findFragmentById(R.id.frame_overlay)!!.requireView()
        host.waitUntil { wheel.visibility == View.VISIBLE }
        return wheel
    }

    @Test
    fun theOwnerSwitchesTheTurntableOnSpinsItAndSeesTheResult() {
        val wheel = openWheel(enter())
        wheel.findViewById<View>(R.id.ehv)!!.performClick() // go
        val result = wheel.findViewById<TextView>(R.id.tv_result)!!
        host.waitUntil { wheel.shown(R.id.ll_result) }
        // single fails unless exactly one spin was recorded, so the tap made one spin.
        val spun = host.io { api.getTurntableHistoryList(roomId) }.body!!.single()
        assertEquals(spun.turntableItem, result.text.toString())
    }

    @Test
    fun anotherUsersSpinPushedOverImSpinsTheWheelHereToo() {
        val wheel = openWheel(enter())
        val mine = UserInfoService.getToken()!!
        // A guest on its own device id stands for another user in the room.
        val guest = host.io { ServiceFactory.create(LoginApi::class.java).guestLogin(mapOf("deviceId" to "guest-phone")) }.body!!
        UserInfoService.saveToken(guest.token!!)
        // The spin is made under the guest's token; the owner's token is restored before the push
        // so the app goes on as the owner.
        val go = host.io { api.enterTurntable(roomId) }.body!!
        UserInfoService.saveToken(mine)
        push(go)
        host.waitUntil { wheel.shown(R.id.ll_result) }
        // The expected title is that of the item whose itemId equals the spin's resultId.
        val title = go.turntableItem.first { it.itemId == go.resultId }.itemTitle
        assertEquals(title, wheel.findViewById<TextView>(R.id.tv_result)!!.text.toString())
    }

    @Test
    fun theOwnerPutsARecommendedWheelOnAndReadsTheSpinsInTheHistory() {
        val room = enter()
        val wheel = openWheel(room)
        wheel.findViewById<View>(R.id.vtv)!!.performClick() // settings: host and admins only
        val rows = room.await<ValriLorRecommendFragment>().binding.ssrv.binding.rvMain
        // Two recommended wheels are offered; the wait also needs row 1 laid out so its view
        // holder can be tapped.
        host.waitUntil { (rows.adapter?.itemCount ?: 0) == 2 && rows.findViewHolderForAdapterPosition(1) != null }
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // "Who goes next"
        // The choice is saved once the server's turntable holds a "Seat 1" item.
        host.waitUntil { host.io { api.getTurntableInfo(roomId) }.body!!.turntableItem.any { it.itemTitle == "Seat 1" } }
        assertEquals(listOf("Host", "Seat 1", "Seat 2", "Seat 3", "Seat 4", "Everyone"),
            host.io { api.getTurntableInfo(roomId) }.body!!.turntableItem.map { it.itemTitle })
        // One spin made straight through the API, so the history should list exactly one entry.
        host.io { api.enterTurntable(roomId) } // a spin
        wheel.findViewById<View>(R.id.tv_history)!!.performClick()
        val history = room.await<HistoryFragment>().requireView().findViewById<RecyclerView>(R.id.list)!!
        host.waitUntil { history.adapter!!.itemCount == 1 }
        assertEquals(1, history.adapter!!.itemCount)
    }

    /** The settings' custom-wheel page of a new wheel, once it shows its three blank items. */
    private fun openCustomWheel(): ValriLorCustomizeFragment {
        val room = enter()
        openWheel(room).findViewById<View>(R.id.vtv)!!.performClick()
        // Page 1 of the settings pager is the custom-wheel page.
        room.await<ValriLorSettingBottomSheetDialogFragment>().binding.vp2.currentItem = 1
        val page = room.await<ValriLorCustomizeFragment>()
        val rows = page.binding.ssrv.binding.rvMain
        host.waitUntil { rows.adapter!!.itemCount == 3 && rows.findViewHolderForAdapterPosition(2) != null } // a new wheel: three blank items
        return page
    }

    @Test
    fun aCustomWheelIsSavedOnlyOnceEveryItemIsNamed() {
        val page = openCustomWheel()
        val rows = page.binding.ssrv.binding.rvMain
        // Only the first item is named, so the save tap must be refused with the empty-item toast.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.et)!!.text = "Sing"
        page.binding.tvSave.performClick()
        assertEquals(host.app.getString(R.string.pan_item_no_empty), host.lastToast())
        listOf("Dance", "Rest").forEachIndexed { i, item -> rows.findViewHolderForAdapterPosition(i + 1)!!.itemView.findViewById<TextView>(R.id.et)!!.text = item }
        // Lets the main looper run a second of time before the second save tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.binding.tvSave.performClick()
        // A non-empty custom list on the server means the save went through.
        host.waitUntil { host.io { api.getCustomList(roomId) }.body!!.isNotEmpty() }
        // The saved custom wheel becomes the room's turntable, items kept in order.
        assertEquals(listOf("Sing", "Dance", "Rest"), host.io { api.getTurntableInfo(roomId) }.body!!.turntableItem.map { it.itemTitle })
    }

    @Test
    fun aDeletedItemLeavesTheListAndTheSavedWheel() {
        val page = openCustomWheel()
        val rows = page.binding.ssrv.binding.rvMain
        listOf("Sing", "Dance", "Rest").forEachIndexed { i, item -> rows.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.et)!!.text = item }
        // Adds a fourth, blank item row.
        page.binding.rlAdd.performClick()
        host.waitUntil { rows.adapter!!.itemCount == 4 && rows.findViewHolderForAdapterPosition(3) != null }
        rows.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.iv_icon)!!.performClick() // delete the blank fourth item
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The list is back to the three named items.
        assertEquals(3, rows.adapter!!.itemCount)
        page.binding.tvSave.performClick()
        host.waitUntil { host.io { api.getCustomList(roomId) }.body!!.isNotEmpty() }
        assertEquals(listOf("Sing", "Dance", "Rest"), host.io { api.getTurntableInfo(roomId) }.body!!.turntableItem.map { it.itemTitle })
    }

    @Test
    fun whenTheHostStartsEachSpinTheWheelOffersTheStartAndTheStartLetsOneSpinThrough() {
        val room = enter()
        val wheel = openWheel(room)
        wheel.findViewById<View>(R.id.vtv)!!.performClick()
        // Page 2 of the settings pager is the authority page.
        room.await<ValriLorSettingBottomSheetDialogFragment>().binding.vp2.currentItem = 2
        val page = room.await<ValriLorAuthorityFragment>().requireView()
        // Waits for its four options.
        host.waitUntil { page.findViewById<ViewGroup>(R.id.ll_container)!!.childCount == 4 }
        page.findViewById<ViewGroup>(R.id.ll_container)!!.getChildAt(3).performClick() // the host starts each spin
        page.findViewById<View>(R.id.tv_save)!!.performClick()
        // managerAuth 1 is what the server stores for that option.
        host.waitUntil { host.io { api.getTurntableInfo(roomId) }.body!!.managerAuth == 1 }
        push(host.io { api.getTurntableInfo(roomId) }.body!!.apply { type = "config" }) // the server tells the room
        val start = wheel.findViewById<View>(R.id.tv_start)!!
        // The start button appears only after the "config" push.
        host.waitUntil { start.visibility == View.VISIBLE }
        wheel.findViewById<View>(R.id.ehv)!!.performClick() // go waits for the start
        // A second of idle time gives a spin the chance to happen; the empty history proves it did
        // not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(host.io { api.getTurntableHistoryList(roomId) }.body!!.isEmpty())
        start.performClick()
        // The start button hides once tapped.
        host.waitUntil { start.visibility == View.GONE }
        assertEquals(1, host.io { api.getTurntableInfo(roomId) }.body!!.clickType) // one spin may go now
    }
}
