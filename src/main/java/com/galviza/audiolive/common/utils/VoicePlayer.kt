/*
 * Plays one voice clip at a time through a single shared MediaPlayer and remembers which url it
 * last loaded.
 */
package com.galviza.audiolive.common.utils

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import java.io.File
import java.io.FileInputStream

object VoicePlayer {

    var mediaPlayer: MediaPlayer? = null
    var currentUrl: String? = null
    var active = false

    fun play(context: Context, url: String, onStart: () -> Any?, onStop: () -> Any?) {
        active = true
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer()
        }
        // A new url stops and resets the player before loading. The same url skips loading and
        // resumes at once, calling onStart directly.
        if (url != currentUrl) {
            mediaPlayer?.stop()
            mediaPlayer?.reset()
        }
        // Listeners are replaced on every call, so only the latest callbacks fire.
        mediaPlayer?.setOnPreparedListener {
            onStart.invoke()
            mediaPlayer?.start()
        }
        mediaPlayer?.setOnCompletionListener {
            onStop.invoke()
        }
        if (url == currentUrl) {
            onStart.invoke()
            mediaPlayer?.start()
            return
        }
        // Urls starting with "http" are streamed, and anything else is opened as a local file
        // path.
        if (url.startsWith("http")) {
            try {
                mediaPlayer?.setDataSource(context, Uri.parse(url))
                mediaPlayer?.prepareAsync()
            } catch (e: Exception) {
                // onStop is called on failure, and currentUrl is cleared.
                currentUrl = null
                onStop.invoke()
                return
            }
        } else {
            try {
                FileInputStream(File(url)).use { mediaPlayer?.setDataSource(it.fd) }
                mediaPlayer?.prepareAsync()
            } catch (e: Exception) {
                currentUrl = null
                onStop.invoke()
                return
            }
        }
        // currentUrl is set once preparation has been requested, before the player is actually
        // prepared.
        currentUrl = url
    }
}
