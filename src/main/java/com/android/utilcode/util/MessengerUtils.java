/*
 * Relays Bundles between processes through a bound Messenger service, and inside the process to
 * callbacks registered by key. Clients register under arg1 by sending what 0 with their replyTo
 * Messenger, unregister with what 1, and publish with what 2. A publish is copied to every
 * registered client and then handed to the listener whose key matches the bundle's
 * "MESSENGER_UTILS" string. Extras delivered through a start intent take the same publish path.
 * The listeners map is static, so every service instance in the process reads the same
 * registrations.
 */
package com.android.utilcode.util;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class MessengerUtils {

    /**
     * Callbacks keyed by the string a publishing bundle carries under "MESSENGER_UTILS". A key
     * with no entry means the message reaches remote clients only. ConcurrentHashMap lets other
     * threads register while the handler thread reads.
     */
    public static ConcurrentHashMap<String, MessageCallback> listeners = new ConcurrentHashMap<>();

    static {
        new HashMap<>();
    }

    public interface MessageCallback {

        void onMessageReceived(Bundle data);
    }

    public static class ServerService extends Service {

        public static final int DEFAULT_WHAT = 0;
        /**
         * Registered client Messengers keyed by the arg1 each sent with what 0. A second
         * registration with the same arg1 replaces the earlier Messenger.
         */
        public final ConcurrentHashMap<Integer, Messenger> clients = new ConcurrentHashMap<>();
        @SuppressLint("HandlerLeak")
        public final Handler handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case DEFAULT_WHAT:
                        clients.put(msg.arg1, msg.replyTo);
                        break;
                    // A publish goes to remote clients first and to the local listener only after
                    // every send has been attempted.
                    case DEFAULT_WHAT+2:
                        broadcast(msg);
                        dispatchToListener(msg);
                        break;
                    case DEFAULT_WHAT+1:
                        clients.remove(msg.arg1);
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };
        public final Messenger messenger = new Messenger(handler);

        /**
         * Needs both a data Bundle and a "MESSENGER_UTILS" string inside it. Without either, or
         * with no listener under that string, the message is dropped silently. The callback
         * receives the whole bundle, not just the key.
         */
        public final void dispatchToListener(Message msg) {
            Bundle data = msg.getData();
            if (data == null) {
                return;
            }
            String messengerUtils = data.getString("MESSENGER_UTILS");
            if (messengerUtils == null) {
                return;
            }
            MessageCallback messageCallback = listeners.get(messengerUtils);
            if (messageCallback != null) {
                messageCallback.onMessageReceived(data);
            }
        }

        /**
         * Each client gets its own copy from Message.obtain(msg), since a single Message object
         * can't be queued more than once. A RemoteException from one client is printed and the
         * loop carries on with the rest.
         */
        public final void broadcast(Message msg) {
            for (Messenger messenger : clients.values()) {
                if (messenger == null) {
                    continue;
                }
                try {
                    messenger.send(Message.obtain(msg));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            // Every binding client receives the same Messenger, so all of them talk to this one
            // handler.
            return messenger.getBinder();
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            // On Android 8.0 and later the service is promoted to the foreground with notification
            // id 1 on the default channel. The channel is created first because a notification
            // there needs an existing channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationUtils.ChannelConfig holder = NotificationUtils.ChannelConfig.DEFAULT_CHANNEL_CONFIG;
                ((NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE))
                        .createNotificationChannel(holder.getNotificationChannel());
                startForeground(1,
                        new NotificationCompat.Builder(Utils.getApp())
                                .setChannelId(holder.getNotificationChannel().getId())
                                .build());
            }
            if (intent != null) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // Start-intent extras become a what 2 publish whose replyTo is this service,
                    // so clients can answer it. It is delivered directly on the calling thread
                    // rather than queued through the handler.
                    Message message = Message.obtain(handler, DEFAULT_WHAT+2);
                    message.replyTo = this.messenger;
                    message.setData(bundle);
                    broadcast(message);
                    dispatchToListener(message);
                }
            }
            // After the process is killed, the system does not recreate the service unless new
            // start requests arrive.
            return START_NOT_STICKY;
        }
    }
}
