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
 * Binding for the invitation search views. It only stores them. Clearing searchInput, showing
 * emptyText instead of resultList, and ending a refresh are all left to the caller.
 */
public final class FragmentRoomBattleInvitationSearchBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout searchBar;

    @NonNull
    public final FrameLayout searchContainer;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final RecyclerView resultList;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView emptyText;

    /**
     * The nine non-null views come in fixed field order. searchBar and rootView are both
     * ConstraintLayout, and clearIcon and backIcon share a type, so swapping either pair still
     * compiles but binds the wrong view.
     */
    public FragmentRoomBattleInvitationSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout searchBar, @NonNull FrameLayout searchContainer,
            @NonNull AppCompatImageView clearIcon, @NonNull AppCompatImageView backIcon,
            @NonNull RecyclerView resultList, @NonNull EditText searchInput,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView emptyText) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.searchContainer = searchContainer;
        this.clearIcon = clearIcon;
        this.backIcon = backIcon;
        this.resultList = resultList;
        this.searchInput = searchInput;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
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
            id = R.id.search_bar;
            ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.search_container;
            FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
            if (searchContainer == null) {
                break missingId;
            }

            id = R.id.clear_icon;
            AppCompatImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.back_icon;
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.result_list;
            RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }

            id = R.id.search_input;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            return new FragmentRoomBattleInvitationSearchBinding((ConstraintLayout) rootView,
                    searchBar, searchContainer, clearIcon, backIcon, resultList, searchInput,
                    refreshLayout, emptyText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
