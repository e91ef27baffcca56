/*
 * Uses an int kind and two untyped objects to serve several callback interfaces. As a ListenerSet
 * event it casts b to an event time and passes c, typed according to kind, to a
 * DefaultAnalyticsCollector method. As a SyncGuard listener it records the iterable in c into the
 * store of the TaskExecutor held in b. The constructor arguments must suit the interface the
 * instance is handed to.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.Metadata;
import androidx.media3.common.util.ListenerSet;

import com.facebook.appevents.internal.FileDownloadTask;
import com.facebook.appevents.ml.Model;
import com.facebook.appevents.ml.ModelManager;

import java.io.File;
import java.util.List;

import scheduling.TaskExecutor;
import sync.SyncGuard;

public final class p_2 implements ListenerSet.Event, FileDownloadTask.Callback, SyncGuard.FlaggedEventListener {
    public final int a;
    public final Object b;
    public final Object c;

    public p_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    /**
     * Returns null because the call made here produces no value to hand back.
     */
    @Override // sync.SyncGuard.FlaggedEventListener
    public Object execute() {
        ((TaskExecutor) this.b).store.recordAll((Iterable) this.c);
        return null;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        int kind = this.a;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Kind 0 expects Metadata in c and kind 1 a List, while any other kind expects an
        // Exception; a c of another type fails its cast with ClassCastException.
        switch (kind) {
            case 0:
                DefaultAnalyticsCollector.e0((AnalyticsListener.EventTime) this.b, (Metadata) this.c, analyticsListener);
                return;
            case 1:
                DefaultAnalyticsCollector.Y((AnalyticsListener.EventTime) this.b, (List) this.c, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.L((AnalyticsListener.EventTime) this.b, (Exception) this.c, analyticsListener);
                return;
        }
    }

    @Override // com.facebook.appevents.internal.FileDownloadTask.Callback
    public void onComplete(File file) {
        ((ModelManager.TaskHandler.Companion) null).b((ModelManager.TaskHandler) this.b, (Model) this.c, file);
    }
}
