package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.CircleImageView;

/**
 * View references for the new tag user guide dialog, with two avatar images, an animation view and
 * three text views.
 */
public final class DialogNewTagUserGuideBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final CircleImageView firstAvatarImageView;

    @NonNull
    public final CircleImageView secondAvatarImageView;

    @NonNull
    public final SvgaView svgaView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView userNameTextView;

    @NonNull
    public final TextView userNewTagTextView;

    /**
     * The two avatars share a type, as do the three TextViews, so argument order must follow the
     * field names.
     */
    public DialogNewTagUserGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeImageView, @NonNull CircleImageView firstAvatarImageView,
            @NonNull CircleImageView secondAvatarImageView, @NonNull SvgaView svgaView,
            @NonNull TextView titleTextView, @NonNull TextView userNameTextView,
            @NonNull TextView userNewTagTextView) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.firstAvatarImageView = firstAvatarImageView;
        this.secondAvatarImageView = secondAvatarImageView;
        this.svgaView = svgaView;
        this.titleTextView = titleTextView;
        this.userNameTextView = userNameTextView;
        this.userNewTagTextView = userNewTagTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root ConstraintLayout passed to the constructor.
        return rootView;
    }
}
