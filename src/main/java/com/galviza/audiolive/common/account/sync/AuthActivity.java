/*
 * Looks up accounts of the app's account type, posts an AccountSyncTask to a background thread
 * only when there are none, then closes itself at once.
 */
package com.galviza.audiolive.common.account.sync;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.os.Bundle;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.utils.ThreadHelper;
import com.galviza.framework.base.FwApp;

import app.account.AccountSyncTask;

public class AuthActivity extends AccountAuthenticatorActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // create the account only when none of this type exists yet
        String accountType = getString(R.string.account_type);
        AccountManager accountManager = AccountManager.get(FwApp.instance);
        Account[] accounts = accountManager.getAccountsByType(accountType);
        boolean isExists = accounts.length > 0;
        if (!isExists) {
            // The task gets a reference to this activity but runs later, after finish below has
            // already been called.
            ThreadHelper.postBackground(new AccountSyncTask(AuthActivity.this));
        }

        // Reached on both branches, so the activity never stays open.
        finish();
    }
}
