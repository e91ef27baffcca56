package com.galviza.func

import app.api2.HttpClients
import stubs.backend.AppHosts
import stubs.backend.Backend
import stubs.backend.BackendServer
import testing.idleUntil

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
    fun until(done: () -> Boolean) { idleUntil(done = done) }

    fun stop() {
        server.stop()
        AppHosts.forgetCachedHosts()
    }
}
