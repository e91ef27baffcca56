/*
 * Predicate that casts each input to a Map.Entry and returns
 * DefaultHttpDataSource.NullFilteringHeadersMap.h's answer.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

import java.util.Map;

public final class e implements Predicate {
    @Override
    public final boolean apply(Object obj) {
        return DefaultHttpDataSource.NullFilteringHeadersMap.h((Map.Entry) obj);
    }
}
