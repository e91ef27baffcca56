package com.galviza.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.galviza.ui_component.widget.CircleImageView;

/**
 * Views for the family item: four avatars and an unread count badge.
 */
public final class ItemFamilyViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CircleImageView avatarFour;
    @NonNull
    public final CircleImageView avatarOne;
    @NonNull
    public final CircleImageView avatarThree;
    @NonNull
    public final CircleImageView avatarTwo;
    @NonNull
    public final UnreadCountTextView unreadBadge;

    /**
     * Avatar arguments go four, one, three, two, following field declaration order rather than
     * number. All are CircleImageViews, so a swap still compiles.
     */
    public ItemFamilyViewBinding(@NonNull ConstraintLayout constraintLayout,
                          @NonNull CircleImageView circleImageView,
                          @NonNull CircleImageView circleImageView2,
                          @NonNull CircleImageView circleImageView3,
                          @NonNull CircleImageView circleImageView4,
                          @NonNull UnreadCountTextView unreadCountTextView) {
        this.rootView = constraintLayout;
        this.avatarFour = circleImageView;
        this.avatarOne = circleImageView2;
        this.avatarThree = circleImageView3;
        this.avatarTwo = circleImageView4;
        this.unreadBadge = unreadCountTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
