package com.melnorix.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.api2.HttpClients
import app.api2.ServiceFactory
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.melnorix.user.ui.activity.EmptyHolderActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import testing.idleUntil
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.LoginApi

/** Test host for the user part: a backend stand-in with a logged-in user, and the routed-fragment host as the app opens it. */
class UserTestHost {
    val server: BackendServer = BackendServer().start(0)
    val backend: Backend get() = server.backend()
    val app: BaseAPP = ApplicationProvider.getApplicationContext()

    init {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
    }

    fun user(id: String, name: String = "User $id"): Backend.User = synchronized(backend) {
        backend.users.getOrPut(id) { Backend.User().apply { userId = id; userViewId = "v$id"; nickName = name; gender = 1 } }
    }

    /** Logs [id] in as the app does after a login answer. */
    fun login(id: String): Backend.User {
        val u = user(id)
        synchronized(backend) { backend.sessions["token-$id"] = id }
        UserInfoService.saveToken("token-$id")
        UserInfoService.updateUserInfo(UserInfo().apply { userId = id; nickName = u.nickName })
        return u
    }

    /** Logs [name] in through the app's login API as the Google sign-in does (provider 2), creating the account on its first login. */
    fun signIn(name: String): String {
        val login = io { ServiceFactory.create(LoginApi::class.java).thirdLogin("google-$name", 2, name, null, null, null) }.body!!
        UserInfoService.saveToken(login.token!!)
        UserInfoService.updateUserInfo(login)
        return login.userId!!
    }

    /** Runs one of the app's API calls off the main thread, as the signed-in user. */
    fun <T> io(call: suspend () -> T) = runBlocking(Dispatchers.IO) { call() }

    fun open(route: String, extras: Intent.() -> Unit = {}): FragmentActivity {
        val intent = Intent(app, EmptyHolderActivity::class.java).putExtra("routerStr", route).apply(extras)
        return Robolectric.buildActivity(EmptyHolderActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Starts the activity the app's last navigation asked for (ARouter starts it from a worker thread). */
    fun <T : Activity> started(cls: Class<T>): T {
        var intent: Intent? = null
        check(await { intent = shadowOf(app).nextStartedActivity; intent != null })
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A user's pause between two taps (FastClickChecker drops taps closer than 0.5 s). */
    fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Idles the main looper until [done] holds (the app's calls run on worker threads). */
    fun await(done: () -> Boolean): Boolean {
        // The main looper's clock moves with the wait, so the app's delayed posts and coroutine delays come due.
        idle()
        return idleUntil(Duration.ofMillis(20), done)
    }

    fun stop() {
        server.stop()
        AppHosts.forgetCachedHosts()
    }
}
