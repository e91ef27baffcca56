package com.galviza.func.lantaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for the battle contribution views. contentLayout is a second ConstraintLayout, separate
 * from rootView, so code that changes padding or visibility must pick the right one.
 */
public final class FragmentRoomBattleContributionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView contributionList;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView summaryText;

    public FragmentRoomBattleContributionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView contributionList,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView summaryText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.contributionList = contributionList;
        this.refreshLayout = refreshLayout;
        this.summaryText = summaryText;
    }

    /**
     * Returns rootView, never contentLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
