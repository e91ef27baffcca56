/*
 * Gives typed access to the two LinearLayout children of the dialog_resend_or_delete_message
 * layout. inflate inflates it and calls bind. bind throws naming the first of ll_delete or
 * ll_resend that is absent, and otherwise returns a binding holding the root and both views.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class DialogResendOrDeleteMessageBinding implements ViewBinding {
    /**
     * The root is a LinearLayout here, so bind casts to that class and getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llDelete;

    @NonNull
    public final LinearLayout llResend;

    private DialogResendOrDeleteMessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDelete,
            @NonNull LinearLayout llResend) {
        this.rootView = rootView;
        this.llDelete = llDelete;
        this.llResend = llResend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogResendOrDeleteMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DialogResendOrDeleteMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_resend_or_delete_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogResendOrDeleteMessageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // ll_delete is checked before ll_resend; when both are missing, only ll_delete appears in
        // the exception message because the block exits on the first null.
        missingId: {
            id = R.id.ll_delete;
            LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.ll_resend;
            LinearLayout llResend = ViewBindings.findChildViewById(rootView, id);
            if (llResend == null) {
                break missingId;
            }

            // Casting to LinearLayout requires the layout's top element to be a LinearLayout; the
            // children are typed the same way, so a child of another class throws
            // ClassCastException at its lookup.
            return new DialogResendOrDeleteMessageBinding((LinearLayout) rootView, llDelete, llResend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
