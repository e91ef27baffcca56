/*
 * Queues messages onto a single background HandlerThread named "error_log", which starts once when
 * the class loads. sendData therefore returns at once, and sendDataSync runs off the caller's
 * thread in the order the messages were posted.
 */
package com.netease.plugin.webcontainer.utils;

import android.os.Handler;
import android.os.HandlerThread;

public class ServerLog {

    static Handler handler;

    static{
        HandlerThread ht = new HandlerThread("error_log");
        ht.start();

        handler = new Handler(ht.getLooper());
    }

    public static void sendData(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                sendDataSync(message);
            }
        });
    }

    private static void sendDataSync(String data) {
    }
}
