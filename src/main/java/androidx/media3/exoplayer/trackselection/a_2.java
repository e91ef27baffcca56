/*
 * Comparator that compares Format objects through BaseTrackSelection.a when the kind is 0, and
 * Uuid values through Uuid.a for every other kind.
 */
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.Format;

import java.util.Comparator;

import kotlin.uuid.Uuid;

public final class a_2 implements Comparator {
    public final int a;

    public a_2(int kind) {
        this.a = kind;
    }

    @Override
    public final int compare(Object p0, Object p1) {
        switch (a) {
            case 0:
                return BaseTrackSelection.a((Format) p0, (Format) p1);
            default:
                return Uuid.a((Uuid) p0, (Uuid) p1);
        }
    }
}
