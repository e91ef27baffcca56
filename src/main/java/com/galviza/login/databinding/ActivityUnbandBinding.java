package com.galviza.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.databinding.LayoutTitleBarHolderBinding;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

/**
 * Typed references to the unbind screen's views, with the title bar kept as a nested binding.
 */
public final class ActivityUnbandBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView messageTextView;
    @NonNull
    public final TextView subtitleTextView;
    @NonNull
    public final LayoutTitleBarHolderBinding titleBar;
    @NonNull
    public final ProgressButton submitButton;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Argument order: image, message, title bar, subtitle, then button. Message and subtitle share
     * a type, so swapping them compiles unnoticed.
     */
    public ActivityUnbandBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView messageTextView, @NonNull LayoutTitleBarHolderBinding titleBar, @NonNull TextView subtitleTextView, @NonNull ProgressButton submitButton) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.messageTextView = messageTextView;
        this.titleBar = titleBar;
        this.subtitleTextView = subtitleTextView;
        this.submitButton = submitButton;
    }

    @NonNull
    public static ActivityUnbandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnbandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_unband, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUnbandBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.message_text_view;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.subtitle_text_view;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            LayoutTitleBarHolderBinding binding_titleBar = LayoutTitleBarHolderBinding.bind(titleBar);

            id = R.id.submit_button;
            ProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            return new ActivityUnbandBinding((ConstraintLayout) rootView, imageView,
                    messageTextView, binding_titleBar, subtitleTextView, submitButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
