/*
 * Checks that the manifest offers an account authenticator and a sync adapter that work when bound
 * as the system binds them. bind finds the one service declared for an action in this package,
 * creates it with Robolectric and returns its binder. The test checks the authenticator's
 * interface descriptor, then starts a sync on the app's account as the system uid and waits for
 * the adapter to report a result without errors.
 */
package com.galviza.audiolive.common.account.sync

import android.accounts.Account
import android.app.Application
import android.content.ISyncAdapter
import android.content.ISyncContext
import android.content.Intent
import android.content.SyncResult
import android.os.Bundle
import android.os.Process
import androidx.test.core.app.ApplicationProvider
import com.soldaren.melnorix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBinder
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthServiceTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Binds the service that the manifest offers for the action, as the account and sync framework does. */
    private fun bind(action: String) = Intent(action).setPackage(app.packageName).let { intent ->
        val name = app.packageManager.queryIntentServices(intent, 0).single().serviceInfo.name
        // single() fails if no service, or more than one, answers the action; the !! fails if
        // onBind returns no binder.
        Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service::class.java), intent).create().get().onBind(intent)!!
    }

    @Test
    fun theSystemGetsTheAccountTypesAuthenticatorAndASyncOfItsAccountFinishesCleanly() {
        assertEquals("android.accounts.IAccountAuthenticator", bind("android.accounts.AccountAuthenticator").interfaceDescriptor)

        ShadowBinder.setCallingUid(Process.SYSTEM_UID) // only the system may start a sync
        // The sync reports back through onFinished on the callback object, which completes this
        // future.
        val finished = CompletableFuture<SyncResult>()
        // The account is built from the app's own name and account type strings.
        val account = Account(app.getString(R.string.app_name), app.getString(R.string.account_type))
        ISyncAdapter.Stub.asInterface(bind("android.content.SyncAdapter")).startSync(object : ISyncContext.Stub() {
            override fun sendHeartbeat() {}
            override fun onFinished(result: SyncResult) { finished.complete(result) }
        }, AccountProvider.AUTHORITY, account, Bundle())

        // The 10-second timeout makes a sync that never finishes fail with an exception instead of
        // hanging the test.
        assertFalse(finished.get(10, TimeUnit.SECONDS).hasError())
    }
}
