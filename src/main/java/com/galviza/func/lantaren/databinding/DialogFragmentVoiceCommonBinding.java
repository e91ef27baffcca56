/*
 * Gives typed access to layout dialog_fragment_voice_common through a ConstraintLayout root and
 * four children. The constructor is private, so instances come only from bind, called directly or
 * through inflate. bind throws a NullPointerException naming the first absent ID.
 */
package com.galviza.func.lantaren.databinding;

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
import com.soldaren.melnorix.R;

/**
 * Views of layout/dialog_fragment_voice_common.xml.
 */
public final class DialogFragmentVoiceCommonBinding implements ViewBinding {
    /**
     * Private, unlike the other fields; callers reach it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView confirmTv;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView messageContent;

    /**
     * Private, so every instance passes through bind's lookups and cannot hold a view that was not
     * found.
     */
    private DialogFragmentVoiceCommonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv, @NonNull TextView confirmTv, @NonNull ImageView ivClose, @NonNull TextView messageContent) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.confirmTv = confirmTv;
        this.ivClose = ivClose;
        this.messageContent = messageContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentVoiceCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not applied and the root
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentVoiceCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps parent for layout params only; addView does the attaching and needs a
        // non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_fragment_voice_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentVoiceCommonBinding bind(@NonNull View rootView) {
        // Holds the current lookup's ID so the throw below can name a missing view.
        int id;
        missingId: {
            id = R.id.cancel_tv;
            TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.confirm_tv;
            TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmTv == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.message_content;
            TextView messageContent = ViewBindings.findChildViewById(rootView, id);
            if (messageContent == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root element.
            return new DialogFragmentVoiceCommonBinding((ConstraintLayout) rootView, cancelTv, confirmTv, ivClose, messageContent);
        }
        // Example: if iv_close is absent, cancel_tv and confirm_tv were found and id holds
        // R.id.iv_close. The message names iv_close, and message_content is not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
