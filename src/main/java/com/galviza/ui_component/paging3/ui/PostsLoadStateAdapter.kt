/*
 * Header or footer adapter that shows a NetworkStateItemViewHolder row for a paging adapter's load
 * state, with the row's retry wired to that paging adapter's retry.
 */
package com.galviza.ui_component.paging3.ui

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

class PostsLoadStateAdapter(
    val adapter: PagingDataAdapter<*,*>
) : LoadStateAdapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        val networkStateHolder = holder as NetworkStateItemViewHolder
        networkStateHolder.bindTo(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder {
        return NetworkStateItemViewHolder(parent){
            adapter.retry()
        }
    }
}
