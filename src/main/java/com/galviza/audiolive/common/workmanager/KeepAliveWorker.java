/*
 * Work task that calls the app's KeepAliveProvider through a content URI and reports success.
 */
package com.galviza.audiolive.common.workmanager;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.galviza.audiolive.common.provider.KeepAliveProvider;
import com.galviza.framework.base.FwApp;

public class KeepAliveWorker extends Worker {

    public KeepAliveWorker(@NonNull Context context,
                               @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        // Uses the app-wide context from FwApp rather than the worker's own context.
        Context applicationContext = FwApp.appContext;
        // The authority is the package name plus "." plus the provider's simple class name. The
        // call passes an empty method name and null argument and extras, and the result is
        // discarded, so success is returned unless the call throws.
        Uri uri = Uri.parse("content://" + applicationContext.getPackageName()
                + "." + KeepAliveProvider.class.getSimpleName());
        applicationContext.getContentResolver().call(uri,"",null,null);
        return ListenableWorker.Result.success();
    }
}
