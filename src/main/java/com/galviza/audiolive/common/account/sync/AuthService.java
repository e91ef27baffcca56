/*
 * Hands the system the binder of an AccountAuthenticator built in onCreate with this service; the
 * framework calls onCreate before onBind, so the field is set when onBind reads it.
 */
package com.galviza.audiolive.common.account.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import account.auth.AccountAuthenticator;

public class AuthService extends Service {
    public AccountAuthenticator authenticator;

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        authenticator = new AccountAuthenticator(this);
    }

}
