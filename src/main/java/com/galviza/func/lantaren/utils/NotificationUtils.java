/*
 * Creates the low-importance LantaRen notification channel and puts a service in the foreground
 * with a notification whose tap sends a back-to-room broadcast, limited to this app's package,
 * carrying a room id. On API 26 and later the channel must be created first, because both
 * notifications use that channel id. Both show methods build the same notification under id 999,
 * and one adds a media-playback foreground service type, so a later call replaces the earlier
 * notification.
 */
package com.galviza.func.lantaren.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ServiceCompat;

import app.logging.AppLogger;

import com.soldaren.melnorix.R;
import com.galviza.framework.base.FwApp;

public final class NotificationUtils {

    public static void createLantaRenChannel(Service service) {
        // NotificationChannel exists only from API 26; older releases take no channel.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel("LantaRen", "LantaRen", NotificationManager.IMPORTANCE_LOW);
            NotificationManagerCompat from = NotificationManagerCompat.from(service);
            from.createNotificationChannel(channel);
        }
    }

    public static void showBackToRoomNotification(Service service, long j) {
        Intent intent = new Intent("com.soldaren.melnorix.ACTION_BACK_TO_ROOM");
        intent.setPackage(service.getPackageName());
        intent.putExtra("EXTRA_ROOM_ID", j);
        // Request code 1 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
        // extras, so after calls for rooms 5 then 8 a tap delivers room 8; FLAG_IMMUTABLE stops
        // the receiving side from changing it.
        PendingIntent broadcast = PendingIntent.getBroadcast(service, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        try {
            service.startForeground(999, new NotificationCompat.Builder(service, "LantaRen").setContentIntent(broadcast).setPriority(NotificationCompat.PRIORITY_LOW).setSmallIcon(R.drawable.ic_notification_small).setContentText(FwApp.instance.getString(R.string.notification_des_back_to_room)).build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showBackToRoomNotificationWithType(Service service, long j) {
        try {
            Intent intent = new Intent("com.soldaren.melnorix.ACTION_BACK_TO_ROOM");
            intent.setPackage(service.getPackageName());
            intent.putExtra("EXTRA_ROOM_ID", j);
            PendingIntent broadcast = PendingIntent.getBroadcast(service, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // ServiceCompat applies the service type only where the platform supports typed
            // foreground services; any Throwable is logged, not rethrown.
            ServiceCompat.startForeground(service, 999, new NotificationCompat.Builder(service, "LantaRen").setContentIntent(broadcast).setPriority(NotificationCompat.PRIORITY_LOW).setSmallIcon(R.drawable.ic_notification_small).setContentText(FwApp.instance.getString(R.string.notification_des_back_to_room)).build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } catch (Throwable th) {
            AppLogger.error("NotificationUtils", "startForegroundWithType error:" + th.getMessage(), th);
        }
    }
}
