package com.galviza.func.lantaren.ui.room.c2c

import android.os.Looper
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.api2.ServiceFactory
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.soldaren.melnorix.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.LoginApi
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

// The backend stand-in's TLS server runs on the JDK's provider, which Conscrypt (first in line otherwise) breaks.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(application = FwApp::class)
class LantaRenC2cExitFragmentTest {

    private val app = ApplicationProvider.getApplicationContext<FwApp>()
    private val server = BackendServer().start(0)

    @Before
    fun logIn() {
        RouteNavigator.init(app)
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        val login = runBlocking(Dispatchers.IO) { ServiceFactory.create(LoginApi::class.java).guestLogin(emptyMap()) }
        UserInfoService.saveToken(login.body!!.token!!)
    }

    @After
    fun logOut() {
        UserInfoService.saveToken("")
        server.stop()
    }

    @Test
    fun theCallerWhoseMateHungUpSendsTheChosenFeedbackOnLeaving() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val page = RouteNavigator.build("/VoiceRoom/VoiceRoomC2cExitFragment").navigation() as Fragment
        page.arguments = bundleOf(LantaRenC2cFragment.ARGS_FINISH_TYPE to 1)
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertEquals(app.getString(R.string.she_finish_1v1), page.requireView().findViewById<TextView>(R.id.tv_you_finish)!!.text)

        page.requireView().findViewById<CheckBox>(R.id.rb_no)!!.isChecked = true
        host.pause().stop().destroy()
        val end = System.nanoTime() + Duration.ofSeconds(20).toNanos()
        while (server.backend().feedback.isEmpty() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(mapOf("evaluation" to "2", "id" to "", "type" to "2"), server.backend().feedback.single()["params"])
    }
}
