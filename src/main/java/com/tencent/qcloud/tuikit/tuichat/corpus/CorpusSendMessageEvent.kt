/*
 * A bus event that asks for a corpus entry to be sent as a message. The type picks text, voice or
 * image, and the fields for that type carry the content.
 */
package com.tencent.qcloud.tuikit.tuichat.corpus

import app.util2.RxBus

class CorpusSendMessageEvent(
    val type: Int,
    val text: String? = null,
    val picPath: String? = null,
    val audioPath: String? = null,
    val audioDuration: Int = 0,
    val id: String? = null,
) : RxBus.BusEvent() {
    companion object {
        const val TYPE_TEXT = 0
        const val TYPE_VOICE = 1
        const val TYPE_IMAGE = 2
    }
}
