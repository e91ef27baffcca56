/*
 * Inflates the item_active_user_view layout and keeps its ConstraintLayout root, avatar image and
 * title text. It has no separate bind step: inflate both creates the tree and verifies it, and
 * never attaches it to the parent.
 */
package com.galviza.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.ui_component.widget.CircleImageView;

public final class ItemActiveUserViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final CircleImageView avatarView;
    @NonNull
    public final TextView titleText;

    public ItemActiveUserViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CircleImageView circleImageView,
                              @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.avatarView = circleImageView;
        this.titleText = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }


    @NonNull
    public static ItemActiveUserViewBinding inflate(@NonNull LayoutInflater layoutInflater,
                                             @Nullable ViewGroup viewGroup) {
        // viewGroup only provides layout parameters; the caller is responsible for adding the
        // returned root to a parent.
        View inflate = layoutInflater.inflate(R.layout.item_active_user_view, viewGroup, false);

        // Four IDs must all be present, checked in nesting order. active_tv and layout_avatar are
        // verified but not stored, so removing either from the layout still makes inflate throw.
        int id = R.id.active_tv;
        TextView textView = ViewBindings.findChildViewById(inflate, id);
        if (textView != null) {

            id = R.id.iv_avatar;
            CircleImageView circleImageView = ViewBindings.findChildViewById(inflate, id);
            if (circleImageView != null) {

                id = R.id.layout_avatar;
                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, id);
                if (constraintLayout != null) {

                    id = R.id.title_tv;
                    TextView textView2 = ViewBindings.findChildViewById(inflate, id);
                    if (textView2 != null) {
                        return new ItemActiveUserViewBinding((ConstraintLayout) inflate, circleImageView, textView2);
                    }
                }
            }
        }

        // id holds the first ID not found, e.g. R.id.layout_avatar when the text and avatar exist
        // but that container does not.
        String string = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(string));
    }
}
