/*
 * Room notification service: each non-null start stores the room id and posts a back-to-room
 * notification through NotificationUtils. It picks the notification variant by Android version and
 * microphone permission.
 */
package com.galviza.func.lantaren.service;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.galviza.audiolive.common.utils.PermissionChecker;
import com.galviza.func.lantaren.utils.NotificationUtils;

public class LantaRenService extends Service {

    /**
     * Last room id received, or -1 when the extra was absent. A null intent leaves the previous
     * value in place.
     */
    public long roomId;

    private static final int DEFAULT_FLAG = -1;

    @Override
    public final void onCreate() {
        super.onCreate();

        NotificationUtils.createLantaRenChannel(this);
    }

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            roomId = intent.getLongExtra("KEY_ROOM_ID", DEFAULT_FLAG);

            /*的确有可能权限没有开启*/
            int targetVersion = android.os.Build.VERSION_CODES.Q;
            // On Android 10 (Q) or later without RECORD_AUDIO, the typed variant is used. For
            // example, API 33 with the permission granted, or any API below 29, takes the plain
            // variant.
            if (android.os.Build.VERSION.SDK_INT >= targetVersion
                    && !PermissionChecker.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
                NotificationUtils.showBackToRoomNotificationWithType(this, roomId);
            } else {
                NotificationUtils.showBackToRoomNotification(this, roomId);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
