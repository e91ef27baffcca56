package com.galviza.audiolive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.HomeTabLayout;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.left_icon;
            AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.right_icon;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.top_icon;
            AppCompatImageView topIcon = ViewBindings.findChildViewById(rootView, id);
            if (topIcon == null) {
                break missingId;
            }

            id = R.id.bottom_icon;
            AppCompatImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
            if (bottomIcon == null) {
                break missingId;
            }

            id = R.id.close_icon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.content_frame;
            FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.overlay_frame;
            FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
            if (overlayFrame == null) {
                break missingId;
            }

            id = R.id.banner_frame;
            FrameLayout bannerFrame = ViewBindings.findChildViewById(rootView, id);
            if (bannerFrame == null) {
                break missingId;
            }

            id = R.id.bottom_bar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.top_divider;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.bottom_divider;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.home_tab_layout;
            HomeTabLayout homeTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (homeTabLayout == null) {
                break missingId;
            }

            id = R.id.indicator_view;
            View indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.empty_view;
            View emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.stub_view;
            ViewStub stubView = ViewBindings.findChildViewById(rootView, id);
            if (stubView == null) {
                break missingId;
            }

            return new FragmentRoomBinding((FrameLayout) rootView, leftIcon, rightIcon, topIcon,
                    bottomIcon, closeIcon, contentFrame, overlayFrame, bannerFrame, bottomBar,
                    topDivider, bottomDivider, homeTabLayout, indicatorView, titleText,
                    subtitleText, emptyView, pager, stubView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
