/*
 * Keeps a single app-wide broadcast receiver that tracks the current network name. The first
 * getInstance call builds it, reads the name from NetUtils, and registers it on the application
 * context for connectivity-change broadcasts. Each later broadcast re-reads the name into
 * networkName, which readers can poll.
 */
package com.galviza.audiolive.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.caipiao.dcsdk.utils.NetUtils;
import com.galviza.framework.base.FwApp;

public class ConnectivityMonitor extends BroadcastReceiver {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built monitor.
     */
    public static volatile ConnectivityMonitor instance;
    public volatile String networkName = "";

    private ConnectivityMonitor() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) FwApp.a.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            activeNetworkInfo.isConnectedOrConnecting();
        }
        this.networkName = NetUtils.getNetworkName();
        FwApp.a.registerReceiver(this, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    public static ConnectivityMonitor getInstance() {
        if (instance == null) {
            synchronized (ConnectivityMonitor.class) {
                // The second check under the lock keeps racing threads from building and
                // registering two receivers.
                if (instance == null) {
                    instance = new ConnectivityMonitor();
                }
            }
        }
        return instance;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        intent.getBooleanExtra("noConnectivity", false);
        this.networkName = NetUtils.getNetworkName();
    }
}
