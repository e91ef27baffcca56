/*
 * Exposes a sync adapter that does no work to the system sync framework. onCreate builds one
 * SyncAdapter under syncLock and shares it across every instance of this service. onBind then
 * returns that adapter's binder, which works because Android runs onCreate before onBind.
 */
package com.galviza.audiolive.common.account.sync;

import android.accounts.Account;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class AccountSyncService extends Service {
    /**
     * Guards the one-time creation of syncAdapter so two service instances starting together still
     * share one adapter.
     */
    public static final Object syncLock = new Object();
    // shared by all service instances, created once in onCreate
    public static SyncAdapter syncAdapter;

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        synchronized (syncLock) {
            if (syncAdapter == null) {
                // Built with the application context so the shared adapter does not keep this
                // service instance reachable; autoInitialize true lets the base class answer
                // initialize sync requests itself.
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    public static final class SyncAdapter extends AbstractThreadedSyncAdapter {

        public SyncAdapter(Context context, boolean autoInitialize) {
            super(context, autoInitialize);
        }

        /**
         * Leaves syncResult untouched, so every sync ends with no errors reported.
         */
        @Override
        public final void onPerformSync(Account account, Bundle extras,
                                  String authority, ContentProviderClient provider, SyncResult syncResult) {
            // nothing is synced, the adapter only keeps the account alive
            Object lock = syncLock;
        }
    }
}
