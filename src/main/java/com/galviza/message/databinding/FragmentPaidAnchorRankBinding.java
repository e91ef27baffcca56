package com.galviza.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Rank list views with a SmartRefreshLayout.
 */
public final class FragmentPaidAnchorRankBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rankList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The refresh layout comes before the rank list here, the reverse of the field order, so call
     * sites must follow this order.
     */
    public FragmentPaidAnchorRankBinding(@NonNull ConstraintLayout constraintLayout,
                                  @NonNull SmartRefreshLayout smartRefreshLayout,
                                  @NonNull RecyclerView recyclerView) {
        this.rootView = constraintLayout;
        this.refreshLayout = smartRefreshLayout;
        this.rankList = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
