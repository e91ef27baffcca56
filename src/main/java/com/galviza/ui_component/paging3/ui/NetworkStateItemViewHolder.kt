/*
 * Inflates the network_state_item row inside the given parent and shows a paging load state on it.
 * bindTo makes the progress bar visible only while loading and the retry button only on error, and
 * hides both in any other state. Clicks on the retry button call the supplied callback, which the
 * retry property also exposes.
 */
package com.galviza.ui_component.paging3.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.ui_component.databinding.NetworkStateItemBinding

class NetworkStateItemViewHolder(
    parent: ViewGroup,
    private val retryCallback: () -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.network_state_item, parent, false)
) {
    private val progressBar: ProgressBar
    private val retryButton: TextView

    /** The retry action the button runs. */
    val retry: () -> Unit get() = retryCallback

    init {
        // The binding is looked up once per holder, so repeated bindTo calls only change
        // visibility.
        val binding = NetworkStateItemBinding.bind(itemView)
        progressBar = binding.progressBar
        retryButton = binding.retryButton.also {
            it.setOnClickListener {
                retryCallback()
            }
        }
    }

    fun bindTo(loadState: LoadState) {
        progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
        retryButton.visibility = if (loadState is LoadState.Error) View.VISIBLE else View.GONE
    }
}
