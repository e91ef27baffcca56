package com.galviza.audiolive.common.utils

/**
 * Whether the gift animations have been downloaded in this process; the main screen starts the
 * download only while this is false, and the downloader sets it once all are stored.
 */
object GiftPreload {
    @JvmField
    @Volatile
    var isPreloaded: Boolean = false
}
