/*
 * Wraps an already inflated LinearLayout root and resolves eight children under it: a
 * ProgressButton, a ConstraintLayout Group, two AppCompatImageViews, a CircleImageView, a
 * FrameLayout and two TextViews. bind is the only factory, so the caller inflates the layout
 * itself and passes in its root. bind checks the ids in field order and throws on the first one
 * that is absent.
 */
package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.ui_component.widget.CircleImageView;
import com.galviza.ui_component.widget.ProgressButton;
import com.soldaren.melnorix.R;

/**
 * Binding for a custom theme. groupPreview is a ConstraintLayout Group: it draws nothing itself
 * and changes the visibility of the views it references all together.
 */
public final class FragmentRoomThemeCustomBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * The ProgressButton found under R.id.btn_buy; this class sets neither its progress nor its
     * click handling.
     */
    @NonNull
    public final ProgressButton btnBuy;

    @NonNull
    public final Group groupPreview;

    @NonNull
    public final AppCompatImageView ivAdd;

    @NonNull
    public final AppCompatImageView ivCoin;

    @NonNull
    public final CircleImageView ivPic;

    /**
     * Declared as FrameLayout, so the lookup fails with ClassCastException if the layout puts any
     * other class under R.id.ll_container.
     */
    @NonNull
    public final FrameLayout llContainer;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvPrice;

    /**
     * ivAdd and ivCoin share a type, as do tvDes and tvPrice, so argument order
     * alone keeps them apart.
     */
    public FragmentRoomThemeCustomBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressButton btnBuy, @NonNull Group groupPreview,
            @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivCoin,
            @NonNull CircleImageView ivPic, @NonNull FrameLayout llContainer,
            @NonNull TextView tvDes, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.groupPreview = groupPreview;
        this.ivAdd = ivAdd;
        this.ivCoin = ivCoin;
        this.ivPic = ivPic;
        this.llContainer = llContainer;
        this.tvDes = tvDes;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Requires a LinearLayout root that already contains all eight ids; nothing in this class
     * inflates a layout.
     */
    @NonNull
    public static FragmentRoomThemeCustomBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // btn_buy is checked first, so a root that lacks several ids reports btn_buy whenever
            // it is among them.
            id = R.id.btn_buy;
            ProgressButton btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }

            // group_preview is looked up like any view; a Group that is absent from the layout
            // fails here, with its id in the message.
            id = R.id.group_preview;
            Group groupPreview = ViewBindings.findChildViewById(rootView, id);
            if (groupPreview == null) {
                break missingId;
            }

            id = R.id.iv_add;
            AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_coin;
            AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            CircleImageView ivPic = ViewBindings.findChildViewById(rootView, id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.ll_container;
            FrameLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            // Worked case: with the first six ids found and tv_des absent, id is R.id.tv_des at
            // the break, and tv_price is never searched.
            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // A root other than a LinearLayout throws ClassCastException here, after all eight
            // lookups have succeeded.
            return new FragmentRoomThemeCustomBinding((LinearLayout) rootView, btnBuy,
                    groupPreview, ivAdd, ivCoin, ivPic, llContainer, tvDes,
                    tvPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
