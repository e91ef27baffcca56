package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the feedback dialog: an edit text, four text views and several plain Views.
 */
public final class FragmentFeedbackDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView content;

    @NonNull
    public final EditText etFeedback;

    @NonNull
    public final View firstDividerView;

    @NonNull
    public final TextView liucha;

    @NonNull
    public final TextView taoming;

    @NonNull
    public final TextView zhenghun;

    @NonNull
    public final View verticalLiuchaView;

    @NonNull
    public final View verticalTaomingView;

    @NonNull
    public final View verticalZhenghunView;

    @NonNull
    public final View verticalContentView;

    @NonNull
    public final View verticalEtView;

    /**
     * Six parameters are plain Views and four are TextViews. Reordering them compiles but swaps
     * references.
     */
    public FragmentFeedbackDialogBinding(@NonNull FrameLayout rootView,
            @NonNull TextView content, @NonNull EditText etFeedback,
            @NonNull View firstDividerView, @NonNull TextView liucha, @NonNull TextView taoming,
            @NonNull TextView zhenghun, @NonNull View verticalLiuchaView,
            @NonNull View verticalTaomingView, @NonNull View verticalZhenghunView,
            @NonNull View verticalContentView, @NonNull View verticalEtView) {
        this.rootView = rootView;
        this.content = content;
        this.etFeedback = etFeedback;
        this.firstDividerView = firstDividerView;
        this.liucha = liucha;
        this.taoming = taoming;
        this.zhenghun = zhenghun;
        this.verticalLiuchaView = verticalLiuchaView;
        this.verticalTaomingView = verticalTaomingView;
        this.verticalZhenghunView = verticalZhenghunView;
        this.verticalContentView = verticalContentView;
        this.verticalEtView = verticalEtView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root FrameLayout passed to the constructor.
        return rootView;
    }
}
