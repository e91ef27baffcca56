/*
 * Callable that runs one of two deferred calls chosen by kind. Kind 0 calls
 * DataSourceBitmapLoader.c with the captured loader, Uri and decode options. Any other kind passes
 * a Processor, ArrayList and String to Processor.a. Argument order follows fields b, c, d, and the
 * constructor takes the kind second.
 */
package androidx.media3.datasource;

import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.work.impl.Processor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class d_2 implements Callable {
    public final Object b;
    public final Object c;
    public final int a;
    public final Object d;

    public d_2(Object obj, int kind, Object obj2, Object obj3) {
        this.a = kind;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.a) {
            case 0:
                return DataSourceBitmapLoader.c((DataSourceBitmapLoader) this.b, (Uri) this.c, (BitmapFactory.Options) this.d);
            default:
                return Processor.a((Processor) this.b, (ArrayList) this.c, (String) this.d);
        }
    }
}
