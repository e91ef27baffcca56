package com.melnorix.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.SvgaView;

/**
 * edtSearch holds a ConstraintLayout, not a text field; divider and statusBar are plain Views.
 */
public final class ActivityGameCenterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final ConstraintLayout bottomAction;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final FrameLayout floatContainer;

    @NonNull
    public final FrameLayout layerTop;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final AppCompatImageView share;

    @NonNull
    public final ImageView ivReport;

    @NonNull
    public final SvgaView giftSvgaImage;

    @NonNull
    public final ConstraintLayout layoutTop;

    @NonNull
    public final LinearLayout tabLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ViewPager2 vpTabs;

    @NonNull
    public final RelativeLayout titleBar;

    @NonNull
    public final View statusBar;

    @NonNull
    public final ConstraintLayout edtSearch;

    /**
     * Many arguments share a type, so a swap compiles silently. FrameLayouts map in order to
     * bannerContainer, contentLayout, floatContainer and layerTop. ConstraintLayouts after the
     * root map to bottomAction, layoutTop and edtSearch. The two Views map to divider and
     * statusBar, and the image views to back and share.
     */
    public ActivityGameCenterBinding(@NonNull ConstraintLayout constraintLayout, @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull FrameLayout frameLayout4, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull ImageView imageView, @NonNull SvgaView svgaView, @NonNull ConstraintLayout constraintLayout3, @NonNull LinearLayout linearLayout, @NonNull View view, @NonNull ViewPager2 viewPager2, @NonNull RelativeLayout relativeLayout, @NonNull View view2, @NonNull ConstraintLayout constraintLayout4) {
        this.rootView = constraintLayout;
        this.bannerContainer = frameLayout;
        this.bottomAction = constraintLayout2;
        this.coordinator = coordinatorLayout;
        this.contentLayout = frameLayout2;
        this.floatContainer = frameLayout3;
        this.layerTop = frameLayout4;
        this.back = appCompatImageView;
        this.share = appCompatImageView2;
        this.ivReport = imageView;
        this.giftSvgaImage = svgaView;
        this.layoutTop = constraintLayout3;
        this.tabLayout = linearLayout;
        this.divider = view;
        this.vpTabs = viewPager2;
        this.titleBar = relativeLayout;
        this.statusBar = view2;
        this.edtSearch = constraintLayout4;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }
}
