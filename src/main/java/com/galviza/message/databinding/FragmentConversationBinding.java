package com.galviza.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.galviza.ui_component.widget.FixDragLayout;

/**
 * Conversation list views with a swipe-to-refresh layout.
 */
public final class FragmentConversationBinding implements ViewBinding {

    @NonNull
    public final FixDragLayout rootView;
    @NonNull
    public final RecyclerView conversationList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The root is a FixDragLayout despite the parameter name. The list comes before the refresh
     * layout in the argument order.
     */
    public FragmentConversationBinding(@NonNull FixDragLayout constraintLayout,
                                @NonNull RecyclerView recyclerView,
                                @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = constraintLayout;
        this.conversationList = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
