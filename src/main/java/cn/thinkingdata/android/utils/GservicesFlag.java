/*
 * Supplies a flag value from source, whose required type depends on the method: k5_2 for a(),
 * Double for getDouble() and c5_2 for getString(). getString() reads the maps of the shared p4_2
 * in l4_2.a under its lock. A name matching a prefix in i is answered after at most one bulk load
 * per reset. Any other name is answered by one provider query, whose result is cached only if g
 * has not been replaced meanwhile.
 */
package cn.thinkingdata.android.utils;

import android.content.ContentResolver;
import android.database.Cursor;

import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.c5_2;
import com.google.android.gms.internal.measurement.k5_2;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.m0;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.gms.internal.measurement.zzgf;

import java.util.HashMap;
import java.util.Set;

public final class GservicesFlag implements FlagValueSource, m0 {
    public Object source;
    public String flagName;

    @Override
    public k5_2 a(q_2 schema) {
        k5_2 config = (k5_2) this.source;
        config.e(flagName, schema);

        return config;
    }

    @Override
    public String getFlagName() {
        return flagName;
    }

    @Override
    public Double getDouble() {
        // Throws ClassCastException unless source holds a Double or null.
        return (Double) source;
    }

    // Looks the flag up in the Gservices provider, caching results until the cache version changes.
    public Object getString() {
        c5_2 holder = (c5_2) this.source;

        Object cacheVersion;
        String flagName = this.flagName;
        ContentResolver contentResolver = holder.a.getContentResolver();
        p4_2 gservices = (p4_2) l4_2.a;
        if (contentResolver == null) {
            gservices.getClass();
            throw new IllegalStateException(
                    "ContentResolver needed with GservicesDelegateSupplier.init()");
        }

        synchronized (gservices) {
            // The first call creates the map in b and a new g, and registers an s4_2 observer on
            // o4_2.a. Later calls clear all five maps, reset h and replace g only when a was true,
            // setting it back to false atomically.
            if (gservices.b == null) {
                gservices.a.set(false);
                gservices.b = new HashMap<>(16, 1.0F);
                gservices.g = new Object();
                contentResolver.registerContentObserver(
                        o4_2.a, true,
                        new s4_2(gservices));
            } else if (gservices.a.getAndSet(false)) {
                gservices.b.clear();
                gservices.c.clear();
                gservices.d.clear();
                gservices.e.clear();
                gservices.f.clear();
                gservices.g = new Object();
                gservices.h = false;
            }

            // g is read under the lock so that the store at the end can tell whether a reset
            // happened while the provider was being queried.
            cacheVersion = gservices.g;

            // containsKey also matches names stored with a null value, so a flag already found
            // missing is answered null without a new query.
            if (gservices.b.containsKey(flagName)) {
                String value = gservices.b.get(flagName);
                return (value != null ? value : null);
            }
            String[] prefixes = gservices.i;
            for (String prefix : prefixes) {
                if (flagName.startsWith(prefix)) {
                    // h limits the bulk load to once until the next reset clears it.
                    if (!gservices.h) {
                        String[] namespaces = gservices.i;
                        fetch:
                        {
                            HashMap<String, String> flags;

                            try {
                                t4_2 reader = gservices.j;
                                c1_2 callback = new c1_2(2);
                                reader.getClass();
                                flags = t4_2.a(contentResolver, namespaces, callback);
                            } catch (zzgf exc) {
                                // Bulk load failed: fall back to whatever is already cached
                                break fetch;
                            }

                            if (!flags.isEmpty()) {
                                Set<String> set = flags.keySet();
                                // Removing from the key set view removes those entries from flags,
                                // so names present in c, d, e or f are not copied into b.
                                set.removeAll(gservices.c.keySet());
                                set.removeAll(gservices.d.keySet());
                                set.removeAll(gservices.e.keySet());
                                set.removeAll(gservices.f.keySet());
                            }

                            if (!flags.isEmpty()) {
                                if (gservices.b.isEmpty()) {
                                    gservices.b = flags;
                                } else {
                                    gservices.b.putAll(flags);
                                }
                            }

                            // Reached only when the load did not throw, so a failed load is
                            // retried on the next prefixed lookup.
                            gservices.h = true;
                        }
                    }
                    if (gservices.b.containsKey(flagName)) {
                        String value = gservices.b.get(flagName);
                        return (value != null ? value : null);
                    }
                    return null;
                }
            }
        }

        String value;
        try {
            gservices.j.getClass();
            // The query runs outside the lock, with flagName as the only selection argument.
            Cursor cur = contentResolver.query(o4_2.a, null, null, new String[]{flagName}, null);
            try {
                if (cur == null) {
                    throw new zzgf("Failed to connect to GservicesProvider");
                }

                // The value comes from column 1 of the first row; an empty cursor gives null,
                // which is still cached below.
                if (cur.moveToFirst()) {
                    value = cur.getString(1);
                } else {
                    value = null;
                }
            } catch (Throwable ex) {
                if (cur != null) {
                    try {
                        cur.close();
                    } catch (Throwable ex1) {
                        ex.addSuppressed(ex1);
                    }
                }
                throw ex;
            }
            cur.close();
        } catch (zzgf exc) {
            return null;
        }

        if (value != null && value.equals(null)) {
            value = null;
        }

        synchronized (gservices) {
            // Stored only if g is the same object captured earlier, so a value read before a reset
            // is not written into the cleared maps.
            if (cacheVersion == gservices.g) {
                gservices.b.put(flagName, value);
            }
        }

        if (value == null) {
            value = null;
        }

        return value;
    }
}
