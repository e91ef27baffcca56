/*
 * Callable whose kind 0 passes the captured byte array to DataSourceBitmapLoader.b. Any other kind
 * calls c with the literal "firebase" on the captured i_2 object. Either result is returned
 * unchanged.
 */
package androidx.media3.datasource;

import com.google.firebase.remoteconfig.i_2;

import java.util.concurrent.Callable;

public final class c implements Callable {
    public final Object b;
    public final int a;

    public c(Object obj, int kind) {
        this.a = kind;
        this.b = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.a) {
            case 0:
                return DataSourceBitmapLoader.b((byte[]) this.b);
            default:
                return ((i_2) this.b).c("firebase");
        }
    }
}
