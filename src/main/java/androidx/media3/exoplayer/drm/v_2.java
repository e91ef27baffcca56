/*
 * Runs one of five jobs chosen by kind and casts its three untyped fields for each case. Kind 0
 * passes its fields to OfflineLicenseHelper.c. Kind 1 wraps a runnable and a task together and
 * submits them to the executor held by a Firebase concurrency object. Kind 2 runs a callable and
 * attaches a completion listener on the given executor. Kind 3 sets the SQLite locale and reports
 * to a result, and any other kind builds a perf message from info and sends it with the process
 * state.
 */
package androidx.media3.exoplayer.drm;

import androidx.media3.extractor.mp4.a_2;

import channel.ContactAdapterHolder;
import channel.ContactListener;

import com.google.common.util.concurrent.y_2;
import com.google.firebase.concurrent.i_2$a;
import com.google.firebase.crashlytics.internal.common.c0_2;
import com.google.firebase.perf.v1.ApplicationProcessState;

import app.dispatch.SwitchRunnable;
import metrics.PerfSessionUpdater;
import sqlite.ResultCallback;
import tasks.PendingTask;
import tasks.TaskResultCallback;

import java.util.Locale;
import java.util.concurrent.Executor;

public final class v_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public v_2(Object first, int kind, Object second, Object third) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                OfflineLicenseHelper.c((DrmSession) this.d, (OfflineLicenseHelper) this.b, (y_2) this.c);
                return;
            case 1: {
                com.google.firebase.concurrent.h firebaseExecutor = (com.google.firebase.concurrent.h) this.b;
                Runnable runnable = (Runnable) this.c;
                Object task = (i_2$a) this.d;
                firebaseExecutor.a.execute(new SwitchRunnable(10, runnable, task));
                return;
            }
            case 2: {
                c0_2 callable = (c0_2) this.b;
                Executor executor = (Executor) this.c;
                TaskResultCallback taskResultCallback = (TaskResultCallback) this.d;
                // If the call throws, the exception goes straight to the callback and no listener
                // is attached. Otherwise, the callback is handed to an a_2 listener with 2 on the
                // given executor.
                try {
                    ((PendingTask) callable.call()).addCompleteListener(executor, new a_2(taskResultCallback, 2));
                } catch (Exception e) {
                    taskResultCallback.setException(e);
                }
                return;
            }
            case 3: {
                ContactAdapterHolder contactAdapterHolder = (ContactAdapterHolder) this.b;
                ResultCallback resultCallback = (ResultCallback) this.c;
                ContactListener.Result result = (ContactListener.Result) this.d;
                // The tag is read from the query argument named locale. A null tag makes
                // Locale.forLanguageTag throw, and that throw is caught below like a setLocale
                // failure.
                String lastQueryValue = (String) contactAdapterHolder.getLastQueryValue("locale");
                try {
                    resultCallback.database.setLocale(Locale.forLanguageTag(lastQueryValue));
                    result.success(null);
                    return;
                } catch (Exception e) {
                    // Failures are reported through the result under the code sqlite_error, with
                    // the exception message, instead of being thrown out of run.
                    result.error("sqlite_error", "Error calling setLocale: " + e.getMessage(), null);
                    return;
                }
            }
            default: {
                PerfSessionUpdater perfSessionUpdater = (PerfSessionUpdater) this.b;
                com.google.firebase.perf.v1.f info = (com.google.firebase.perf.v1.f) this.c;
                ApplicationProcessState applicationProcessState = (ApplicationProcessState) this.d;
                com.google.firebase.perf.v1.g_2.b_2 builder = com.google.firebase.perf.v1.g_2.n();
                builder.h(info);
                perfSessionUpdater.send(builder, applicationProcessState);
                return;
            }
        }
    }
}
