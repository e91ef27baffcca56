package com.galviza.audiolive.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.MarqueeTextView;

/**
 * The SvgaView and both MarqueeTextViews are stored by concrete type, so their own methods can be
 * called without a cast.
 */
public final class ItemBottomPreviewTitleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SvgaView svgaView;

    @NonNull
    public final MarqueeTextView firstMarqueeTextView;

    @NonNull
    public final MarqueeTextView secondMarqueeTextView;

    /**
     * The two marquee text views share a type, so swapping them here compiles but swaps which one
     * each field names.
     */
    public ItemBottomPreviewTitleBinding(@NonNull ConstraintLayout rootView, @NonNull SvgaView svgaView, @NonNull MarqueeTextView firstMarqueeTextView, @NonNull MarqueeTextView secondMarqueeTextView) {
        this.rootView = rootView;
        this.svgaView = svgaView;
        this.firstMarqueeTextView = firstMarqueeTextView;
        this.secondMarqueeTextView = secondMarqueeTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
