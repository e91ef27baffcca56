/*
 * Predicate that casts each input to a String and returns NullFilteringHeadersMap.j's answer.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

public final class f implements Predicate {
    @Override
    public final boolean apply(Object obj) {
        return DefaultHttpDataSource.NullFilteringHeadersMap.j((String) obj);
    }
}
