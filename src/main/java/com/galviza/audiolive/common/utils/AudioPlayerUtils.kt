package com.galviza.audiolive.common.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri

/**
 * One shared player for short voice clips (voice introductions). Callers pause or release
 * [mediaPlayer] themselves and clear [isPlaying] / [currentUrl] when they do.
 */
object AudioPlayerUtils {

    @JvmField
    var mediaPlayer: MediaPlayer? = null

    /** The URL the player holds; playing it again resumes the same player. */
    @JvmField
    var currentUrl: String? = null

    @JvmField
    @Volatile
    var isPlaying: Boolean = false

    /** Completion callback of the clip now held, told when another clip takes the player. */
    private var pendingComplete: (() -> Any?)? = null

    /**
     * Plays [url]: [onStart] once sound starts, [onComplete] when it ends, fails, or another clip
     * takes the player.
     */
    @JvmStatic
    fun play(context: Context, url: String, onStart: () -> Any?, onComplete: () -> Any?) {
        val held = mediaPlayer
        if (held != null && url == currentUrl) {
            try {
                held.start()
                isPlaying = true
                pendingComplete = onComplete
                onStart()
                return
            } catch (e: IllegalStateException) {
                // not prepared yet or released: start over below
            }
        }
        val replaced = pendingComplete
        pendingComplete = null
        held?.release()
        if (held != null) replaced?.invoke()

        val player = MediaPlayer()
        mediaPlayer = player
        currentUrl = url
        isPlaying = false
        pendingComplete = onComplete
        player.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build()
        )
        player.setOnPreparedListener {
            if (mediaPlayer === it) {
                it.start()
                isPlaying = true
                onStart()
            }
        }
        player.setOnCompletionListener {
            if (mediaPlayer === it) {
                isPlaying = false
                pendingComplete = null
                onComplete()
            }
        }
        player.setOnErrorListener { mp, _, _ ->
            if (mediaPlayer === mp) finishWithError(mp, onComplete)
            true
        }
        try {
            player.setDataSource(context, Uri.parse(url))
            player.prepareAsync()
        } catch (e: Exception) {
            finishWithError(player, onComplete)
        }
    }

    private fun finishWithError(player: MediaPlayer, onComplete: () -> Any?) {
        isPlaying = false
        currentUrl = null
        mediaPlayer = null
        pendingComplete = null
        player.release()
        onComplete()
    }
}
