package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static ActivityGameCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGameCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_game_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGameCenterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.banner_container;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            id = R.id.bottom_action;
            ConstraintLayout bottomAction = ViewBindings.findChildViewById(rootView, id);
            if (bottomAction == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.content_layout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.float_container;
            FrameLayout floatContainer = ViewBindings.findChildViewById(rootView, id);
            if (floatContainer == null) {
                break missingId;
            }

            id = R.id.layer_top;
            FrameLayout layerTop = ViewBindings.findChildViewById(rootView, id);
            if (layerTop == null) {
                break missingId;
            }

            id = R.id.back;
            AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.share;
            AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.iv_report;
            ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
            if (ivReport == null) {
                break missingId;
            }

            id = R.id.gift_svga_image;
            SvgaView giftSvgaImage = ViewBindings.findChildViewById(rootView, id);
            if (giftSvgaImage == null) {
                break missingId;
            }

            id = R.id.layout_top;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.vp_tabs;
            ViewPager2 vpTabs = ViewBindings.findChildViewById(rootView, id);
            if (vpTabs == null) {
                break missingId;
            }

            id = R.id.title_bar;
            RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.status_bar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.edt_search;
            ConstraintLayout edtSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtSearch == null) {
                break missingId;
            }

            return new ActivityGameCenterBinding((ConstraintLayout) rootView, bannerContainer,
                    bottomAction, coordinator, contentLayout, floatContainer, layerTop, back, share,
                    ivReport, giftSvgaImage, layoutTop, tabLayout, divider, vpTabs, titleBar,
                    statusBar, edtSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
