package com.galviza.wallet

import android.os.Looper
import app.api2.HttpClients
import com.galviza.audiolive.common.user.UserInfoService
import org.robolectric.Shadows.shadowOf
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import testing.idleUntil
import java.time.Duration

/** Test host for the wallet and gift part: a backend stand-in the app points at, and a user logged in on it. */
class WalletTestHost {
    val server: BackendServer = BackendServer().start(0)
    val backend: Backend get() = server.backend()

    init {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
    }

    fun user(id: String, name: String = "User $id", coins: Long = 0): Backend.User = synchronized(backend) {
        backend.users.getOrPut(id) { Backend.User().apply { userId = id; userViewId = "v$id"; nickName = name; this.coins = coins } }
    }

    /** Logs [id] in as the app does after a login answer. */
    fun login(id: String, name: String = "User $id", coins: Long = 0): Backend.User {
        val u = user(id, name, coins)
        synchronized(backend) { backend.sessions["token-$id"] = id }
        UserInfoService.saveToken("token-$id")
        return u
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper, its clock moving with the wait, until [done] holds (the app's calls run on worker threads). */
    fun await(done: () -> Boolean): Boolean = idleUntil(Duration.ofMillis(20), done)

    fun stop() {
        server.stop()
        AppHosts.forgetCachedHosts()
    }
}
