/*
 * Binds a LinearLayoutCompat title row holding a group icon and a group text. inflate builds it
 * from layout_item_game_center_game_group_title and passes it to bind, which needs both children
 * present before building the binding.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class LayoutItemGameCenterGameGroupTitleBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView ivGroupIcon;

    @NonNull
    public final AppCompatTextView tvGroup;

    /**
     * Unlike the field order, this constructor takes the root last, after the icon and the text.
     */
    public LayoutItemGameCenterGameGroupTitleBinding(@NonNull AppCompatImageView ivGroupIcon,
            @NonNull AppCompatTextView tvGroup, @NonNull LinearLayoutCompat rootView) {
        this.rootView = rootView;
        this.ivGroupIcon = ivGroupIcon;
        this.tvGroup = tvGroup;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemGameCenterGameGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params at inflation; attaching happens below and then
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_item_game_center_game_group_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemGameCenterGameGroupTitleBinding bind(@NonNull View rootView) {
        int id;
        // iv_group_icon is searched first, so when both children are absent the message names
        // iv_group_icon; if only tv_group is absent, id has moved on and names tv_group.
        missingId: {
            id = R.id.iv_group_icon;
            AppCompatImageView ivGroupIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupIcon == null) {
                break missingId;
            }

            id = R.id.tv_group;
            AppCompatTextView tvGroup = ViewBindings.findChildViewById(rootView, id);
            if (tvGroup == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat and passed as the third argument to match the
            // constructor.
            return new LayoutItemGameCenterGameGroupTitleBinding(ivGroupIcon, tvGroup,
                    (LinearLayoutCompat) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
