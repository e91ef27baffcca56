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
 * Game list row holding arrow and image icons, a title and a divider under a ConstraintLayout
 * root.
 */
public final class LayoutItemGameCenterGameListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView arrowIv;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView imageView3;

    @NonNull
    public final AppCompatTextView titleTv;

    /**
     * imageView3 comes before divider here, unlike the field order. divider accepts any View, so
     * only the image slot is type-checked.
     */
    public LayoutItemGameCenterGameListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView arrowIv, @NonNull AppCompatImageView imageView3,
            @NonNull View divider, @NonNull AppCompatTextView titleTv) {
        this.rootView = rootView;
        this.arrowIv = arrowIv;
        this.divider = divider;
        this.imageView3 = imageView3;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemGameCenterGameListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_game_center_game_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemGameCenterGameListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.arrow_iv;
            AppCompatImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
            if (arrowIv == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.image_view3;
            AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.title_tv;
            AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new LayoutItemGameCenterGameListBinding((ConstraintLayout) rootView, arrowIv,
                    imageView3, divider, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
