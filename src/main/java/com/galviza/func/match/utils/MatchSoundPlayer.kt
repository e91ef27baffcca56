package com.galviza.func.match.utils

import android.media.MediaPlayer

/**
 * The one ringtone player shared by the outgoing call (CallFragment), the incoming call screen
 * (CallResponseFragment), the in-app call-in overlay (CallInManager) and the ringing service
 * (CallResponseService). Whoever starts a ring sets [isNeedPlay] and prepares [player];
 * [PlayerPreparedListener] starts it only while [isNeedPlay] still holds, so a ring stopped before
 * the player was ready stays silent.
 */
object MatchSoundPlayer {
    @JvmStatic
    @Volatile
    var isNeedPlay: Boolean = false

    @JvmStatic
    var player: MediaPlayer? = null
}
