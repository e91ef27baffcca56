package com.galviza.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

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

    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ok;
            ProgressButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.nickname;
            LightTextViewV2 descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.iv_header;
            EffectsHeaderView effectsHeader = ViewBindings.findChildViewById(rootView, id);
            if (effectsHeader == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.name;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new FragmentPreviewBinding((FrameLayout) rootView, imageView, effectsHeader,
                    titleText, descText, actionButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
