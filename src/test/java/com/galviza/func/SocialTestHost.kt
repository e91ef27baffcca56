package com.galviza.func

import android.os.Looper
import app.api2.HttpClients
import org.robolectric.Shadows.shadowOf
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer

/** Test host for the social part (families, agencies, events, matching): a backend stand-in that the app is pointed at, and a wait on the main looper. */
class SocialTestHost {
    val server: BackendServer = BackendServer().start(0)
    val backend: Backend get() = server.backend()

    init {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
    }

    /** Idles the main looper until [done] holds (the app's calls run on worker threads). */
    fun until(done: () -> Boolean) {
        val end = System.nanoTime() + 20_000_000_000L // 20 s, for a loaded machine
        while (!done() && System.nanoTime() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    fun stop() {
        server.stop()
        AppHosts.forgetCachedHosts()
    }
}
