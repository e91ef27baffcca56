/*
 * Gives typed access to the root and four child views of one inflated layout. inflate builds the
 * views and passes the root to bind; bind looks up each child by id in a fixed order and either
 * returns a binding holding all of them or throws for the first id it cannot find.
 */
package com.galviza.func.lantaren.databinding;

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
 * Views of layout/item_layout_mate.xml.
 */
public final class ItemLayoutMateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final LinearLayout llVoiceDesc;

    @NonNull
    public final TextView tvDuration;

    /**
     * Private, so every instance comes from bind with all views already found.
     */
    private ItemLayoutMateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv, @NonNull ImageView ivPlay, @NonNull LinearLayout llVoiceDesc, @NonNull TextView tvDuration) {
        this.rootView = rootView;
        this.iv = iv;
        this.ivPlay = ivPlay;
        this.llVoiceDesc = llVoiceDesc;
        this.tvDuration = tvDuration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutMateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutMateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; a non-null parent only supplies layout params for the
        // root, and attaching is left to addView so that the root itself is what bind receives.
        View root = inflater.inflate(R.layout.item_layout_mate, parent, false);
        // A true flag with a null parent throws NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutMateBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup, so a break leaves id naming the missing view; if
        // iv is found but iv_play is not, id equals R.id.iv_play when control reaches the throw.
        missingId: {
            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.ll_voice_desc;
            LinearLayout llVoiceDesc = ViewBindings.findChildViewById(rootView, id);
            if (llVoiceDesc == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            return new ItemLayoutMateBinding((ConstraintLayout) rootView, iv, ivPlay, llVoiceDesc, tvDuration);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
