/*
 * Resolves the views of R.layout.fragment_room_battle_contribution into final fields: a
 * ConstraintLayout root, an inner ConstraintLayout, a RecyclerView, a SmartRefreshLayout and an
 * AppCompatTextView. Callers either inflate, which creates the root and then hands it to bind, or
 * call bind on a root they already have. bind checks container_root, rc_rank, swipe_refresh and
 * tv_title in that order and stops at the first one that is absent.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldaren.melnorix.R;

/**
 * Binding for the battle contribution views. containerRoot is a second ConstraintLayout, separate
 * from rootView, so code that changes padding or visibility must pick the right one.
 */
public final class FragmentRoomBattleContributionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout containerRoot;

    @NonNull
    public final RecyclerView rcRank;

    @NonNull
    public final SmartRefreshLayout swipeRefresh;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * rootView and containerRoot share a type, so swapping them still compiles, and getRoot would
     * then hand out the inner layout.
     */
    public FragmentRoomBattleContributionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerRoot, @NonNull RecyclerView rcRank,
            @NonNull SmartRefreshLayout swipeRefresh, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.containerRoot = containerRoot;
        this.rcRank = rcRank;
        this.swipeRefresh = swipeRefresh;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns rootView, never containerRoot.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomBattleContributionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomBattleContributionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but with attach set to false gives the root layout params from
        // parent without adding it; the explicit addView then attaches it once. If attachToParent
        // is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_room_battle_contribution, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomBattleContributionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container_root;
            ConstraintLayout containerRoot = ViewBindings.findChildViewById(rootView, id);
            if (containerRoot == null) {
                break missingId;
            }

            // The order of these checks decides which id the error names. With both rc_rank and
            // tv_title absent, the block breaks with id still set to R.id.rc_rank, so only rc_rank
            // appears in the message.
            id = R.id.rc_rank;
            RecyclerView rcRank = ViewBindings.findChildViewById(rootView, id);
            if (rcRank == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new FragmentRoomBattleContributionBinding((ConstraintLayout) rootView,
                    containerRoot, rcRank, swipeRefresh, tvTitle);
        }
        // Reached only through a break; the message carries the full resource name of the id that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
