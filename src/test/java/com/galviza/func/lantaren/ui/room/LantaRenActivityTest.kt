package com.galviza.func.lantaren.ui.room

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api2.ServiceFactory
import app.api3.RoomService2
import app.router.ServiceRouter
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RoomInfo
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import router.RouteNavigator
import stubs.backend.AppHosts
import stubs.backend.BackendServer
import java.time.Duration

/** The owner enters their own room from a room list; the room screen shows it. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = FwApp::class)
class LantaRenActivityTest {

    private val app = ApplicationProvider.getApplicationContext<FwApp>()
    private val server = BackendServer().start(0)
    private lateinit var room: RoomInfo

    @Before
    fun ownARoom() {
        RouteNavigator.init(app)
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        val login = io { ServiceFactory.create(LoginApi::class.java).guestLogin(emptyMap()) }
        UserInfoService.saveToken(login.body!!.token!!)
        room = io { ServiceFactory.createApi(RoomService2::class.java).createRoom(FormBody.Builder().add("roomName", "Tea time").build()) }.body!!
    }

    @After
    fun logOut() {
        UserInfoService.saveToken("")
        server.stop()
    }

    private fun <T> io(call: suspend () -> T) = runBlocking(Dispatchers.IO) { call() }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (!done() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun enteringFromAListShowsTheRoom() {
        ServiceRouter.findService(EnterRoomService::class.java)!!.enterRoom(app, room.roomSystemId, "popular")
        val started: Intent = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(LantaRenActivity::class.java, started).setup().get()
        val title = screen.binding.titleText
        waitUntil { title.text.isNotEmpty() }
        assertEquals("Tea time", title.text.toString())
    }
}
