/*
 * Binds a room-type row rooted at a ConstraintLayout, exposing a frame kept as containerSelected,
 * a circular picture and title and subtitle texts. inflate builds the row from
 * layout_room_type_item and calls bind, which finds four children in a fixed order and either
 * builds the binding or throws naming the first id not found.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

public final class LayoutRoomTypeItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout containerSelected;

    @NonNull
    public final CircleImageView ivPic;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * flType is stored as containerSelected. tvSubTitle and tvTitle share the TextView type, so the compiler
     * does not check their order.
     */
    public LayoutRoomTypeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flType, @NonNull CircleImageView ivPic,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.containerSelected = flType;
        this.ivPic = ivPic;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRoomTypeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach; when attachToParent is true the addView below runs and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_room_type_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRoomTypeItemBinding bind(@NonNull View rootView) {
        int id;
        // Order is container_selected, iv_pic, tv_sub_title, tv_title; with the first two found
        // and tv_sub_title absent, id stays at R.id.tv_sub_title after the break and tv_title is
        // never searched.
        missingId: {
            id = R.id.container_selected;
            FrameLayout containerSelected = ViewBindings.findChildViewById(rootView, id);
            if (containerSelected == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            CircleImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException for a non-ConstraintLayout root; tvSubTitle
            // is passed before tvTitle, matching the constructor's parameter order.
            return new LayoutRoomTypeItemBinding((ConstraintLayout) rootView, containerSelected,
                    ivPic, tvSubTitle, tvTitle);
        }
        // The full resource name of id goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
