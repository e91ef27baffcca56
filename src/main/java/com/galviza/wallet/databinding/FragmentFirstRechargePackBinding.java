package com.galviza.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.SvgaView;
import com.soldaren.melnorix.R;

/**
 * Binding with twenty fields, two of them LayoutFirstRechargePackBinding instances. getRoot
 * returns only the outer ConstraintLayout, so those two are reached through firstPackItem and
 * secondPackItem.
 */
public final class FragmentFirstRechargePackBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SvgaView svgaView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    @NonNull
    public final View topDividerView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final View bottomDividerView;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final View separatorView;

    @NonNull
    public final LinearLayoutCompat buttonLayout;

    /**
     * firstPackItem and secondPackItem share a binding type. Which one counts as first is decided
     * solely by constructor argument position.
     */
    @NonNull
    public final LayoutFirstRechargePackBinding firstPackItem;

    @NonNull
    public final LayoutFirstRechargePackBinding secondPackItem;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View footerView;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * All arguments are positional, and many neighbours share a type. There are four plain View
     * dividers plus footerView, two FrameLayouts, two AppCompatImageViews and three
     * AppCompatTextViews. A reordering at the call site still compiles and binds the wrong view.
     */
    public FragmentFirstRechargePackBinding(@NonNull ConstraintLayout rootView,
            @NonNull SvgaView svgaView, @NonNull ConstraintLayout contentLayout,
            @NonNull View dividerView, @NonNull AppCompatTextView titleText,
            @NonNull FrameLayout leftFrame, @NonNull FrameLayout rightFrame,
            @NonNull View topDividerView, @NonNull AppCompatImageView iconImage,
            @NonNull View bottomDividerView, @NonNull AppCompatImageView arrowImage,
            @NonNull View separatorView, @NonNull LinearLayoutCompat buttonLayout,
            @NonNull LayoutFirstRechargePackBinding firstPackItem,
            @NonNull LayoutFirstRechargePackBinding secondPackItem,
            @NonNull AppCompatTextView priceText, @NonNull RecyclerView recyclerView,
            @NonNull NestedScrollView scrollView, @NonNull View footerView,
            @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.svgaView = svgaView;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.topDividerView = topDividerView;
        this.iconImage = iconImage;
        this.bottomDividerView = bottomDividerView;
        this.arrowImage = arrowImage;
        this.separatorView = separatorView;
        this.buttonLayout = buttonLayout;
        this.firstPackItem = firstPackItem;
        this.secondPackItem = secondPackItem;
        this.priceText = priceText;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.footerView = footerView;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFirstRechargePackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFirstRechargePackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_first_recharge_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFirstRechargePackBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.svga_view;
            SvgaView svgaView = ViewBindings.findChildViewById(rootView, id);
            if (svgaView == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.left_frame;
            FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
            if (leftFrame == null) {
                break missingId;
            }

            id = R.id.right_frame;
            FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
            if (rightFrame == null) {
                break missingId;
            }

            id = R.id.top_divider_view;
            View topDividerView = ViewBindings.findChildViewById(rootView, id);
            if (topDividerView == null) {
                break missingId;
            }

            id = R.id.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.bottom_divider_view;
            View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerView == null) {
                break missingId;
            }

            id = R.id.arrow_image;
            AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.separator_view;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = R.id.button_layout;
            LinearLayoutCompat buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.first_pack_item;
            View firstPackItem = ViewBindings.findChildViewById(rootView, id);
            if (firstPackItem == null) {
                break missingId;
            }
            LayoutFirstRechargePackBinding binding_firstPackItem = LayoutFirstRechargePackBinding.bind(firstPackItem);

            id = R.id.second_pack_item;
            View secondPackItem = ViewBindings.findChildViewById(rootView, id);
            if (secondPackItem == null) {
                break missingId;
            }
            LayoutFirstRechargePackBinding binding_secondPackItem = LayoutFirstRechargePackBinding.bind(secondPackItem);

            id = R.id.price_text;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.footer_view;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = R.id.footer_text;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            return new FragmentFirstRechargePackBinding((ConstraintLayout) rootView, svgaView,
                    contentLayout, dividerView, titleText, leftFrame, rightFrame, topDividerView,
                    iconImage, bottomDividerView, arrowImage, separatorView, buttonLayout,
                    binding_firstPackItem, binding_secondPackItem, priceText, recyclerView,
                    scrollView, footerView, footerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
