/*
 * Binds a setting row whose ConstraintLayout root holds an arrow image, a right icon, a circular
 * right picture, a switch image and four text views. Both constructor and root field are private,
 * so instances come only from inflate or bind, and getRoot is the only way to reach the root.
 * inflate builds the tree from layout_room_setting_item and calls bind, which looks up all eight
 * children in a fixed order and throws naming the first one missing.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

/**
 * Views of layout/layout_room_setting_item.xml.
 */
public final class LayoutRoomSettingItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final AppCompatImageView ivRightIcon;

    @NonNull
    public final CircleImageView ivRightPic;

    @NonNull
    public final ImageView switchView;

    @NonNull
    public final TextView tvHighLightValue;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    private LayoutRoomSettingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow, @NonNull AppCompatImageView ivRightIcon, @NonNull CircleImageView ivRightPic, @NonNull ImageView switchView, @NonNull TextView tvHighLightValue, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivRightIcon = ivRightIcon;
        this.ivRightPic = ivRightPic;
        this.switchView = switchView;
        this.tvHighLightValue = tvHighLightValue;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRoomSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRoomSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attaching to the addView call below, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_room_setting_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRoomSettingItemBinding bind(@NonNull View rootView) {
        int id;
        // Order is iv_arrow, iv_right_icon, iv_right_pic, switch_view, tv_high_light_value,
        // tv_sub_title, tv_title, tv_value; id is set before each search, so a row lacking only
        // tv_sub_title passes five lookups, breaks with id at R.id.tv_sub_title, and never
        // searches tv_title or tv_value.
        missingId: {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.iv_right_icon;
            AppCompatImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIcon == null) {
                break missingId;
            }

            id = R.id.iv_right_pic;
            CircleImageView ivRightPic = ViewBindings.findChildViewById(rootView, id);
            if (ivRightPic == null) {
                break missingId;
            }

            id = R.id.switch_view;
            ImageView switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = R.id.tv_high_light_value;
            TextView tvHighLightValue = ViewBindings.findChildViewById(rootView, id);
            if (tvHighLightValue == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // All eight children are known non-null at this point; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new LayoutRoomSettingItemBinding((ConstraintLayout) rootView, ivArrow, ivRightIcon, ivRightPic, switchView, tvHighLightValue, tvSubTitle, tvTitle, tvValue);
        }
        // The message carries the full resource name from getResourceName, and the failure
        // surfaces as NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
