/*
 * Binds a ConstraintLayout row made of a circular header image, a right-side image and two text
 * views. inflate builds it from layout_item_barrage_rocket and delegates to bind; bind requires
 * all four children and otherwise throws, so every field of a returned binding is set.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class LayoutItemBarrageRocketBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView ivHeader;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvText1;

    public LayoutItemBarrageRocketBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView ivHeader, @NonNull ImageView ivRight,
            @NonNull TextView tvText, @NonNull TextView tvText1) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.ivRight = ivRight;
        this.tvText = tvText;
        this.tvText1 = tvText1;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemBarrageRocketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only shapes the root's layout params here; adding to the parent
        // happens in the next step and needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_item_barrage_rocket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemBarrageRocketBinding bind(@NonNull View rootView) {
        int id;
        // Search order is iv_header, iv_right, tv_text, tv_text1; id is overwritten before each
        // search, so on a miss it still holds that child's id, e.g. a missing tv_text1 after three
        // hits yields a message naming tv_text1.
        missingId: {
            id = R.id.iv_header;
            CircleImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_text1;
            TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
            if (tvText1 == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException, after
            // all four children were found.
            return new LayoutItemBarrageRocketBinding((ConstraintLayout) rootView, ivHeader,
                    ivRight, tvText, tvText1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
