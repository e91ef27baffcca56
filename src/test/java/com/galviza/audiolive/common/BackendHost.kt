package com.galviza.audiolive.common

import app.api2.HttpClients
import stubs.backend.AppHosts
import stubs.backend.BackendServer

/** Test host: a fresh backend stand-in with the app pointed at it, as the start command does. */
class BackendHost {
    val server = BackendServer().start(0)
    val backend get() = server.backend()

    init {
        AppHosts.pointAt(server)
        AppHosts.forgetCachedHosts()
        HttpClients.apiClient = null; HttpClients.defaultClient = null
    }

    fun close() {
        server.stop()
        AppHosts.forgetCachedHosts()
    }
}
