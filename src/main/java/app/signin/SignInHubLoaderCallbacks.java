/*
 * Drives SignInHubActivity through a loader: onCreateLoader builds a zbc for the activity with the
 * value of com.google.android.gms.common.api.c.a(), and when loading finishes the activity passes
 * its fields d and e to setResult and finishes.
 */
package app.signin;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.auth.api.signin.internal.zbc;

public final class SignInHubLoaderCallbacks implements LoaderManager.LoaderCallbacks<Void> {
    public final SignInHubActivity activity;

    public SignInHubLoaderCallbacks(SignInHubActivity signInHubActivity) {
        this.activity = signInHubActivity;
    }
    @Override
    public final Loader<Void> onCreateLoader(int i, Bundle bundle) {
        return new zbc(this.activity, com.google.android.gms.common.api.c.a());
    }
    @Override
    public final void onLoadFinished(Loader<Void> loader, Void result) {
        SignInHubActivity signInHubActivity = this.activity;
        signInHubActivity.setResult(signInHubActivity.d, signInHubActivity.e);
        // setResult runs before finish so the calling activity receives that result.
        this.activity.finish();
    }
    /**
     * Left empty because no loader data is held, so a reset needs no cleanup.
     */
    @Override
    public final void onLoaderReset(Loader<Void> loader) {
    }
}
