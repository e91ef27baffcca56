/*
 * Gives typed access to the views of the item_cp_invite layout. inflate builds the layout without
 * attaching it and searches under the new root for five required children. It wraps sfl and
 * user_age in their own bindings and passes everything to the constructor, and getRoot later
 * returns that root so the caller can place it. Lookups run in a fixed order and stop at the first
 * absent child, which ends in a NullPointerException instead of a binding.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;
import com.galviza.audiolive.common.databinding.AutoItemMarkAllBinding;
import com.galviza.audiolive.common.databinding.UserItemAgeCommonBinding;
import com.galviza.audiolive.common.widget.EffectsHeaderView;

/**
 * CP邀请
 */
public final class ItemCpInviteBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EffectsHeaderView ivHeader;

    @NonNull
    public final AutoItemMarkAllBinding sfl;

    @NonNull
    public final TextView tvInvite;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final UserItemAgeCommonBinding userAge;

    /**
     * Stores each argument unchanged; nothing ties the views to one layout, so a direct caller
     * must pass a root together with its own children.
     */
    public ItemCpInviteBinding(@NonNull ConstraintLayout rootView, @NonNull EffectsHeaderView ivHeader,
            @NonNull AutoItemMarkAllBinding sfl, @NonNull TextView tvInvite, @NonNull TextView tvName,
            @NonNull UserItemAgeCommonBinding userAge) {
        this.rootView = rootView;
        this.ivHeader = ivHeader;
        this.sfl = sfl;
        this.tvInvite = tvInvite;
        this.tvName = tvName;
        this.userAge = userAge;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCpInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // With attachToRoot false, a non-null parent only supplies layout params and the binding
        // is not yet in any container; parent may be null, and no overload here attaches.
        View rootView = inflater.inflate(R.layout.item_cp_invite, parent, false);
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Every successful path returns from inside this block, so the code after it is reached
        // only through a break, with id still set to the child that was not found.
        missingId: {
            id = R.id.iv_header;
            EffectsHeaderView ivHeader = ViewBindings.findChildViewById(rootView, id);
            if (ivHeader == null) {
                break missingId;
            }

            id = R.id.sfl;
            View sfl = ViewBindings.findChildViewById(rootView, id);
            if (sfl == null) {
                break missingId;
            }
            // The sfl child is wrapped in its own binding, so its inner views are reached through
            // sfl rather than from this root.
            AutoItemMarkAllBinding sflBinding1 = AutoItemMarkAllBinding.bind(sfl);

            id = R.id.tv_invite;
            TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
            if (tvInvite == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.user_age;
            View userAge = ViewBindings.findChildViewById(rootView, id);
            if (userAge == null) {
                break missingId;
            }
            // Like sfl, user_age is wrapped before being stored, so the userAge field is a
            // binding, not a View.
            UserItemAgeCommonBinding userAge1 = UserItemAgeCommonBinding.bind(userAge);

            // The cast requires the inflated layout's root to be a ConstraintLayout; any other
            // root type fails here with ClassCastException.
            return new ItemCpInviteBinding((ConstraintLayout) rootView, ivHeader, sflBinding1, tvInvite, tvName,
                    userAge1);
        }
        // getResourceName returns the package:type/entry form, so a missing tv_name gives a
        // message ending in id/tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
