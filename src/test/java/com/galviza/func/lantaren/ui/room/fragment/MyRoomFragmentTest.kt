/*
 * Checks MyRoomFragment against a BackendServer started for each test, signed in as a fresh guest
 * whose token is saved before any test body runs. show routes to the fragment, sets its arguments
 * and commits it synchronously into a new AppCompatActivity. waitUntil then idles in 100 ms steps
 * until the view reaches the expected state. Rooms are created straight through RoomService2, and
 * a fresh show afterwards loads the card again, so the card reflects the server rather than
 * leftover state.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.api2.ServiceFactory
import app.api3.RoomService2
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.LoginApi
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import router.RouteNavigator
import stubs.backend.AppHosts
import stubs.backend.BackendServer
import testing.idleUntil
import java.time.Duration

/** The room card on Home > Related (own room, or the create entry) and on a profile (that user's room). */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseAPP::class)
class MyRoomFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<FwApp>()
    /**
     * A new server for each test instance. It is stopped in logOut.
     */
    private val server = BackendServer().start(0)
    private lateinit var userId: String

    @Before
    fun logIn() {
        // Hosts are repointed and cached ones dropped before the guest login, so the login and
        // later calls use this test's server.
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        val login = io { ServiceFactory.create(LoginApi::class.java).guestLogin(emptyMap()) }
        UserInfoService.saveToken(login.body!!.token!!)
        userId = login.body!!.userId!!
    }

    @After
    fun logOut() {
        UserInfoService.saveToken("")
        server.stop()
    }

    /**
     * Runs the suspend call on the IO dispatcher and blocks the test thread until its result is
     * ready.
     */
    private fun <T> io(call: suspend () -> T) = runBlocking(Dispatchers.IO) { call() }

    /**
     * commitNow adds the fragment right away, so requireView works on return. Each call builds a
     * new activity and fragment, so a second call loads the card again.
     */
    private fun show(vararg args: Pair<String, Any?>): View {
        val page = RouteNavigator.build("/LantaRen/MyRoomFragment").navigation() as Fragment
        page.arguments = bundleOf(*args)
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return page.requireView()
    }

    /**
     * Idles in steps of 100 ms until done holds.
     */
    private fun waitUntil(done: () -> Boolean) { idleUntil(Duration.ofMillis(100), done) }

    private fun createRoom(name: String) =
        io { ServiceFactory.createApi(RoomService2::class.java).createRoom(FormBody.Builder().add("roomName", name).build()) }

    @Test
    fun withoutARoomTheCardOffersToCreateOneAndThenShowsIt() {
        val none = show()
        // With no room, the create group shows and the room info group is gone.
        waitUntil { none.findViewById<View>(R.id.group_create_room)!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, none.findViewById<View>(R.id.group_room_info)!!.visibility)

        createRoom("Night owls")
        // A fresh card is shown after creating the room, because the first one was loaded while
        // there was no room.
        val mine = show().findViewById<TextView>(R.id.tv_room_name)!!
        waitUntil { mine.text.isNotEmpty() }
        assertEquals("Night owls", mine.text.toString())
    }

    @Test
    fun aProfileShowsThatUsersRoom() {
        createRoom("Owner's den")
        // Passes the from-user flag with the signed-in user's own id, so the profile card should
        // load the room just created.
        val card = show(MyRoomFragment.EXTRA_FROM_USER to true, MyRoomFragment.EXTRA_USER_ID to userId)
        val name = card.findViewById<TextView>(R.id.tv_room_name)!!
        waitUntil { name.text.isNotEmpty() }
        assertEquals("Owner's den", name.text.toString())
    }
}
