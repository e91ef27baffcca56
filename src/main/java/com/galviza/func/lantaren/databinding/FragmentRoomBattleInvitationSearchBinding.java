/*
 * Collects eight children of R.layout.fragment_room_battle_invitation_search below a
 * ConstraintLayout root. These are a ConstraintLayout search bar, a FrameLayout, two
 * AppCompatImageViews, a RecyclerView, an EditText, a SmartRefreshLayout and a TextView. Both
 * inflate paths lead into bind, which checks each id in field order and either returns a binding
 * with every field set or throws for the first absent id. Every field is final, so a view cannot
 * be replaced after binding.
 */
package com.galviza.func.lantaren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.soldaren.melnorix.R;

/**
 * Binding for the invitation search views. It only stores them. Clearing searchEdit, showing
 * tvSearch instead of rvInvite, and ending a refresh are all left to the caller.
 */
public final class FragmentRoomBattleInvitationSearchBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout searchBar;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final AppCompatImageView ivClean;

    /**
     * Bound to the view found under R.id.back_icon, not to an id that follows the field's name.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final RecyclerView rvInvite;

    /**
     * A plain EditText; no text listener is registered anywhere in this class.
     */
    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final SmartRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvSearch;

    /**
     * The nine non-null views come in fixed field order. searchBar and rootView are both
     * ConstraintLayout, and ivClean and ivBack share a type, so swapping either pair still
     * compiles but binds the wrong view.
     */
    public FragmentRoomBattleInvitationSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout searchBar, @NonNull FrameLayout flContainer,
            @NonNull AppCompatImageView ivClean, @NonNull AppCompatImageView ivBack,
            @NonNull RecyclerView rvInvite, @NonNull EditText searchEdit,
            @NonNull SmartRefreshLayout swipeRefresh, @NonNull TextView tvSearch) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.flContainer = flContainer;
        this.ivClean = ivClean;
        this.ivBack = ivBack;
        this.rvInvite = rvInvite;
        this.searchEdit = searchEdit;
        this.swipeRefresh = swipeRefresh;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRoomBattleInvitationSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRoomBattleInvitationSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached, with layout params taken from parent; it is added only
        // when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_room_battle_invitation_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRoomBattleInvitationSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // searchBar is resolved first, so if it is absent the exception names R.id.search_bar,
            // even when other views are also absent.
            id = R.id.search_bar;
            ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.fl_container;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.iv_clean;
            AppCompatImageView ivClean = ViewBindings.findChildViewById(rootView, id);
            if (ivClean == null) {
                break missingId;
            }

            // Worked case: with search_bar, fl_container and iv_clean present but back_icon
            // absent, id holds R.id.back_icon at the break and the message names back_icon;
            // rv_invite and every later id are never looked up.
            id = R.id.back_icon;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rv_invite;
            RecyclerView rvInvite = ViewBindings.findChildViewById(rootView, id);
            if (rvInvite == null) {
                break missingId;
            }

            id = R.id.search_edit;
            EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SmartRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout fails with ClassCastException for any other
            // root type, and only after all eight lookups have succeeded.
            return new FragmentRoomBattleInvitationSearchBinding((ConstraintLayout) rootView,
                    searchBar, flContainer, ivClean, ivBack, rvInvite, searchEdit,
                    swipeRefresh, tvSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
