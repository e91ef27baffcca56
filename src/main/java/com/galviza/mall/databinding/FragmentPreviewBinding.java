package com.galviza.mall.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.galviza.ui_component.widget.ProgressButton;

/**
 * Preview screen binding with a frame root plus an image, effects header, title, description and
 * action button.
 */
public final class FragmentPreviewBinding implements ViewBinding {
    @NonNull
    public final ProgressButton actionButton;
    @NonNull
    public final LightTextViewV2 descText;
    @NonNull
    public final EffectsHeaderView effectsHeader;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from field declaration order. Callers pass the frame first, then the
     * image, header, title, description and button.
     */
    public FragmentPreviewBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull EffectsHeaderView effectsHeaderView, @NonNull TextView textView, @NonNull LightTextViewV2 lightTextViewV2, @NonNull ProgressButton progressButton) {
        this.rootFrame = frameLayout;
        this.imageView = imageView;
        this.effectsHeader = effectsHeaderView;
        this.titleText = textView;
        this.descText = lightTextViewV2;
        this.actionButton = progressButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootFrame;
    }
}
