package com.galviza.func.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.soldaren.melnorix.R;

/**
 * Holds a ConstraintLayout root, two nested bindings and the views of a member row with a check
 * box; there is no bind here, so callers pass every reference in.
 */
public final class LayoutItemCheckMemberBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AutoItemMarkAllBinding itemMarkAll;
    @NonNull
    public final EffectsHeaderView effectsHeader;
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final UserItemAgeCommonBinding userItemAgeCommon;

    public LayoutItemCheckMemberBinding(@NonNull ConstraintLayout rootView,
            @NonNull AutoItemMarkAllBinding itemMarkAll,
            @NonNull EffectsHeaderView effectsHeader, @NonNull AppCompatCheckBox checkBox,
            @NonNull TextView textFirst, @NonNull TextView textSecond,
            @NonNull TextView textThird, @NonNull UserItemAgeCommonBinding userItemAgeCommon) {
        this.rootLayout = rootView;
        this.itemMarkAll = itemMarkAll;
        this.effectsHeader = effectsHeader;
        this.checkBox = checkBox;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.userItemAgeCommon = userItemAgeCommon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static LayoutItemCheckMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_check_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemCheckMemberBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item_mark_all;
            View itemMarkAll = ViewBindings.findChildViewById(rootView, id);
            if (itemMarkAll == null) {
                break missingId;
            }
            AutoItemMarkAllBinding binding_itemMarkAll = AutoItemMarkAllBinding.bind(itemMarkAll);

            id = R.id.effects_header;
            EffectsHeaderView effectsHeader = ViewBindings.findChildViewById(rootView, id);
            if (effectsHeader == null) {
                break missingId;
            }

            id = R.id.check_box;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.text_first;
            TextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = R.id.text_second;
            TextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = R.id.text_third;
            TextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = R.id.user_item_age_common;
            View userItemAgeCommon = ViewBindings.findChildViewById(rootView, id);
            if (userItemAgeCommon == null) {
                break missingId;
            }
            UserItemAgeCommonBinding binding_userItemAgeCommon = UserItemAgeCommonBinding.bind(userItemAgeCommon);

            return new LayoutItemCheckMemberBinding((ConstraintLayout) rootView,
                    binding_itemMarkAll, effectsHeader, checkBox, textFirst, textSecond, textThird,
                    binding_userItemAgeCommon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
