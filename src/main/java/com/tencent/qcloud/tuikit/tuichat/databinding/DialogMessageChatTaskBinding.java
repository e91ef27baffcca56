/*
 * Gives typed access to the eight child views of the dialog_message_chat_task layout, including a
 * ViewPager2 and a nested ConstraintLayout. Inflating goes through inflate, which always delegates
 * to bind. bind fetches each view by id and stops at the first absent one to throw with its
 * resource name. Otherwise it passes the root and all eight views to the private constructor,
 * after which no field changes.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class DialogMessageChatTaskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView btnOk;

    /**
     * A ConstraintLayout found inside the root, distinct from rootView, which is the layout's top
     * element returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout clContent;

    /**
     * This field and ivClose are typed only as View, so callers get just View methods on them
     * unless they cast, and their lookups accept any view class under those ids.
     */
    @NonNull
    public final View ivBackground;

    @NonNull
    public final View ivClose;

    @NonNull
    public final AppCompatImageView ivLast;

    @NonNull
    public final AppCompatImageView ivNext;

    @NonNull
    public final AppCompatImageView ivTopTip;

    @NonNull
    public final ViewPager2 taskVp2;

    private DialogMessageChatTaskBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnOk,
            @NonNull ConstraintLayout clContent, @NonNull View ivBackground, @NonNull View ivClose,
            @NonNull AppCompatImageView ivLast, @NonNull AppCompatImageView ivNext,
            @NonNull AppCompatImageView ivTopTip, @NonNull ViewPager2 taskVp2) {
        this.rootView = rootView;
        this.btnOk = btnOk;
        this.clContent = clContent;
        this.ivBackground = ivBackground;
        this.ivClose = ivClose;
        this.ivLast = ivLast;
        this.ivNext = ivNext;
        this.ivTopTip = ivTopTip;
        this.taskVp2 = taskVp2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMessageChatTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogMessageChatTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With the null parent from the one-argument overload, no layout params are built for the
        // root; with a real parent they are, but attaching waits for the check below.
        View root = inflater.inflate(R.layout.dialog_message_chat_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessageChatTaskBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Eight ids are checked in the order of the fields; for instance, a layout lacking iv_next
        // but having the five earlier views breaks out with id equal to R.id.iv_next, leaving
        // iv_top_tip and task_vp2 unchecked.
        missingId: {
            id = R.id.btn_ok;
            AppCompatTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.iv_background;
            // Declared as View, so no cast can fail here; only a null result, meaning no view with
            // this id below the root, leads to the throw.
            View ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_close;
            View ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_last;
            AppCompatImageView ivLast = ViewBindings.findChildViewById(rootView, id);
            if (ivLast == null) {
                break missingId;
            }

            id = R.id.iv_next;
            AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.iv_top_tip;
            AppCompatImageView ivTopTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTopTip == null) {
                break missingId;
            }

            id = R.id.task_vp2;
            ViewPager2 taskVp2 = ViewBindings.findChildViewById(rootView, id);
            if (taskVp2 == null) {
                break missingId;
            }

            // A root of any class other than ConstraintLayout makes this cast throw
            // ClassCastException.
            return new DialogMessageChatTaskBinding((ConstraintLayout) rootView, btnOk, clContent, ivBackground, ivClose,
                    ivLast, ivNext, ivTopTip, taskVp2);
        }
        // getResourceName maps the last attempted id to package:type/name, so the thrown message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
