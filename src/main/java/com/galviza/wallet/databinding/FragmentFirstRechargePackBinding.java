package com.galviza.wallet.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;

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
}
