/*
 * Comparator whose kind chooses the element type: kind 0 compares Integers through
 * DefaultTrackSelector.a, kind 1 takes InstrumentData, and any other kind compares ErrorReportData
 * through ErrorReportHandler.c.
 */
package androidx.media3.exoplayer.trackselection;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;

import java.util.Comparator;

public final class c implements Comparator {

    /**
     * Set once in the constructor. Both arguments to compare must have the type its branch casts
     * to, or compare throws ClassCastException.
     */
    public final int a;

    public c(int kind) {
        this.a = kind;
    }

    @Override
    public final int compare(Object p0, Object p1) {
        switch (a){
            case 0:{
                return DefaultTrackSelector.a((Integer) p0, (Integer) p1);
            }
            case 1:{
                final InstrumentData o1 = (InstrumentData) p0;
                final InstrumentData o2 = (InstrumentData) p1;
                return ((CrashHandler.Companion) null).b(o1, o2);
            }
            default:{
                final ErrorReportData o1 = (ErrorReportData) p0;
                final ErrorReportData o2 = (ErrorReportData) p1;
                return ErrorReportHandler.c(o1, o2);
            }
        }
    }
}
