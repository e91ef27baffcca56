package com.galviza.func.lantaren.ui.setting

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.api2.ServiceFactory
import app.api3.RoomService2
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.audiolive.common.base.BaseEmptyActivity
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.room.fragment.EditAnnouncementDialog
import com.soldaren.melnorix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.LoginApi
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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

/** The owner edits the room's info; the backend stand-in keeps what the app sent. */
// The backend stand-in's TLS server runs on the JDK's provider, which Conscrypt (first in line otherwise) breaks.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = FwApp::class)
class RoomInfoEditTest {

    private val app = ApplicationProvider.getApplicationContext<FwApp>()
    private val server = BackendServer().start(0)
    private lateinit var room: RoomInfo

    /** As App does: routes loaded, the app pointed at the backend; then a guest logs in and creates a room on a fresh backend. */
    @Before
    fun ownARoom() {
        RouteNavigator.init(app)
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        val login = io { ServiceFactory.create(LoginApi::class.java).guestLogin(emptyMap()) }
        UserInfoService.saveToken(login.body!!.token!!)
        room = io { ServiceFactory.createApi(RoomService2::class.java).createRoom(FormBody.Builder().build()) }.body!!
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
    fun theOwnerSavesANewAnnouncement() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = EditAnnouncementDialog().apply { arguments = bundleOf("ARG_ROOM_INFO" to room) }
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val content = dialog.requireDialog()
        content.findViewById<EditText>(R.id.et_content)!!.setText("Welcome, all")
        assertEquals("12/1000", content.findViewById<TextView>(R.id.tv_num_tip)!!.text.toString())

        content.findViewById<View>(R.id.btn_save)!!.performClick()
        waitUntil { !dialog.isAdded }
        assertFalse(dialog.isAdded)
        assertEquals("Welcome, all", server.backend().rooms[room.roomSystemId]!!.announcement)
    }

    @Test
    fun aSixDigitPasswordLocksTheRoomAndFewerCannotBeSent() {
        // As the room settings open it: the password page inside the routed-fragment host.
        ARouter.getInstance().build("/common/BaseEmptyActivity")
            .withString("routerStr", "/LantaRen/RoomPasswordFragment")
            .withBundle("childBundle", bundleOf(RoomPasswordFragment.ARG_ROOM_INFO to room))
            .navigation(app)
        var started: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        val activity = Robolectric.buildActivity(BaseEmptyActivity::class.java, started!!).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val sms = activity.findViewById<View>(R.id.sms)!!
        val next = activity.findViewById<View>(R.id.btn_next)!!
        "12345".forEach { sms.onKeyUp(KeyEvent.KEYCODE_0 + (it - '0'), KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0)) }
        assertFalse(next.isEnabled)
        sms.onKeyUp(KeyEvent.KEYCODE_6, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_6))
        assertTrue(next.isEnabled)

        next.performClick()
        waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("123456", server.backend().rooms[room.roomSystemId]!!.password)
    }
}
