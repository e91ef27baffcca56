package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * tvNegative and tvPositive are both TextViews, separated by ivClose and viewButton.
 */
public final class DialogFragmentUpdateVersionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvNegative;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout viewButton;

    @NonNull
    public final TextView tvPositive;

    /**
     * The first text becomes tvMessage, the second tvNegative, and the last tvPositive. A swap
     * compiles but shows the wrong labels.
     */
    public DialogFragmentUpdateVersionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.tvMessage = textView;
        this.tvNegative = textView2;
        this.ivClose = imageView;
        this.viewButton = linearLayout;
        this.tvPositive = textView3;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentUpdateVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentUpdateVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fragment_update_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentUpdateVersionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cancel_btn;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.content_tv;
            TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
            if (tvNegative == null) {
                break missingId;
            }

            id = R.id.flag_iv;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout viewButton = ViewBindings.findChildViewById(rootView, id);
            if (viewButton == null) {
                break missingId;
            }

            id = R.id.upgrade_btn;
            TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
            if (tvPositive == null) {
                break missingId;
            }

            return new DialogFragmentUpdateVersionBinding((ConstraintLayout) rootView, tvMessage,
                    tvNegative, ivClose, viewButton, tvPositive);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
