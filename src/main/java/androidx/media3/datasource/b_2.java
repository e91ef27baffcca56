/*
 * Supplier that returns DataSourceBitmapLoader.a() anew on each get, holding no state.
 */
package androidx.media3.datasource;

import com.google.common.base.Supplier;

public final class b_2 implements Supplier {
    @Override
    public final Object get() {
        return DataSourceBitmapLoader.a();
    }
}
