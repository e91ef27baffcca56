package com.galviza.func.lantaren.ui.room.viewmodel

import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.emoji.EmojiSvgaFactory

/** Called on onCompletion: disables debug emoji mode and logs. */
internal fun onHuDongStatueCompletion() {
    // Undoes the flag set by setHuDongStatueFlag once the countdown ends.
    EmojiSvgaFactory.debugEmojiMode = false
    Log.d("InteractEmojiInfo", "clearHuDongStatueJob onCompletion")
}
