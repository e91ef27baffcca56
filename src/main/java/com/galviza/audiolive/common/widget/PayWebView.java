/*
 * A WebView that carries an optional PayEventListener, which other code can set and call to report
 * that the pay page closed or finished with a result.
 */
package com.galviza.audiolive.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PayWebView extends WebView {

    @Nullable
    public PayEventListener eventListener;

    public PayWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventListener(@Nullable PayEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public interface PayEventListener {

        void onClose();

        /**
         * res is a boxed Boolean, so it can be null.
         */
        void onResult(Boolean res, String err_code, String err_msg);

    }

}
