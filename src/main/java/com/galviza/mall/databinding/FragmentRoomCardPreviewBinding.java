package com.galviza.mall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.audiolive.common.widget.SweetSvgaView;
import com.galviza.ui_component.widget.ProgressButton;

/**
 * Keeps a SweetSvgaView and an SvgaView as separate fields under a ConstraintLayout root.
 */
public final class FragmentRoomCardPreviewBinding implements ViewBinding {
    @NonNull
    public final ProgressButton actionButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SvgaView svgaView;
    @NonNull
    public final SweetSvgaView sweetSvgaView;
    @NonNull
    public final TextView titleText;

    /**
     * The SweetSvgaView comes second and the SvgaView fourth. The root ConstraintLayout comes
     * first, and getRoot returns it.
     */
    public FragmentRoomCardPreviewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SweetSvgaView sweetSvgaView, @NonNull ProgressButton progressButton, @NonNull SvgaView svgaView, @NonNull TextView textView) {
        this.rootLayout = constraintLayout;
        this.sweetSvgaView = sweetSvgaView;
        this.actionButton = progressButton;
        this.svgaView = svgaView;
        this.titleText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
