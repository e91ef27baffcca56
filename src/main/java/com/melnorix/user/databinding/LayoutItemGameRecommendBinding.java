package com.melnorix.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.SvgaView;
import com.galviza.ui_component.widget.CircleImageView;

/**
 * Binding for a game recommendation item: a ConstraintLayout holding an SvgaView, a round avatar,
 * and name and description texts.
 */
public final class LayoutItemGameRecommendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SvgaView svgaView;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView descText;

    /**
     * Assigns the given views as they are; no lookup or type check happens here.
     */
    public LayoutItemGameRecommendBinding(@NonNull ConstraintLayout rootView,
            @NonNull SvgaView svgaView, @NonNull CircleImageView avatarImage,
            @NonNull TextView nameText, @NonNull TextView descText) {
        this.rootView = rootView;
        this.svgaView = svgaView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.descText = descText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
