package com.galviza.audiolive.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import app.api2.HttpClients
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.ui.create.CreateRoomActivity
import com.soldaren.melnorix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.spark.apkplug.framework.FrameworkFactory
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import java.time.Duration

/** The Home (room) tab of the main screen, as a logged-in member sees it. */
@RunWith(RobolectricTestRunner::class)
class RoomFragmentTest {

    private val server = BackendServer().start(0)

    @After
    fun stop() {
        UserInfoService.clearUserInfo()
        // Posted work from clearUserInfo runs before the framework and the server go away.
        shadowOf(Looper.getMainLooper()).idle()
        FrameworkFactory.getInstance().shutdown()
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    private fun nextStarted(className: String, seconds: Long = 20): Intent? {
        val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Intents for other classes are removed here and dropped; only an intent of the wanted
            // class is returned.
            val i = shadowOf(FwApp.app).nextStartedActivity
            if (i?.component?.className == className) return i
            // The thread sleeps only when the queue was empty, so a backlog of other intents is
            // cleared without delay.
            if (i == null) Thread.sleep(20)
        }
        return null
    }

    @Test
    fun aMemberWithoutARoomTapsCreateAndSearchOnTheHomeTab() {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        synchronized(server.backend()) {
            server.backend().users["u9"] = Backend.User().apply { userId = "u9"; userViewId = "909"; nickName = "Lina"; gender = 0 }
            server.backend().sessions["token-u9"] = "u9"
        }
        UserInfoService.saveToken("token-u9")
        UserInfoService.refreshUserInfo()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() requires exactly one RoomFragment among the top-level fragments right after
        // setup.
        val home = main.supportFragmentManager.fragments.filterIsInstance<RoomFragment>().single()

        // The button works once the backend has answered that the member has no room yet.
        var created: Intent? = null
        for (i in 1..20) {
            home.requireView().findViewById<View>(R.id.btn_create_room)!!.performClick()
            // A null result from the 1 s wait moves on to the next click; after 20 misses
            // `created` stays null and the assertion below fails.
            created = nextStarted(CreateRoomActivity::class.java.name, 1) ?: continue
            break
        }
        assertEquals(CreateRoomActivity::class.java.name, created?.component?.className)

        home.requireView().findViewById<View>(R.id.btn_search)!!.performClick()
        // The search screen opens as EmptyHolderActivity with a route extra, and the default 20 s
        // wait applies.
        val search = nextStarted("com.melnorix.user.ui.activity.EmptyHolderActivity")
        assertEquals("/user/SearchFragment", search?.getStringExtra("routerStr"))
    }
}
