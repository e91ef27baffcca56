package com.galviza.audiolive.common.lisenter

/**
 * A banner that its host page drives: auto-loop started when the page shows and stopped when it
 * hides, and the show report of the current banner.
 */
interface BannerControllerListener {
    fun startLoop()

    fun stopLoop()

    fun reportBannerEvent()
}
