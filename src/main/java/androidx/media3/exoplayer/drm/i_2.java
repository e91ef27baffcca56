/*
 * Runs one of two jobs, with the kind fixed by the constructor used. The DRM constructor sets kind
 * 0 and passes dispatcher, listener and int to EventDispatcher.c. The profile installer
 * constructor sets kind 1 and passes callback, int and object to ProfileInstaller.b. Fields c and
 * d hold different types for each kind, so run casts them to match.
 */
package androidx.media3.exoplayer.drm;

import androidx.profileinstaller.ProfileInstaller;

public final class i_2 implements Runnable {
    public final int a;
    public final Object c;
    public final Object d;
    public final int b;

    public i_2(DrmSessionEventListener.EventDispatcher eventDispatcher, DrmSessionEventListener drmSessionEventListener, int value) {
        this.a = 0;
        this.c = eventDispatcher;
        this.d = drmSessionEventListener;
        this.b = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                DrmSessionEventListener.EventDispatcher.c((DrmSessionEventListener.EventDispatcher) this.c, (DrmSessionEventListener) this.d, this.b);
                return;
            default:
                ProfileInstaller.b((ProfileInstaller.DiagnosticsCallback) this.c, this.b, this.d);
                return;
        }
    }

    public i_2(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int value, Object obj) {
        this.a = 1;
        this.c = diagnosticsCallback;
        this.b = value;
        this.d = obj;
    }
}
