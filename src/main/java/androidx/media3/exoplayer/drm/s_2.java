/*
 * Runs one of four jobs chosen by kind and casts its three untyped fields for each case. Kind 0
 * passes a DRM session, an OfflineLicenseHelper and a y_2 value to OfflineLicenseHelper.e. Kinds 1
 * and 2 pass their fields to static helpers for app gatekeepers and custom tab login.
 */
package androidx.media3.exoplayer.drm;

import android.content.Context;
import android.os.Bundle;

import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.google.common.util.concurrent.y_2;

import credentials.CredentialStore;
import credentials.StoreAction;

public final class s_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public s_2(Object first, int kind, Object second, Object third) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                OfflineLicenseHelper.e((DrmSession) this.d, (OfflineLicenseHelper) this.b, (y_2) this.c);
                return;
            case 1:
                // The field roles shift here: c holds the Context, and b and d hold the two
                // strings.
                FetchedAppGateKeepersManager.b((Context) this.c, (String) this.b, (String) this.d);
                return;
            case 2:
                CustomTabLoginMethodHandler.a((CustomTabLoginMethodHandler) this.b, (LoginClient.Request) this.c, (Bundle) this.d);
                return;
            default:
                // Only c and d are used; b is ignored, and the entry is passed with a fixed 0.
                CredentialStore credentialStore = (CredentialStore) this.c;
                credentialStore.update(0, (StoreAction.Entry) this.d);
                return;
        }
    }
}
