package com.galviza.message.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views for this fragment's request list and its refresh layout.
 */
public final class FragmentFriendReqListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView requestList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Arguments are root, request list, then refresh layout. The refresh layout is a
     * SmartRefreshLayout, not a SwipeRefreshLayout.
     */
    public FragmentFriendReqListBinding(@NonNull LinearLayout linearLayout,
                                 @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootView = linearLayout;
        this.requestList = recyclerView;
        this.refreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
