package com.galviza.audiolive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class FragmentTotalRankBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView firstRankIcon;

    @NonNull
    public final AppCompatImageView secondRankIcon;

    /**
     * Unlike the first two icons this is a plain ImageView, so code that needs an
     * AppCompatImageView cannot treat all three icons alike.
     */
    @NonNull
    public final ImageView thirdRankIcon;

    public FragmentTotalRankBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull AppCompatImageView firstRankIcon,
            @NonNull AppCompatImageView secondRankIcon,
            @NonNull ImageView thirdRankIcon) {
        this.rootLayout = rootLayout;
        this.firstRankIcon = firstRankIcon;
        this.secondRankIcon = secondRankIcon;
        this.thirdRankIcon = thirdRankIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
