package com.galviza.audiolive.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.HomeTabLayout;

/**
 * Holds nineteen view references. rootFrame is the root returned by getRoot.
 */
public final class FragmentRoomBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatImageView topIcon;

    @NonNull
    public final AppCompatImageView bottomIcon;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final FrameLayout bannerFrame;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final HomeTabLayout homeTabLayout;

    @NonNull
    public final View indicatorView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View emptyView;

    @NonNull
    public final ViewPager2 pager;

    /**
     * A ViewStub removes itself from its parent when inflated. After that, this field no longer
     * points at a view in the hierarchy, so use the inflated view instead.
     */
    @NonNull
    public final ViewStub stubView;

    /**
     * Five AppCompatImageView, four FrameLayout and four plain View parameters share types. A
     * swapped argument therefore compiles and silently binds the wrong view, so keep the declared
     * order exactly.
     */
    public FragmentRoomBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView rightIcon,
            @NonNull AppCompatImageView topIcon,
            @NonNull AppCompatImageView bottomIcon,
            @NonNull AppCompatImageView closeIcon,
            @NonNull FrameLayout contentFrame,
            @NonNull FrameLayout overlayFrame,
            @NonNull FrameLayout bannerFrame,
            @NonNull LinearLayout bottomBar,
            @NonNull View topDivider,
            @NonNull View bottomDivider,
            @NonNull HomeTabLayout homeTabLayout,
            @NonNull View indicatorView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull View emptyView,
            @NonNull ViewPager2 pager,
            @NonNull ViewStub stubView) {
        this.rootFrame = rootFrame;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.closeIcon = closeIcon;
        this.contentFrame = contentFrame;
        this.overlayFrame = overlayFrame;
        this.bannerFrame = bannerFrame;
        this.bottomBar = bottomBar;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.homeTabLayout = homeTabLayout;
        this.indicatorView = indicatorView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyView = emptyView;
        this.pager = pager;
        this.stubView = stubView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootFrame;
    }
}
