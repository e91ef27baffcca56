/*
 * Load state footer that keeps its row for every load state, not only loading and error, so that
 * the end of paging can be shown. onBindViewHolder sets each view on every bind: the progress bar
 * while loading, the retry button on error, and the no-more text only once paging reports its end.
 */
package com.galviza.ui_component.paging3.ui

import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

class PostsLoadStateWithEndAdapter(
    val adapter: PagingDataAdapter<*,*>
) : LoadStateAdapter<RecyclerView.ViewHolder>() {

    /**
     * All three LoadState kinds return true, so the row is always present; for NotLoading without
     * the end reached, every view is hidden and the row is empty.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return loadState is LoadState.Loading ||
                loadState is LoadState.Error ||
                loadState is LoadState.NotLoading
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        val state = holder as NetworkStateItemWithEndViewHolder
        val binding = state.binding
        state.progressBar.visibility = if (loadState is LoadState.Loading) {
            View.VISIBLE
        } else {
            View.GONE
        }

        state.retryButton.visibility = if (loadState is LoadState.Error) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (loadState is LoadState.NotLoading && loadState.endOfPaginationReached) {
            binding.noMoreText.visibility = View.VISIBLE
        } else {
            binding.noMoreText.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder {
        return NetworkStateItemWithEndViewHolder(parent){
            adapter.retry()
        }
    }
}
