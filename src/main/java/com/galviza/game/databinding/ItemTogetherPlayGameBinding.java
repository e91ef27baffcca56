/*
 * Binds the item_together_play_game row layout, whose root is a MaterialCardView holding a
 * background image, a game image and a name text. bind resolves the three children in order and
 * throws on the first one not found, naming its resource.
 */
package com.galviza.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.soldaren.melnorix.R;

public final class ItemTogetherPlayGameBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivGameBg;
    @NonNull
    public final ImageView ivGameImg;
    /**
     * The root is a MaterialCardView rather than a layout class, and getRoot returns it typed as
     * View.
     */
    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final TextView tvGameName;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The arguments go card, background image, game image, name, the same order as the lookups in
     * bind.
     */
    public ItemTogetherPlayGameBinding(@NonNull MaterialCardView materialCardView, @NonNull AppCompatImageView appCompatImageView, @NonNull ImageView ivGameImg, @NonNull TextView textView) {
        this.rootView = materialCardView;
        this.ivGameBg = appCompatImageView;
        this.ivGameImg = ivGameImg;
        this.tvGameName = textView;
    }

    @NonNull
    public static ItemTogetherPlayGameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_together_play_game, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent; a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTogetherPlayGameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // ivGameBg is an AppCompatImageView while ivGameImg is a plain ImageView. Each
            // lookup's result is cast to the declared type, so a type mismatch throws
            // ClassCastException.
            id = R.id.iv_game_bg;
            AppCompatImageView ivGameBg = ViewBindings.findChildViewById(rootView, id);
            if (ivGameBg == null) {
                break missingId;
            }

            id = R.id.iv_game_img;
            ImageView ivGameImg = ViewBindings.findChildViewById(rootView, id);
            if (ivGameImg == null) {
                break missingId;
            }

            id = R.id.tv_game_name;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            // The cast to MaterialCardView throws ClassCastException if the row's top element is
            // another type.
            return new ItemTogetherPlayGameBinding((MaterialCardView) rootView, ivGameBg, ivGameImg,
                    tvGameName);
        }
        // Reached only through a break, with id holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
