package com.galviza.audiolive.databinding;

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

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static DialogNewTagUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNewTagUserGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_new_tag_user_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNewTagUserGuideBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.close_image_view;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.first_avatar_image_view;
            CircleImageView firstAvatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (firstAvatarImageView == null) {
                break missingId;
            }

            id = R.id.second_avatar_image_view;
            CircleImageView secondAvatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondAvatarImageView == null) {
                break missingId;
            }

            id = R.id.svga_view;
            SvgaView svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.user_name_text_view;
            TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (userNameTextView == null) {
                break missingId;
            }

            id = R.id.user_new_tag_text_view;
            TextView userNewTagTextView = ViewBindings.findChildViewById(rootView, id);
            if (userNewTagTextView == null) {
                break missingId;
            }

            return new DialogNewTagUserGuideBinding((ConstraintLayout) rootView, closeImageView,
                    firstAvatarImageView, secondAvatarImageView, svgaView, titleTextView,
                    userNameTextView, userNewTagTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
