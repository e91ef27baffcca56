package com.galviza.func.match.utils

import android.media.MediaPlayer

/**
 * Starts the shared ringtone once it is prepared, unless the ring was stopped meanwhile.
 */
class PlayerPreparedListener : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        if (!MatchSoundPlayer.isNeedPlay) return
        try {
            mp?.start()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
