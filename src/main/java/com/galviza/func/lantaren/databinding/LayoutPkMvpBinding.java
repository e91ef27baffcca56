package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galviza.audiolive.common.widget.EffectsHeaderView;

/**
 * MVP layout holding left and right effect avatars inside a LinearLayout root.
 */
public final class LayoutPkMvpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EffectsHeaderView effectsAvatarLeft;

    @NonNull
    public final EffectsHeaderView effectsAvatarRight;

    /**
     * Both avatars share one type, so left must come before right; the compiler cannot catch a
     * swap.
     */
    public LayoutPkMvpBinding(@NonNull LinearLayout rootView,
            @NonNull EffectsHeaderView effectsAvatarLeft,
            @NonNull EffectsHeaderView effectsAvatarRight) {
        this.rootView = rootView;
        this.effectsAvatarLeft = effectsAvatarLeft;
        this.effectsAvatarRight = effectsAvatarRight;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
