package com.galviza.func.lantaren

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.api2.HttpClients
import app.api2.ServiceFactory
import app.api3.RoomService2
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RoomInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.LoginApi
import okhttp3.FormBody
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.widget.TextView
import app.router.ServiceRouter
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.soldaren.melnorix.R
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import router.RouteNavigator
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom
import com.galviza.audiolive.common.data.UserInfo
import stubs.backend.AppHosts
import stubs.backend.BackendServer
import testing.idleUntil
import testing.idleUntilAnswered
import java.time.Duration

/** Test host for the room tests: routes loaded as App does, a fresh backend stand-in (and IM server), a guest (or, with [member], a Google user) logged in owning one room. */
class RoomOwner(createRoom: Boolean = true, member: Boolean = false) {
    val app = ApplicationProvider.getApplicationContext<FwApp>()
    val server = BackendServer().start(0)
    val backend get() = server.backend()
    val room: RoomInfo?
    val userId: String
    var opened: ActivityController<LantaRenActivity>? = null
        private set

    init {
        // The IM stand-in's server runs in this process and outlives a test: like the new backend, it starts with no room groups.
        val store = V2TIMManager::class.java.getDeclaredField("store").apply { isAccessible = true }.get(V2TIMManager.getInstance())
        (store.javaClass.getDeclaredField("groups").apply { isAccessible = true }.get(store) as MutableMap<*, *>).clear()
        RouteNavigator.init(app)
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        val api = ServiceFactory.create(LoginApi::class.java)
        val login = io { if (member) api.thirdLogin("google-owner", 2, null, null, null, null) else api.guestLogin(emptyMap()) }.body!!
        UserInfoService.saveToken(login.token!!)
        UserInfoService.updateUserInfo(login)
        userId = login.userId!!
        room = if (createRoom) io { ServiceFactory.createApi(RoomService2::class.java).createRoom(FormBody.Builder().build()) }.body else null
    }

    fun close() {
        opened?.get()?.takeIf { !it.isDestroyed }?.let { opened!!.pause().stop().destroy() }
        V2TIMManager.getInstance().loginUser?.takeIf { it != userId }?.let { V2TIMManager.getInstance().login(userId, "sig", null) } // back from switchTo
        UserInfoService.saveToken("")
        server.stop()
    }

    /** Enters the host's room as the app does (from [source]) and sets up the room screen it starts; close() tears it down. */
    fun openRoom(source: String): LantaRenActivity = openStarted(enterRoom(source))

    /** Enters the host's room as the app does (from [source]): its entry check, then the room screen's intent. */
    fun enterRoom(source: String): Intent {
        ServiceRouter.findService(EnterRoomService::class.java)!!.enterRoom(app, room!!.roomSystemId, source)
        return nextStarted()
    }

    /** Sets up the room screen of [started] (by default the one the app started last: a link's, a list's); close() tears it down. */
    fun openStarted(started: Intent = nextStarted()): LantaRenActivity = Robolectric.buildActivity(LantaRenActivity::class.java, started).setup().also { opened = it }.get()

    /** Sends [json] to the room group [roomId] as [sender] (the server, another user); the host's IM login comes back after. */
    fun sendToRoomGroup(roomId: String, json: String, sender: String) {
        val im = V2TIMManager.getInstance()
        im.login(sender, "sig", null)
        im.joinGroup(roomId, "", null)
        val messages = V2TIMManager.getMessageManager()
        messages.sendMessage(messages.createCustomMessage(json.toByteArray()), null, roomId, 0, false, null, null)
        im.login(userId, "sig", null)
    }

    /** Another user, signed up as a guest on the device [device] as the app does there; the host stays logged in here. */
    fun otherUser(device: String) = io { ServiceFactory.create(LoginApi::class.java).guestLogin(mapOf("deviceId" to device)) }.body!!

    /** The app now runs on [user]'s own device: a voice-room engine of their own (the host's stays in its room), and they sign in, the app logging IM in as them. */
    fun switchTo(user: UserInfo) {
        // The requests the app sent as the current user are answered first: one still out when the token is cleared is
        // answered "not logged in", on which the app logs out again and keeps IM logged out for the user who signs in next.
        idleUntilAnswered()
        TRTCVoiceRoom.destroySharedInstance()
        UserInfoService.clearUserInfo()
        waitUntil { V2TIMManager.getInstance().loginUser == null }
        UserInfoService.saveToken(user.token!!)
        UserInfoService.updateUserInfo(user)
        waitUntil { V2TIMManager.getInstance().loginUser == user.userId }
    }

    /** Sends [text] to the host's user as [sender] (another user) through IM; the host's IM login comes back after. */
    fun sendToMe(text: String, sender: String) {
        val im = V2TIMManager.getInstance()
        im.login(sender, "sig", null)
        val messages = V2TIMManager.getMessageManager()
        messages.sendMessage(messages.createTextMessage(text), userId, null, 0, false, null, null)
        im.login(userId, "sig", null)
    }

    fun <T> io(call: suspend () -> T) = runBlocking(Dispatchers.IO) { call() }

    fun waitUntil(done: () -> Boolean) = idleUntil(Duration.ofMillis(100), done)

    /** The text of the app's last toast (ToastUtils2 shows it in its own layout). */
    fun lastToast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

    fun nextStarted(): Intent {
        var started: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }
}
