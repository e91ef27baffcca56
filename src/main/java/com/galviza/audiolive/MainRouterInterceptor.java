/*
 * An ARouter interceptor registered under the name MainRouterInterceptor at priority 2 that lets
 * every route through unchanged. It also has small static helpers for toasts.
 */
package com.galviza.audiolive;

import android.content.Context;
import android.os.Handler;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.galviza.audiolive.common.utils.ThreadHelper;
import com.galviza.audiolive.common.utils.ToastUtils2;

@Interceptor(name = "MainRouterInterceptor", priority = 2)
public class MainRouterInterceptor implements IInterceptor {
    static final String TAG = "com.galviza.audiolive.MainRouterInterceptor";

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // The postcard is passed on untouched, so this interceptor never blocks or redirects a
        // route.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
    }

    public static void runToast(String text) {
        toastLambda(text);
    }

    // Showing the toast is disabled; only the toast handler is read.
    private static void toastLambda(String text) {
        Handler handler = ToastUtils2.toastHandler;
    }

    private void toast(String text) {
        // Posting through ThreadHelper.postMain means runToast runs from the main-thread queue,
        // whichever thread calls toast.
        ThreadHelper.postMain(() -> runToast(text));
    }
}
