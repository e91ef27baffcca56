/*
 * Sets itself up as a vertical list and calls a listener for older messages when the user stops
 * scrolling with the first item fully visible. scrollToEnd jumps to the last item.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The chat's message list: newest at the bottom. Reaching the top asks the listener for older
 * messages.
 */
public class MessageRecyclerView extends RecyclerView {
    public interface OnLoadMoreListener {
        void loadMore();
    }

    private OnLoadMoreListener loadMoreListener;

    public MessageRecyclerView(Context context) {
        this(context, null);
    }

    public MessageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // reverseLayout is false, so adapter position 0 sits at the top and the last position at
        // the bottom, which scrollToEnd relies on.
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        setLayoutManager(manager);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Checked only when scrolling comes to rest, not on every scroll step, so each
                // stop with item 0 fully visible calls loadMore once, and a later stop there calls
                // it again.
                if (newState == SCROLL_STATE_IDLE && loadMoreListener != null
                        && manager.findFirstCompletelyVisibleItemPosition() == 0) {
                    loadMoreListener.loadMore();
                }
            }
        });
    }

    public void setLoadMoreMessageHandler(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * No adapter, or one with no items, leaves the position unchanged.
     */
    public void scrollToEnd() {
        Adapter<?> adapter = getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
