package com.galviza.audiolive.common.utils

/**
 * Process-wide values worked out once: [current] is the app's signing-certificate SHA-1
 * fingerprint ("AA:BB:...:"), filled at the first session start and sent with session reports.
 */
object GlobalState {
    @JvmField
    @Volatile
    var current: String? = null
}
