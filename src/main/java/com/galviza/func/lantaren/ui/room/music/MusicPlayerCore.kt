package com.galviza.func.lantaren.ui.room.music

import com.galviza.framework.base.FwApp
import com.tencent.trtcvoiceroom.model.TRTCVoiceRoom

/**
 * The room's background-music player: the track that RoomMusicViewModel starts in the voice room's
 * audio effect manager (always under music id 1, so a new track replaces the old one). The player
 * page seeks it directly while the view model keeps the playlist and the play state.
 */
class MusicPlayerCore private constructor() {

    /** States of the current track as the player page shows them. */
    enum class PlaybackState {
        STATE_IDLE,
        STATE_BUFFERING,
        STATE_READY,
        STATE_ENDED,
    }

    /** Moves the current track to [positionMs]; positions past Int range are clamped. */
    fun seekTo(positionMs: Long) {
        val manager = TRTCVoiceRoom.sharedInstance(FwApp.getContext()).audioEffectManager ?: return
        manager.seekMusicToPosInMS(MUSIC_ID, positionMs.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt())
    }

    companion object {
        /** The music id RoomMusicViewModel plays every track under. */
        const val MUSIC_ID = 1

        private val holder by lazy { MusicPlayerCore() }

        @JvmStatic
        fun getInstance(): MusicPlayerCore = holder
    }
}
