/*
 * Runs one of seven jobs chosen by kind and casts the three untyped fields for each case. Kinds 0
 * to 5 pass their fields unchanged to static helpers for offline licenses, media source events, a
 * query interceptor database, a worker updater, AFd1hSDK and a chat view model. Any other kind
 * wraps the holder and result from b and c in a ResultWrapper. It then enqueues that wrapper on
 * the ResultCallback in d, along with a j_2 built from 12, the callback and the same wrapper.
 */
package androidx.media3.exoplayer.drm;

import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.room.QueryInterceptorDatabase;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.utils.futures.SettableFuture;

import channel.ContactAdapterHolder;
import channel.ContactListener;

import com.appsflyer.internal.AFd1hSDK;
import com.google.common.util.concurrent.y_2;
import com.tencent.qcloud.tuikit.tuichat.ui.viewmodel.TUIC2CChatViewModel;

import operation.ResultWrapper;
import sqlite.ResultCallback;

import java.util.ArrayList;

public final class u_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public u_2(Object first, int kind, Object second, Object third) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                // Here c holds the session and d the y_2 value, the reverse of the kind 0 cases in
                // the sibling s_2 and v_2 runnables.
                OfflineLicenseHelper.a((DrmSession) this.c, (OfflineLicenseHelper) this.b, (y_2) this.d);
                return;
            case 1:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) this.b, (MediaSourceEventListener) this.c, (MediaLoadData) this.d);
                return;
            case 2:
                QueryInterceptorDatabase.a((QueryInterceptorDatabase) this.b, (String) this.c, (ArrayList) this.d);
                return;
            case 3:
                WorkerUpdater.b((SettableFuture) this.b, (WorkManagerImpl) this.c, (WorkRequest) this.d);
                return;
            case 4:
                AFd1hSDK.b((AFd1hSDK) this.b, (Throwable) this.c, (String) this.d);
                return;
            case 5:
                TUIC2CChatViewModel.a((String) this.b, (String) this.c, (TUIC2CChatViewModel) this.d);
                return;
            default:
                ContactAdapterHolder contactAdapterHolder = (ContactAdapterHolder) this.b;
                ContactListener.Result result = (ContactListener.Result) this.c;
                ResultCallback resultCallback = (ResultCallback) this.d;
                ResultWrapper resultWrapper = new ResultWrapper(contactAdapterHolder, result);
                // One wrapper instance is both the enqueued item and an argument to the j_2, so
                // both refer to the same result.
                resultCallback.enqueue(resultWrapper, new j_2(12, resultCallback, resultWrapper));
                return;
        }
    }
}
