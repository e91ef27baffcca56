package com.netease.caipiao.dcsdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.netease.caipiao.dcsdk.utils.NetUtils;

/**
 * Keeps netWorkOK up to date from connectivity broadcasts (registered by Sprite at start). While it is
 * false EventReporter only caches events to disk; when the network comes back the disk cache is sent.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    public static volatile boolean netWorkOK = true;

    private final Runnable onConnected;

    public ConnectivityReceiver(Runnable onConnected) {
        this.onConnected = onConnected;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean wasOk = netWorkOK;
        netWorkOK = NetUtils.isNetworkAvailable(context);
        if (netWorkOK && !wasOk && onConnected != null) {
            onConnected.run();
        }
    }
}
