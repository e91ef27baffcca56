package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

/**
 * Holds the views of one layout. getRoot hands back the ConstraintLayout passed first.
 */
public final class ActivityCpInviteSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final AppCompatImageView arrow;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView notFind;

    @NonNull
    public final TextView cpSpace;

    /**
     * Both image views and both text views share a type, so swapped arguments still compile. The
     * first image becomes arrow and the second iconView; the first text becomes notFind and the
     * second cpSpace.
     */
    public ActivityCpInviteSearchBinding(@NonNull ConstraintLayout constraintLayout, @NonNull EditText editText, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull LinearLayout linearLayout, @NonNull View divider, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.searchInput = editText;
        this.arrow = appCompatImageView;
        this.iconView = appCompatImageView2;
        this.llInfo = linearLayout;
        this.divider = divider;
        this.notFind = textView;
        this.cpSpace = textView2;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCpInviteSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCpInviteSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cp_invite_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCpInviteSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.search_input;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.arrow;
            AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.icon_view;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.ll_info;
            LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
            if (llInfo == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.not_find;
            TextView notFind = ViewBindings.findChildViewById(rootView, id);
            if (notFind == null) {
                break missingId;
            }

            id = R.id.cp_space;
            TextView cpSpace = ViewBindings.findChildViewById(rootView, id);
            if (cpSpace == null) {
                break missingId;
            }

            return new ActivityCpInviteSearchBinding((ConstraintLayout) rootView, searchInput,
                    arrow, iconView, llInfo, divider, notFind, cpSpace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
