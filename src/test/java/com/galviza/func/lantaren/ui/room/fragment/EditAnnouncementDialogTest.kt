package com.galviza.func.lantaren.ui.room.fragment

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.api2.ServiceFactory
import app.api3.RoomService2
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.LoginApi
import okhttp3.FormBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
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

@RunWith(RobolectricTestRunner::class)
// The backend stand-in's TLS server runs on the JDK's provider, which Conscrypt (first in line otherwise) breaks.
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(application = FwApp::class)
class EditAnnouncementDialogTest {

    companion object {
        private lateinit var server: BackendServer

        @BeforeClass @JvmStatic
        fun startBackend() { server = BackendServer().start(0) }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop()
    }

    @Before
    fun pointAtBackend() {
        RouteNavigator.init(androidx.test.core.app.ApplicationProvider.getApplicationContext())
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
    }

    @After
    fun logOut() = UserInfoService.saveToken("")

    private fun <T> io(call: suspend () -> T) = runBlocking(Dispatchers.IO) { call() }

    @Test
    fun theOwnerSavesANewAnnouncementForTheRoom() {
        // A guest logs in and creates a room through the app's own API.
        val login = io { ServiceFactory.create(LoginApi::class.java).guestLogin(emptyMap()) }
        UserInfoService.saveToken(login.body!!.token!!)
        val room = io { ServiceFactory.createApi(RoomService2::class.java).createRoom(FormBody.Builder().build()) }.body!!
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val dialog = EditAnnouncementDialog().apply { arguments = bundleOf("ARG_ROOM_INFO" to room) }
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val content = dialog.requireDialog()
        content.findViewById<EditText>(R.id.et_content)!!.setText("Welcome, all")
        assertEquals("12/1000", content.findViewById<TextView>(R.id.tv_num_tip)!!.text.toString())

        content.findViewById<android.view.View>(R.id.btn_save)!!.performClick()
        val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (dialog.isAdded && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertFalse(dialog.isAdded)
        assertEquals("Welcome, all", server.backend().rooms[room.roomSystemId]!!.announcement)
    }
}
