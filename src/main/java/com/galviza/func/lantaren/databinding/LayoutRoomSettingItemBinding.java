package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

/**
 * Settings row binding whose field names differ from the parameter names they are filled from.
 */
public final class LayoutRoomSettingItemBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final TextView secondTitle;

    @NonNull
    public final TextView itemVal;

    /**
     * The arguments map as follows: ivIcon to avatar, ivTag to icon, tvTitle to itemTitle,
     * tvTitle2 to secondTitle and tvValue2 to itemVal.
     */
    public LayoutRoomSettingItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivRight, @NonNull AppCompatImageView ivEdit,
            @NonNull CircleImageView ivIcon, @NonNull AppCompatImageView ivTag,
            @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull TextView tvValue,
            @NonNull TextView tvValue2) {
        this.rootView = rootView;
        this.avatar = ivIcon;
        this.icon = ivTag;
        this.itemTitle = tvTitle;
        this.secondTitle = tvTitle2;
        this.itemVal = tvValue2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRoomSettingItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.second_title;
            TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
            if (secondTitle == null) {
                break missingId;
            }

            id = R.id.item_val;
            TextView itemVal = ViewBindings.findChildViewById(rootView, id);
            if (itemVal == null) {
                break missingId;
            }

            id = R.id.iv_right;
            AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            return new LayoutRoomSettingItemBinding((ConstraintLayout) rootView, ivRight, ivEdit,
                    avatar, icon, itemTitle, secondTitle, tvValue, itemVal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
