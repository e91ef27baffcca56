package com.melnorix.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.MarqueeTextView;

/**
 * Only constructed directly; tvSVGA holds an SvgaView and tvDesSVGA a TextView despite the shared
 * suffix.
 */
public final class ItemPreviewTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SvgaView tvSVGA;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final MarqueeTextView svgaFirstName;

    @NonNull
    public final MarqueeTextView svgaSecondName;

    @NonNull
    public final TextView tvDesSVGA;

    /**
     * svgaFirstName and svgaSecondName share a type, so passing them swapped compiles and shows
     * the names in reverse.
     */
    public ItemPreviewTitleBinding(@NonNull ConstraintLayout rootView, @NonNull SvgaView tvSVGA,
            @NonNull LinearLayout nameLayout, @NonNull MarqueeTextView svgaFirstName,
            @NonNull MarqueeTextView svgaSecondName, @NonNull TextView tvDesSVGA) {
        this.rootView = rootView;
        this.tvSVGA = tvSVGA;
        this.nameLayout = nameLayout;
        this.svgaFirstName = svgaFirstName;
        this.svgaSecondName = svgaSecondName;
        this.tvDesSVGA = tvDesSVGA;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
