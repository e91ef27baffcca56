/*
 * Drives the on-device circle tool. showNotification registers one broadcast receiver for the
 * "datacollection_circle" action and posts two toggle notifications whose taps broadcast that
 * action back with a "from" extra, and cancelNotification undoes both. The circle entry points
 * wrap a tapped view into a CircleInfo and, depending on FloatingFrame.state, show a full-screen
 * dialog with either a KVCLayout or a ViewLayout; showSnapshotDialog shows a screenshot layout the
 * same way. Every dialog-showing path dismisses the current dialog before creating the next, so at
 * most one dialog opened here stays visible.
 */
package com.netease.caipiao.dcsdk.circle;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.h;
import androidx.core.app.NotificationCompat;

import com.netease.caipiao.dcsdk.SnapshotManager;
import com.netease.caipiao.dcsdk.Sprite;
import com.netease.caipiao.dcsdk.callback.type.ViewPath;
import com.netease.caipiao.dcsdk.circle.type.CircleInfo;
import com.netease.caipiao.dcsdk.circle.ui.FloatingFrame;
import com.netease.caipiao.dcsdk.circle.ui.KVCLayout;
import com.netease.caipiao.dcsdk.circle.ui.ScreenShotLayout;
import com.netease.caipiao.dcsdk.circle.ui.ViewLayout;
import com.netease.caipiao.dcsdk.circle.widget.FullScreenDialog;
import com.netease.caipiao.dcsdk.event.EventType;
import com.netease.caipiao.dcsdk.receiver.CircleReceiver;

public class CircleAgent {

    /**
     * Last dialog created by any method here; it is kept after dismissal, so dismissDialog checks
     * isShowing and not only null.
     */
    private static FullScreenDialog dialog;

    /**
     * Set when showNotification creates the receiver and cleared by cancelNotification; it
     * prevents a second registration and tells cancelNotification there is something to
     * unregister.
     */
    private static CircleReceiver circleReceiver;

    private CircleAgent() {
    }

    /**
     * Does nothing unless a receiver exists and an application context is available. Nulling the
     * field lets a later showNotification register afresh, and cancelAll removes every
     * notification this app has posted, not only the two toggles.
     */
    public static void cancelNotification() {
        if (circleReceiver != null) {
            Context context = Sprite.getInstance().getApplicationContext();
            if (context != null) {
                context.unregisterReceiver(circleReceiver);
                circleReceiver = null;
                NotificationManager notificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
            }
        }
    }

    /**
     * Shortcut for circling a view with no custom path.
     */
    public static void circle(View view, EventType eventType) {
        circle(view, null, eventType);
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Can be called again: the receiver is created only once, and notify with the same ids 1 and 2
     * replaces the existing toggles instead of adding new ones.
     */
    public static void showNotification() {
        Application applicationContext = Sprite.getInstance().getApplicationContext();
        if (applicationContext != null) {
            if (circleReceiver == null) {
                circleReceiver = new CircleReceiver();
                if (Build.VERSION.SDK_INT >= 34) {
                    h.o(applicationContext, circleReceiver, new IntentFilter("datacollection_circle"));
                } else {
                    applicationContext.registerReceiver(circleReceiver, new IntentFilter("datacollection_circle"));
                }
            }
            NotificationManager notificationManager = (NotificationManager) applicationContext
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from API 26; the id matches the one passed to both
            // builders below.
            if (Build.VERSION.SDK_INT >= 26) {
                notificationManager.createNotificationChannel(new NotificationChannel("datacollection_circle",
                        "Circle", NotificationManager.IMPORTANCE_DEFAULT));
            }

            // create KVC switch
            Intent kvcIntent = new Intent("datacollection_circle");
            // Restricting the intent to this package keeps the broadcast inside the app; the
            // "from" extra is 2 for the KVC toggle and 1 for the view toggle, which is how the
            // receiver tells them apart.
            kvcIntent.setPackage(applicationContext.getPackageName());
            kvcIntent.putExtra("from", 2);
            NotificationCompat.Builder kvcNotification = new NotificationCompat.Builder(applicationContext, "datacollection_circle");
            // Request codes 1 and 2 keep the two PendingIntents distinct: both intents share
            // action and package and differ only in extras, which PendingIntent matching ignores,
            // so with FLAG_UPDATE_CURRENT a shared code would make both notifications send the
            // last extra.
            kvcNotification.setContentTitle("KVC功能开关").setContentText("点击以打开/关闭KVC")
                    .setContentIntent(PendingIntent.getBroadcast(applicationContext, 1, kvcIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT).setAutoCancel(false).setOngoing(false)
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE).setSmallIcon(android.R.drawable.btn_star);
            notificationManager.notify(1, kvcNotification.build());

            // create view circle switch
            Intent viewIntent = new Intent("datacollection_circle");
            viewIntent.setPackage(applicationContext.getPackageName());
            viewIntent.putExtra("from", 1);
            NotificationCompat.Builder viewNotification = new NotificationCompat.Builder(applicationContext, "datacollection_circle");
            viewNotification.setContentTitle("View采集功能开关").setContentText("点击以打开/关闭View采集")
                    .setContentIntent(PendingIntent.getBroadcast(applicationContext, 2, viewIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT).setAutoCancel(false).setOngoing(false)
                    .setDefaults(NotificationCompat.DEFAULT_VIBRATE).setSmallIcon(android.R.drawable.btn_star);
            notificationManager.notify(2, viewNotification.build());
        }
    }

    /**
     * Replaces any open dialog with a full-screen screenshot of the current activity; with no
     * current activity or a null snapshot the old dialog is still dismissed and nothing new is
     * shown.
     */
    public static void showSnapshotDialog() {
        dismissDialog();
        Activity activity = Sprite.getInstance().getCurrentActivity();
        if (activity != null) {
            Bitmap bitmap = SnapshotManager.getInstance().takeSnap(activity);
            if (bitmap != null) {
                dialog = new FullScreenDialog(activity);
                dialog.setContentView(new ScreenShotLayout(activity, bitmap));
                dialog.show();
            }
        }
    }

    /**
     * The custom path is set only when non-null, so a null viewPath leaves CircleInfo as built
     * from the view and event type.
     */
    public static void circle(View view, ViewPath viewPath, EventType eventType) {
        CircleInfo circleInfo = new CircleInfo(view, eventType);
        if (viewPath != null) {
            circleInfo.setCustomViewPath(viewPath);
        }
        circle(circleInfo);
    }

    /**
     * The dialog content follows FloatingFrame.state at call time; any state other than 5, 6, 11
     * or 12, or no current activity, leaves the screen without a dialog because the previous one
     * was already dismissed.
     */
    private static void circle(CircleInfo circleInfo) {
        dismissDialog();
        Activity activity = Sprite.getInstance().getCurrentActivity();
        if (activity != null) {
            switch (FloatingFrame.state) {
                // KVC states
                case 5:
                case 6:
                    dialog = new FullScreenDialog(activity);
                    dialog.setContentView(new KVCLayout(activity, circleInfo));
                    dialog.show();
                    break;
                // view circle states
                case 11:
                case 12:
                    dialog = new FullScreenDialog(activity);
                    dialog.setContentView(new ViewLayout(activity, circleInfo));
                    dialog.show();
                    break;
            }
        }
    }

}
