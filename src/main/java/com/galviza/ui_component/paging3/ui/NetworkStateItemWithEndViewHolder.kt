/*
 * Inflates the same network_state_item row but leaves its views public, so the adapter that owns
 * it sets visibility itself; the retry button forwards clicks through onRetry to the supplied
 * callback.
 */
package com.galviza.ui_component.paging3.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.ui_component.databinding.NetworkStateItemBinding

class NetworkStateItemWithEndViewHolder(
    parent: ViewGroup,
    private val retryCallback: () -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.network_state_item, parent, false)
) {

    /**
     * Public so the adapter can reach views such as noMoreText that have no field here.
     */
    val binding = NetworkStateItemBinding.bind(itemView)
    val progressBar: ProgressBar = binding.progressBar
    val retryButton: TextView = binding.retryButton.also {
        it.setOnClickListener {
            onRetry()
        }
    }

    fun onRetry() = retryCallback.invoke()

}
