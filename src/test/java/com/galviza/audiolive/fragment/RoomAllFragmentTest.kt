package com.galviza.audiolive.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.api2.HttpClients
import app.api2.ServiceFactory
import app.api3.RoomService2
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.user.UserInfoService
import com.soldaren.melnorix.R
import com.galviza.func.lantaren.ui.roomlist.RoomInfoListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.LoginApi
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import stubs.backend.AppHosts
import stubs.backend.BackendServer
import testing.idleUntil
import java.time.Duration

/** Home > Popular rooms: the popular list holds the rooms the backend keeps; Home > Related shows the user's own room. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class RoomAllFragmentTest {

    /**
     * Port 0 lets the system choose a free port; each test instance starts its own server.
     */
    private val server = BackendServer().start(0)

    @After
    fun logOut() {
        // The saved token is cleared before the server stops, so a login does not carry over into
        // the next test.
        UserInfoService.saveToken("")
        server.stop()
    }

    private fun ownRoomOnTheBackend() {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        // Both clients are cleared after the hosts are repointed, so clients made for an earlier
        // host are not reused.
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        // runBlocking on Dispatchers.IO keeps the login request off the main thread while the test
        // waits for it; the !! fail the test if the answer has no body or token.
        UserInfoService.saveToken(runBlocking(Dispatchers.IO) { ServiceFactory.create(LoginApi::class.java).guestLogin(emptyMap()).body!!.token!! })
        runBlocking(Dispatchers.IO) {
            // The createRoom result is not checked; the assertions on the room name show whether
            // it worked.
            ServiceFactory.createApi(RoomService2::class.java).createRoom(FormBody.Builder().add("roomName", "Night owls").build())
        }
    }

    @Test
    fun thePopularListHoldsTheBackendsRooms() {
        ownRoomOnTheBackend()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val page = RoomAllFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The deadline is 15 s from now, in nanoseconds.
        val end = System.nanoTime() + Duration.ofSeconds(15).toNanos()
        var list: RecyclerView? = null
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The sleep gives the server and client threads time to answer between looper passes.
            Thread.sleep(20)
            // last() takes the newest child fragment as the list page; its view may still be null
            // before it is created.
            list = page.childFragmentManager.fragments.last().view?.findViewById(R.id.recycle_view)
            // Only the first adapter of the ConcatAdapter is counted as the rooms.
            val rooms = (list?.adapter as? ConcatAdapter)?.adapters?.first()
            if ((rooms?.itemCount ?: 0) > 0) break
        }
        // If the loop ran out of time without a list, the !! or the casts fail here, before the
        // assertion.
        val rooms = (list!!.adapter as ConcatAdapter).adapters.first() as RoomInfoListAdapter
        // The names must equal a one-element list, so a missing room fails, and so does a second
        // or duplicated room.
        assertEquals(listOf("Night owls"), (0 until rooms.itemCount).map { rooms.peek(it)?.roomName })
    }

    @Test
    fun theRelatedPageShowsTheUsersOwnRoom() {
        ownRoomOnTheBackend()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().visible().get()
        val page = RoomRelatedFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val name = { page.view?.findViewById<View>(R.id.fl_my_room)?.findViewById<TextView>(R.id.tv_room_name)?.text?.toString() }
        // The boolean result is ignored; the assertion below reports the actual name if the wait
        // timed out.
        idleUntil(Duration.ofMillis(100)) { name() == "Night owls" }
        assertEquals("Night owls", name())
    }
}
