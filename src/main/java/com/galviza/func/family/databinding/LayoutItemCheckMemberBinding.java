package com.galviza.func.family.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;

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
}
