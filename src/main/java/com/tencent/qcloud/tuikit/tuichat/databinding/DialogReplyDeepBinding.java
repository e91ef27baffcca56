/*
 * Gives typed access to the seven child views of the dialog_reply_deep layout, among them an
 * AppCompatCheckBox and a RecyclerView. Either inflate overload inflates that layout and calls
 * bind. bind requires every id to resolve and throws a NullPointerException naming the first one
 * that does not. Otherwise it returns a binding whose fields are fixed for its lifetime.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class DialogReplyDeepBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnDetail;

    @NonNull
    public final AppCompatTextView btnOk;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivTop;

    @NonNull
    public final AppCompatCheckBox radio;

    /**
     * Only the RecyclerView itself is bound; bind sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final FrameLayout viewBg;

    private DialogReplyDeepBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnDetail,
            @NonNull AppCompatTextView btnOk, @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivTop,
            @NonNull AppCompatCheckBox radio, @NonNull RecyclerView recycleView, @NonNull FrameLayout viewBg) {
        this.rootView = rootView;
        this.btnDetail = btnDetail;
        this.btnOk = btnOk;
        this.ivClose = ivClose;
        this.ivTop = ivTop;
        this.radio = radio;
        this.recycleView = recycleView;
        this.viewBg = viewBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReplyDeepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogReplyDeepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attachToRoot false whatever attachToParent says, so the
        // parent only supplies layout params for the root.
        View root = inflater.inflate(R.layout.dialog_reply_deep, parent, false);
        // Attaching happens before bind, so a layout missing a child is already in parent when the
        // exception leaves this method; a null parent with attachToParent true fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReplyDeepBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Seven lookups run in field order; if only view_bg were absent, all six earlier lookups
        // would succeed and id would equal R.id.view_bg when the block is left.
        missingId: {
            id = R.id.btn_detail;
            AppCompatTextView btnDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnDetail == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_top;
            AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.radio;
            // The generic result is cast to AppCompatCheckBox here; a different view class under
            // the radio id throws ClassCastException rather than reaching the throw below.
            AppCompatCheckBox radio = ViewBindings.findChildViewById(rootView, id);
            if (radio == null) {
                break missingId;
            }

            id = R.id.recycle_view;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.view_bg;
            FrameLayout viewBg = ViewBindings.findChildViewById(rootView, id);
            if (viewBg == null) {
                break missingId;
            }

            // All seven children are known non-null here; the root itself must be a
            // ConstraintLayout for the cast.
            return new DialogReplyDeepBinding((ConstraintLayout) rootView, btnDetail, btnOk, ivClose, ivTop, radio,
                    recycleView, viewBg);
        }
        // Names the value held by id after the break, which is the id of the first lookup that
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
