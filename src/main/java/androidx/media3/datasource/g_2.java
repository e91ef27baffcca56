/*
 * Predicate that passes each input, cast to String, to h.a.
 */
package androidx.media3.datasource;

import com.google.common.base.Predicate;

public final class g_2 implements Predicate {
    @Override
    public final boolean apply(Object obj) {
        return h.a((String) obj);
    }
}
