package com.galviza.func.lantaren.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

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

}
