/*
 * Binds a LinearLayout root holding two EffectsHeaderView children, left and right, found by id
 * under an already inflated view; bind either returns a binding with both set or throws.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.soldaren.melnorix.R;

public final class LayoutPkMvpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EffectsHeaderView effectsAvatarLeft;

    @NonNull
    public final EffectsHeaderView effectsAvatarRight;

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

    @NonNull
    public static LayoutPkMvpBinding bind(@NonNull View rootView) {
        int id;
        // effects_avatar_left is searched first, so if both are missing the message names the left
        // one; if only the right one is missing, id has moved to R.id.effects_avatar_right and
        // that name is reported.
        missingId: {
            id = R.id.effects_avatar_left;
            EffectsHeaderView effectsAvatarLeft = ViewBindings.findChildViewById(rootView, id);
            if (effectsAvatarLeft == null) {
                break missingId;
            }

            id = R.id.effects_avatar_right;
            EffectsHeaderView effectsAvatarRight = ViewBindings.findChildViewById(rootView, id);
            if (effectsAvatarRight == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which throws ClassCastException for any other root
            // type.
            return new LayoutPkMvpBinding((LinearLayout) rootView, effectsAvatarLeft,
                    effectsAvatarRight);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
