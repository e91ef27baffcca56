package com.galviza.message.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.qcloud.tuikit.tuichat.ui.view.MessageGuideView;

/**
 * Message tab views: app bar, search and more icons, header and banner containers, guide view,
 * menu button, list and title.
 */
public final class FragmentMessageBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final MessageGuideView guideView;
    @NonNull
    public final FrameLayout headerContainer;
    @NonNull
    public final AppCompatImageView menuButton;
    @NonNull
    public final RecyclerView messageList;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field order. The two ImageViews are search then more, and the
     * two FrameLayouts are header then banner. Same-typed pairs compile either way, so a swap only
     * shows at runtime.
     */
    public FragmentMessageBinding(@NonNull ConstraintLayout constraintLayout,
                           @NonNull AppBarLayout appBarLayout, @NonNull ImageView imageView,
                           @NonNull ImageView imageView2, @NonNull FrameLayout frameLayout,
                           @NonNull FrameLayout frameLayout2, @NonNull MessageGuideView messageGuideView,
                           @NonNull AppCompatImageView appCompatImageView, @NonNull RecyclerView recyclerView,
                           @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.appBar = appBarLayout;
        this.searchIcon = imageView;
        this.moreIcon = imageView2;
        this.headerContainer = frameLayout;
        this.bannerContainer = frameLayout2;
        this.guideView = messageGuideView;
        this.menuButton = appCompatImageView;
        this.messageList = recyclerView;
        this.titleText = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


}
