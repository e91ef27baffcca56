/*
 * A started, never-bound service that hands the FloatCallData parcel from each start intent to
 * FloatCallForeground.start, after registering a high-importance "Call" notification channel on
 * Android O and later.
 */
package com.galviza.func.match.service

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import com.galviza.framework.base.FwApp
import com.galviza.func.match.float_.FloatCallData
import floatcall.FloatCallForeground

class AudioChatService : Service() {

    companion object{
        val TAG = AudioChatService::class.java.simpleName
    }

    /**
     * Binding is not supported, so this service is only driven through startService or
     * startForegroundService intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Build and register the notification channel
            val channel = android.app.NotificationChannel(
                "Call", "Call", android.app.NotificationManager.IMPORTANCE_HIGH
            )
            NotificationManagerCompat.from(FwApp.appContext).createNotificationChannel(channel)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The intent may be null when the system restarts the service, in which case a null
        // FloatCallData is passed on.
        FloatCallForeground.start(this, intent?.getParcelableExtra<FloatCallData>("FloatCallData"))
        return super.onStartCommand(intent, flags, startId)
    }
}
