package com.melnorix.user.databinding;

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

import com.galviza.audiolive.common.widget.CustomTagView;
import com.galviza.ui_component.widget.CircleImageView;
import com.soldaren.melnorix.R;

/**
 * Same views as ItemFamilyEnterBinding minus tvContent; like it, instances come only from the
 * constructor.
 */
public final class ItemFamilyEnterCenterBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CircleImageView ivFamilyLogo;

    @NonNull
    public final ConstraintLayout llContent;

    @NonNull
    public final ConstraintLayout llContentLeft;

    @NonNull
    public final TextView tvFamilyName;

    @NonNull
    public final CustomTagView tvFamilyRole;

    @NonNull
    public final CustomTagView tvWelcome;

    /**
     * llContent and llContentLeft, and tvFamilyRole and tvWelcome, share types, so a swapped
     * argument compiles and binds the wrong view.
     */
    public ItemFamilyEnterCenterBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout llContent,
            @NonNull ConstraintLayout llContentLeft, @NonNull CircleImageView ivFamilyLogo,
            @NonNull TextView tvFamilyName, @NonNull CustomTagView tvFamilyRole, @NonNull CustomTagView tvWelcome) {
        this.rootView = rootView;
        this.ivFamilyLogo = ivFamilyLogo;
        this.llContent = llContent;
        this.llContentLeft = llContentLeft;
        this.tvFamilyName = tvFamilyName;
        this.tvFamilyRole = tvFamilyRole;
        this.tvWelcome = tvWelcome;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFamilyEnterCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFamilyEnterCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_family_enter_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFamilyEnterCenterBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_family_logo;
            CircleImageView ivFamilyLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivFamilyLogo == null) {
                break missingId;
            }

            id = R.id.ll_content;
            ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_content_left;
            ConstraintLayout llContentLeft = ViewBindings.findChildViewById(rootView, id);
            if (llContentLeft == null) {
                break missingId;
            }

            id = R.id.tv_family_name;
            TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
            if (tvFamilyName == null) {
                break missingId;
            }

            id = R.id.tv_family_role;
            CustomTagView tvFamilyRole = ViewBindings.findChildViewById(rootView, id);
            if (tvFamilyRole == null) {
                break missingId;
            }

            id = R.id.tv_welcome;
            CustomTagView tvWelcome = ViewBindings.findChildViewById(rootView, id);
            if (tvWelcome == null) {
                break missingId;
            }

            return new ItemFamilyEnterCenterBinding((FrameLayout) rootView, llContent,
                    llContentLeft, ivFamilyLogo, tvFamilyName, tvFamilyRole, tvWelcome);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
