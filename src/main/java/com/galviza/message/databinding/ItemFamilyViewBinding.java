/*
 * Binds the item_family_view layout, a ConstraintLayout root with four circular avatar views and
 * an unread-count badge. inflate passes the inflated tree to bind, which finds the five children
 * in turn. bind throws on the first one absent, naming its resource, so a returned binding has
 * every field set.
 */
package com.galviza.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.tencent.qcloud.tuicore.component.UnreadCountTextView;
import com.galviza.ui_component.widget.CircleImageView;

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
     * Arguments after the root are avatar four, one, three, two, then the badge, the alphabetical
     * order of their IDs rather than numeric. The four avatars share a type, so a call in numeric
     * order compiles but binds the wrong views.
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

    @NonNull
    public static ItemFamilyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attaching happens below when asked and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_family_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFamilyViewBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before every lookup, leaving it on the missing view when the block
        // breaks. With avatar_three and unread_badge both missing, the error names avatar_three.
        missingId: {
            id = R.id.avatar_four;
            CircleImageView avatarFour = ViewBindings.findChildViewById(rootView, id);
            if (avatarFour == null) {
                break missingId;
            }

            id = R.id.avatar_one;
            CircleImageView avatarOne = ViewBindings.findChildViewById(rootView, id);
            if (avatarOne == null) {
                break missingId;
            }

            id = R.id.avatar_three;
            CircleImageView avatarThree = ViewBindings.findChildViewById(rootView, id);
            if (avatarThree == null) {
                break missingId;
            }

            id = R.id.avatar_two;
            CircleImageView avatarTwo = ViewBindings.findChildViewById(rootView, id);
            if (avatarTwo == null) {
                break missingId;
            }

            id = R.id.unread_badge;
            UnreadCountTextView unreadBadge = ViewBindings.findChildViewById(rootView, id);
            if (unreadBadge == null) {
                break missingId;
            }

            // Argument order matches the constructor's alphabetical order; the root must be a
            // ConstraintLayout or the cast throws.
            return new ItemFamilyViewBinding((ConstraintLayout) rootView, avatarFour, avatarOne,
                    avatarThree, avatarTwo, unreadBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
