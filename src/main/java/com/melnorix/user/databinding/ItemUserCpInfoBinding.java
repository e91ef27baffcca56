/*
 * Gives typed access to the views of the item_user_cp_info layout under a FrameLayout root, with
 * the layout_cp_pro child wrapped in an ItemUserProfileCpProgressBinding. inflate creates the
 * layout, attaches it on request, and passes it to bind. bind searches for seven children in a
 * fixed order and binds the nested layout as soon as it is found. It then builds the instance or
 * throws a NullPointerException naming the first absent child.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galviza.audiolive.common.widget.EffectsHeaderView;
import com.soldaren.melnorix.R;

/**
 * Only constructed directly; layoutCpPro is a nested binding, so its views are reached through it,
 * not through rootView.
 */
public final class ItemUserCpInfoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final EffectsHeaderView ivAvatar;

    @NonNull
    public final ItemUserProfileCpProgressBinding layoutCpPro;

    @NonNull
    public final ConstraintLayout clCpBg;

    @NonNull
    public final ImageView defaultSeat;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRelation;

    /**
     * Argument order is clCpBg, defaultSeat, ivAvatar, layoutCpPro, then the three TextViews, which
     * share a type and can be swapped without a compile error.
     */
    public ItemUserCpInfoBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clCpBg,
            @NonNull ImageView defaultSeat, @NonNull EffectsHeaderView ivAvatar,
            @NonNull ItemUserProfileCpProgressBinding layoutCpPro, @NonNull TextView tvDay,
            @NonNull TextView tvName, @NonNull TextView tvRelation) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.layoutCpPro = layoutCpPro;
        this.clCpBg = clCpBg;
        this.defaultSeat = defaultSeat;
        this.tvDay = tvDay;
        this.tvName = tvName;
        this.tvRelation = tvRelation;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserCpInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root, which bind casts to
        // FrameLayout.
        View root = inflater.inflate(R.layout.item_user_cp_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCpInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_avatar;
            EffectsHeaderView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.layout_cp_pro;
            View layoutCpPro = ViewBindings.findChildViewById(rootView, id);
            if (layoutCpPro == null) {
                break missingId;
            }
            // The nested binding is made right after layout_cp_pro is found, before cl_cp_bg and
            // the TextViews are checked, so it wraps the view found under this root.
            ItemUserProfileCpProgressBinding binding_layoutCpPro = ItemUserProfileCpProgressBinding.bind(layoutCpPro);

            id = R.id.cl_cp_bg;
            ConstraintLayout clCpBg = ViewBindings.findChildViewById(rootView, id);
            if (clCpBg == null) {
                break missingId;
            }

            id = R.id.default_seat;
            ImageView defaultSeat = ViewBindings.findChildViewById(rootView, id);
            if (defaultSeat == null) {
                break missingId;
            }

            id = R.id.tv_day;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_relation;
            TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
            if (tvRelation == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, not the lookup order: clCpBg and
            // defaultSeat, found after ivAvatar, are passed before it.
            return new ItemUserCpInfoBinding((FrameLayout) rootView, clCpBg, defaultSeat, ivAvatar,
                    binding_layoutCpPro, tvDay, tvName, tvRelation);
        }
        // id still holds the failed lookup, so the message ends with that child's
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
