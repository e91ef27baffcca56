/*
 * Binds a ConstraintLayout game row, exposing a tag image, a lock view, a game icon and a name
 * text. inflate builds the row from layout_item_game_center_game_list and hands it to bind, which
 * looks each child up by id and either returns a binding with every field set or throws naming the
 * first id it failed to find.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Game list row holding arrow and image icons, a title and a ivLock under a ConstraintLayout
 * root.
 */
public final class LayoutItemGameCenterGameListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView gameTag;

    @NonNull
    public final View ivLock;

    @NonNull
    public final AppCompatImageView ivGameIcon;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * ivGameIcon comes before ivLock here, unlike the field order. ivLock accepts any View, so
     * only the image slot is type-checked.
     */
    public LayoutItemGameCenterGameListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView gameTag, @NonNull AppCompatImageView ivGameIcon,
            @NonNull View ivLock, @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.gameTag = gameTag;
        this.ivLock = ivLock;
        this.ivGameIcon = ivGameIcon;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemGameCenterGameListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so a given parent only shapes layout params; addView below
        // runs only when attachToParent is true and then needs parent non-null.
        View root = inflater.inflate(R.layout.layout_item_game_center_game_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemGameCenterGameListBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is game_tag, iv_lock, iv_game_icon, tv_name; for a row missing both iv_lock
        // and tv_name, the break happens at iv_lock, so only iv_lock appears in the message.
        missingId: {
            id = R.id.game_tag;
            AppCompatImageView gameTag = ViewBindings.findChildViewById(rootView, id);
            if (gameTag == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            // The lookup asks for a plain View, so any widget type under the iv_lock id satisfies
            // it.
            View ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.iv_game_icon;
            AppCompatImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGameIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The arguments follow the constructor's order, icon before lock, which differs from
            // the lookup order above.
            return new LayoutItemGameCenterGameListBinding((ConstraintLayout) rootView, gameTag,
                    ivGameIcon, ivLock, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
