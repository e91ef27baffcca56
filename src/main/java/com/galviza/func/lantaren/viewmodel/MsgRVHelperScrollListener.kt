/*
 * Turns the message list's scroll state into the view model's atBottom and hasUnread flags.
 */
package com.galviza.func.lantaren.viewmodel

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galviza.func.lantaren.ui.room.adapter.MsgListAdapter

class MsgRVHelperScrollListener(private val viewModel: MsgRVHelperViewModel) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val manager = recyclerView.layoutManager
                val adapter = recyclerView.adapter

                // Any other layout manager or adapter leaves the flags untouched.
                if (manager !is LinearLayoutManager || adapter !is MsgListAdapter) return
                val lastVisiblePosition = manager.findLastVisibleItemPosition()
                // With 20 items, a last visible position of 19 means at bottom. An empty list also
                // counts as at bottom, because both sides equal -1.
                if (lastVisiblePosition == adapter.itemCount - 1) {
                    viewModel.atBottom.value = true
                } else {
                    viewModel.atBottom.value = false
                    // Resting anywhere above the last item clears hasUnread.
                    viewModel.hasUnread.value = false
                }
            }
            // Dragging marks the list as away from bottom at once, while settling waits for the
            // idle state.
            RecyclerView.SCROLL_STATE_DRAGGING -> viewModel.atBottom.value = false
            RecyclerView.SCROLL_STATE_SETTLING -> Unit
        }
    }

}
