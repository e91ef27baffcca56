/*
 * Shows centered short toasts built from custom layouts, either text only or with an optional top
 * icon, using the application context from FwApp. A call on the main thread builds the toast
 * directly. A call from another thread posts a message to toastHandler on the main looper, with
 * the text in obj and, for icon toasts, the drawable resource id in arg1, so the drawable is
 * loaded on the main thread. The text-only variants all funnel into showToastRes, showToastText or
 * showToastOrDefault.
 */
package com.galviza.audiolive.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.soldaren.melnorix.R;
import com.galviza.framework.base.FwApp;

public final class ToastUtils2 {

    /**
     * These are the two message codes that toastHandler handles; arg1 is read only for the icon
     * message.
     */
    private static final int MSG_SHOW_TOAST_TEXT = 10;
    private static final int MSG_SHOW_TOAST_ICON = 11;

    /**
     * Shows toasts posted from non-UI threads on the main thread.
     */
    public static final Handler toastHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_SHOW_TOAST_TEXT:
                    CharSequence text = (CharSequence) msg.obj;
                    // Empty text is dropped here, so an empty string sent from a background thread
                    // shows nothing.
                    if (!TextUtils.isEmpty(text)) {
                        showTextToast(FwApp.appContext, text);
                    }
                    break;
                case MSG_SHOW_TOAST_ICON:
                    // Any exception while loading the drawable or building the toast is caught and
                    // ignored, so that message is simply lost.
                    try {
                        int drawableResId = msg.arg1;
                        Drawable drawable = null;
                        if (drawableResId != 0) {
                            drawable = ResourcesCompat.getDrawable(FwApp.appContext.getResources()
                                    , drawableResId, null);
                        }
                        CharSequence text2 = (CharSequence) msg.obj;
                        if (!TextUtils.isEmpty(text2)) {
                            showIconToast(FwApp.appContext, drawable, text2);
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
            // Returning true marks every message as handled, including unknown codes.
            return true;
        }
    });

    /** The main-thread handler that toasts from other threads are posted to. */
    public static final Handler handler = toastHandler;

    public static void show(@StringRes int textResId) {
        showToastRes(textResId);
    }

    /** Empty or null text shows nothing. */
    public static void show(CharSequence text) {
        showToastText(text);
    }

    public static void showShort(@StringRes int textResId) {
        showToastRes(textResId);
    }

    public static void showRes(@StringRes int textResId) {
        showToastRes(textResId);
    }

    public static void showResource(@StringRes int textResId) {
        showToastRes(textResId);
    }

    public static void showText(CharSequence text) {
        showToastText(text);
    }

    public static void showToast(CharSequence text) {
        showToastText(text);
    }

    /** Failure toast of a request that will be retried. */
    public static void retryShowToast(@StringRes int textResId) {
        showToastRes(textResId);
    }

    /** Failure toast of a request that will be retried; falls back to the network error text. */
    public static void retryShowToast(CharSequence text) {
        showToastOrDefault(text);
    }

    public static void showToastRes(@StringRes int textResId) {
        Context context = FwApp.appContext;
        String text = context.getResources().getString(textResId);
        // A null string becomes "", which on the main thread still shows an empty toast because
        // showToastSafely does not check for empty text.
        showToastSafely(context, text == null ? "" : text);
    }

    public static void showToastText(CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            showToastSafely(FwApp.appContext, text);
        }
    }

    public static void showToastSafely(Context context, CharSequence msg) {
        // Toasts are built only on the main looper; other threads hand the text to toastHandler,
        // which then checks for empty text.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showTextToast(context, msg);
        } else {
            // obtainMessage takes a pooled Message already targeted at toastHandler, and
            // sendToTarget queues it on the main looper.
            Message message = toastHandler.obtainMessage(MSG_SHOW_TOAST_TEXT, msg);
            message.sendToTarget();
        }
    }

    public static void showToastMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToastText(msg);
        }
    }

    public static void showNetworkError() {
        showToastRes(R.string.net_work_error_try);
    }

    public static void showToastOrDefault(CharSequence msg) {
        // Null or empty text falls back to the net_work_error_try string resource.
        if (!TextUtils.isEmpty(msg)) {
            showToastSafely(FwApp.appContext, msg);
        } else {
            showNetworkError();
        }
    }

    /**
     * show a toast text
     */
    public static void showTextToast(Context context, CharSequence text) {
        try {
            // The layout is inflated with no parent, so it becomes the whole toast view, and its
            // tv_message TextView gets the text.
            View toastView = LayoutInflater.from(context).inflate(R.layout.toast_text_layout,
                    null);
            TextView textView = toastView.findViewById(R.id.tv_message);
            textView.setText(text);

            Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastView);
            toast.show();
        } catch (Exception e) {
            // Failures while inflating or showing are printed and otherwise ignored.
            e.printStackTrace();
        }
    }

    /**
     * This method is ok to call from a non-UI thread; the toast is then posted to the main thread.
     *
     * @param drawableResId icon resource, or 0 for no icon
     */
    public static void showIconToastById(@DrawableRes int drawableResId,@StringRes int textId) {
        Context context = FwApp.appContext;
        // The string is resolved on the calling thread in both branches; only the drawable lookup
        // and view creation move to the main thread.
        String text = context.getResources().getString(textId);
        if (text == null) {
            text = "";
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Drawable drawable = null;
            if (drawableResId != 0) {
                drawable = ResourcesCompat.getDrawable(FwApp.appContext.getResources()
                        , drawableResId, null);
            }
            showIconToast(context, drawable, text);
        } else {
            // The resource id travels in arg1 and the text in obj; 0 means no icon and is checked
            // again in the handler.
            Message message = toastHandler.obtainMessage(MSG_SHOW_TOAST_ICON, drawableResId
                    , 0, text);
            message.sendToTarget();
        }
    }

    /**
     * Shows a toast with an optional top icon.
     *
     * @param drawable icon to show, or null to hide the icon
     */
    public static void showIconToast(Context context, Drawable drawable, CharSequence text) {
        try {
            View rootView = LayoutInflater.from(context).inflate(R.layout
                    .toast_custom_style2_layout, null);
                    TextView textView = (TextView) rootView.findViewById(R.id.tv_message);
            textView.setText(text);
            AppCompatImageView topIconView = rootView.findViewById(R.id.iv_top_icon);
            // Without a drawable the icon view is set to GONE, so it takes no layout space.
            if(null != drawable){
                topIconView.setImageDrawable(drawable);
                topIconView.setVisibility(View.VISIBLE);
            }else{
                topIconView.setVisibility(View.GONE);
            }
            Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(rootView);
            toast.show();
        } catch (Exception e) {
        }
    }
}
