package com.galviza.audiolive.fragment

import android.os.Looper
import app.api2.HttpClients
import com.galviza.audiolive.common.user.UserInfoService
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import testing.idleUntil
import java.time.Duration

/** Test host for the matching pages: a backend stand-in with the users given, the first of them logged in (with [newUserType], if given, as the attribution gave it). */
class MatchTestHost(vararg ids: String, newUserType: String? = null) {
    val server: BackendServer = BackendServer().start(0)

    init {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
        synchronized(server.backend()) {
            ids.forEachIndexed { i, id ->
                server.backend().users[id] = Backend.User().apply { userId = id; nickName = "User $id"; gender = 2 - i % 2 }
                server.backend().sessions["token-$id"] = id
            }
            server.backend().users[ids[0]]!!.newUserType = newUserType
        }
        UserInfoService.saveToken("token-${ids[0]}")
        UserInfoService.refreshUserInfo()
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) } // the device's decoder: the pages' sounds
    }

    fun stop() {
        UserInfoService.clearUserInfo()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        server.stop()
        AppHosts.forgetCachedHosts()
    }

    /** Runs the main looper in bounded steps (the matching pages' animations repeat forever) until [done] or 20 s. */
    fun waitFor(done: () -> Boolean) { idleUntil(Duration.ofMillis(200), done) }
}
