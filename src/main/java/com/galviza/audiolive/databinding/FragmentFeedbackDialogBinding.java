/*
 * Holds references to a FrameLayout root with its cancel, submit, edit, counter and tip views and
 * five plain views. It is filled only through the constructor, because no bind or inflate method
 * is defined here. The caller must therefore find every view itself and pass it in the parameter
 * order.
 */
package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentFeedbackDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final EditText editTv;

    @NonNull
    public final View ivBg;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final View view5;

    /**
     * Each argument is stored as given; nothing here checks its id or whether it belongs to
     * rootView.
     */
    public FragmentFeedbackDialogBinding(@NonNull FrameLayout rootView,
            @NonNull TextView cancel, @NonNull EditText editTv,
            @NonNull View ivBg, @NonNull TextView submit, @NonNull TextView tvCount,
            @NonNull TextView tvTip, @NonNull View view1,
            @NonNull View view2, @NonNull View view3,
            @NonNull View view4, @NonNull View view5) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.editTv = editTv;
        this.ivBg = ivBg;
        this.submit = submit;
        this.tvCount = tvCount;
        this.tvTip = tvTip;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
