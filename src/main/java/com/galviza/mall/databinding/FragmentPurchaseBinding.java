package com.galviza.mall.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.LightTextViewV2;
import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.ProgressButton;

/**
 * Purchase screen binding; getRoot returns the FrameLayout root, which is passed as the first
 * constructor argument.
 */
public final class FragmentPurchaseBinding implements ViewBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ProgressButton buyButton;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LightTextViewV2 descText;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final TextView nameText;

    /**
     * The three ImageView parameters are told apart only by position: the first fills
     * backgroundImage, the second badgeImage and the third closeImage. Likewise, the first
     * TextView fills nameText and the second fills priceText.
     */
    public FragmentPurchaseBinding(@NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull CircleImageView circleImageView, @NonNull TextView textView, @NonNull LightTextViewV2 lightTextViewV2, @NonNull TextView textView2, @NonNull ProgressButton progressButton) {
        this.rootFrame = frameLayout;
        this.backgroundImage = imageView;
        this.badgeImage = imageView2;
        this.closeImage = imageView3;
        this.avatarImage = circleImageView;
        this.nameText = textView;
        this.descText = lightTextViewV2;
        this.priceText = textView2;
        this.buyButton = progressButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootFrame;
    }
}
