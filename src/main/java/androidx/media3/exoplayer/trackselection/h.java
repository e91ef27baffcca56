/*
 * Comparator that ranks two lists of text track selections through TextTrackInfo.compareSelections
 * when the kind is 0, and VideoTrackInfo objects through VideoTrackInfo.a for any other kind.
 */
package androidx.media3.exoplayer.trackselection;

import java.util.Comparator;
import java.util.List;

public final class h implements Comparator {

    public final int a;

    public h(int kind) {
        this.a = kind;
    }

    @Override
    public final int compare(Object p0, Object p1) {
        // Each branch casts both raw arguments first, so passing elements of the other branch's
        // type throws ClassCastException.
        switch (a) {
            case 0:
                List selections = (List) p0;
                List selections2 = (List) p1;
                return DefaultTrackSelector.TextTrackInfo.compareSelections(selections, selections2);
            default:
                DefaultTrackSelector.VideoTrackInfo videoTrackInfo = (DefaultTrackSelector.VideoTrackInfo) p0;
                DefaultTrackSelector.VideoTrackInfo videoTrackInfo2 = (DefaultTrackSelector.VideoTrackInfo) p1;
                return DefaultTrackSelector.VideoTrackInfo.a(videoTrackInfo, videoTrackInfo2);
        }
    }
}
