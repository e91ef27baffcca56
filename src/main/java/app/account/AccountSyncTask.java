/*
 * Registers an app account and schedules automatic and periodic syncs for the AccountProvider
 * authority when run.
 */
package app.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.account.sync.AccountProvider;
import com.galviza.framework.base.FwApp;

public final class AccountSyncTask implements Runnable {

	public final ContextWrapper context;

	public AccountSyncTask(ContextWrapper context) {
		this.context = context;
	}

	@Override
	public void run() {
		// The name and type come from string resources of the given context, while the account
		// manager is obtained from the app-wide context.
		Account account = new Account(
				context.getString(R.string.app_name),
				context.getString(R.string.account_type)
		);
		try {
			AccountManager.get(FwApp.appContext)
					.addAccountExplicitly(account, null, null);
			String authority = AccountProvider.AUTHORITY;
			ContentResolver.setIsSyncable(account, authority, 1);
			ContentResolver.setSyncAutomatically(account, authority, true);
			// The period is in seconds, so 900 means a sync every 15 minutes. An exception at any
			// step ends the run and skips the later steps.
			ContentResolver.addPeriodicSync(account, authority, new Bundle(), 900L);
		} catch (Exception e) {
		}
	}
}
