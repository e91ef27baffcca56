package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.CustomTabLayout;
import com.galviza.ui_component.widget.CircleImageView;

/**
 * Binding for the room info dialog. tabLayout and pager are separate fields, and nothing here
 * links the tabs to the pages; that wiring is left to the caller.
 */
public final class FragmentRoomInfoDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomTabLayout tabLayout;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView idText;

    @NonNull
    public final ViewPager2 pager;

    /**
     * closeIcon and shareIcon share a type, as do nameText and idText, so argument order alone
     * keeps them apart.
     */
    public FragmentRoomInfoDialogBinding(@NonNull LinearLayout rootView,
            @NonNull CustomTabLayout tabLayout, @NonNull CircleImageView avatarImage,
            @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView shareIcon,
            @NonNull TextView nameText, @NonNull TextView idText, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.avatarImage = avatarImage;
        this.closeIcon = closeIcon;
        this.shareIcon = shareIcon;
        this.nameText = nameText;
        this.idText = idText;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
