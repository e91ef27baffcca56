package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Fields are final and set once in the constructor.
 */
public final class FragmentNewPackageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final TextView titleText;

    /**
     * titleText comes first here but last among the field assignments. Since arguments bind by
     * position, callers must follow this signature, not the declaration order.
     */
    public FragmentNewPackageBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText, @NonNull AppCompatImageView iconImage,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView actionText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.actionText = actionText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
