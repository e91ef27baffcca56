package com.galviza.func.lantaren.ui.room.viewmodel

import com.galviza.audiolive.common.emoji.EmojiSvgaFactory

/** Called for each countdown value; enables debug emoji mode while the value is not zero. */
internal fun setHuDongStatueFlag(value: Long) {
    // Zero leaves the flag unchanged; the completion handler clears it.
    if (value != 0L) {
        EmojiSvgaFactory.debugEmojiMode = true
    }
}
