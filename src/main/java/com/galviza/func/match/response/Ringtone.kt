package com.galviza.func.match.response

import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.galviza.framework.base.FwApp

/**
 * The incoming-call alert: the device's default ringtone, optionally with a repeating vibration.
 * CallInManager starts it a second after the call banner shows and stops it when the call ends.
 */
class Ringtone private constructor() {

    private var ringtone: android.media.Ringtone? = null
    private var vibrating = false

    /** Rings and vibrates (pattern: 1 s on, 1 s off, repeated). */
    fun startVibrateRingTone() {
        startRingTone()
        val vibrator = FwApp.appContext.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        val pattern = longArrayOf(0, 1000, 1000)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, 0))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(pattern, 0)
        }
        vibrating = true
    }

    /** Plays the default ringtone; a ringtone already playing keeps going. */
    fun startRingTone() {
        if (ringtone?.isPlaying == true) return
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE) ?: return
        ringtone = RingtoneManager.getRingtone(FwApp.appContext, uri)?.apply {
            audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            play()
        }
    }

    /** Stops the sound and the vibration. */
    fun stop() {
        ringtone?.stop()
        ringtone = null
        if (vibrating) {
            (FwApp.appContext.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.cancel()
            vibrating = false
        }
    }

    companion object {
        @JvmStatic
        val instance: Ringtone by lazy { Ringtone() }
    }
}
