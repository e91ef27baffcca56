package com.galviza.audiolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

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

    @NonNull
    public static FragmentTotalRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTotalRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_total_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTotalRankBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.first_rank_icon;
            AppCompatImageView firstRankIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstRankIcon == null) {
                break missingId;
            }

            id = R.id.second_rank_icon;
            AppCompatImageView secondRankIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondRankIcon == null) {
                break missingId;
            }

            id = R.id.third_rank_icon;
            ImageView thirdRankIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdRankIcon == null) {
                break missingId;
            }

            return new FragmentTotalRankBinding((LinearLayout) rootView, firstRankIcon,
                    secondRankIcon, thirdRankIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
