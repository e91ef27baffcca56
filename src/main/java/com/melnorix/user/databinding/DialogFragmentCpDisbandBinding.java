/*
 * Binds the dialog_fragment_cp_disband layout: its ConstraintLayout root, a click_area View, a
 * close button image, the ll_list LinearLayout and the rv_rank RecyclerView. bind resolves them in
 * that order. It either builds the binding or throws a NullPointerException naming the first
 * absent id.
 */
package com.melnorix.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldaren.melnorix.R;

public final class DialogFragmentCpDisbandBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Plain View type, so any widget class carrying the click_area id satisfies the lookup.
     */
    @NonNull
    public final View clickArea;

    @NonNull
    public final AppCompatImageView closeBtn;

    @NonNull
    public final LinearLayout llList;

    /**
     * rvRank must be an androidx RecyclerView, so another class under rv_rank fails the implicit
     * cast in bind.
     */
    @NonNull
    public final RecyclerView rvRank;

    /**
     * clickArea is the second argument, ahead of closeBtn, llList and rvRank.
     */
    public DialogFragmentCpDisbandBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.clickArea = view;
        this.closeBtn = appCompatImageView;
        this.llList = linearLayout;
        this.rvRank = recyclerView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentCpDisbandBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentCpDisbandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is never attached during inflation. addView attaches it afterwards when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_fragment_cp_disband, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentCpDisbandBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a break leaves id naming the view that returned null.
        int id;
        missingId: {
            id = R.id.click_area;
            View clickArea = ViewBindings.findChildViewById(rootView, id);
            if (clickArea == null) {
                break missingId;
            }

            id = R.id.close_btn;
            AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.ll_list;
            LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
            if (llList == null) {
                break missingId;
            }

            id = R.id.rv_rank;
            RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
            if (rvRank == null) {
                break missingId;
            }

            // Only closeBtn, llList and rvRank match their typed parameters, so any reordering of
            // these four views fails to compile.
            return new DialogFragmentCpDisbandBinding((ConstraintLayout) rootView, clickArea, closeBtn,
                    llList, rvRank);
        }
        // Example: a layout lacking close_btn finds click_area, then breaks with id equal to
        // R.id.close_btn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
