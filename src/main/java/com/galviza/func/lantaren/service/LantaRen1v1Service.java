/*
 * Foreground service for a 1v1 room that keeps a notification up while it runs. onCreate creates
 * the notification channel. Each non-null start builds a low-priority notification whose tap sends
 * ACTION_BACK_TO_ROOM_1V1 with the room id, limited to this app's package, for RoomReceiver to
 * handle.
 */
package com.galviza.func.lantaren.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.soldaren.melnorix.R;
import com.galviza.framework.base.FwApp;
import com.galviza.func.lantaren.utils.NotificationUtils;

public class LantaRen1v1Service extends Service {
    @Override
    public final void onCreate() {
        super.onCreate();

        // The notification below uses channel "LantaRen". Creating it here means it is set up
        // before any onStartCommand posts.
        NotificationUtils.createLantaRenChannel(this);
    }

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        // Start-only service: binding returns no binder.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips both the notification and the startForeground call.
        if (intent != null) {
            // A missing KEY_ROOM_ID is forwarded as -1; RoomReceiver's 1v1 branch does not read
            // the extra in any case.
            long roomId = intent.getLongExtra("KEY_ROOM_ID", -1);
            Intent roomIntent = new Intent("com.soldaren.melnorix.ACTION_BACK_TO_ROOM_1V1");
            // Setting the package limits delivery of the broadcast to this app's own receivers.
            roomIntent.setPackage(getPackageName());
            roomIntent.putExtra("EXTRA_ROOM_ID", roomId);
            // Request code 2 with FLAG_UPDATE_CURRENT means a later start reuses this
            // PendingIntent and replaces its room id extra. FLAG_IMMUTABLE keeps the wrapped
            // intent fixed for whoever fires it.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 2, roomIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Notification notification = new NotificationCompat.Builder(LantaRen1v1Service.this,
                    "LantaRen")
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setSmallIcon(R.drawable.ic_notification_small)
                    .setContentText(FwApp.a.getString(
                            R.string.notification_des_back_to_room))
                    .build();
            // The fixed id 999 means each start updates the same notification rather than adding
            // another one.
            startForeground(999,
                    notification);
        }

        return super.onStartCommand(intent, flags, startId);
    }

}
