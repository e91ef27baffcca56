/*
 * Supplies the "no more data" row at the end of the list. NoMoreItem is the data marker, and this
 * factory inflates the shared network-state layout. It returns a holder that shows only the end
 * text, in black, and hides the spinner and the retry button.
 */
package com.galviza.audiolive.common.widget.rv

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldaren.melnorix.R
import com.galviza.ui_component.databinding.NetworkStateItemBinding
import ui.callback.Factory
import ui.callback.ItemClickListener
import ui.callback.ViewHolderFactory

class FooterNoMoreViewHolderDelegate: ViewHolderFactory<FooterNoMoreViewHolderDelegate.NoMoreItem>() {

  class NoMoreItem: Factory {
    /**
     * Type -1 is the key SweetRefreshRecyclerView registers this factory under, so the adapter
     * picks this factory for these items.
     */
    override fun getType(): Int = -1
  }

  class FooterNoMoreViewHolder(val binding: NetworkStateItemBinding): SweetSimpleViewHolder<NoMoreItem>(binding.root) {
    override fun bind(item: NoMoreItem?, position: Int, listener: ItemClickListener?) {
      binding.apply {
        progressBar.visibility = View.INVISIBLE
        noMoreText.visibility = View.VISIBLE
        noMoreText.setTextColor(Color.BLACK)
        retryButton.visibility = View.INVISIBLE
      }
    }
  }

  override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<*> {
    val binding = NetworkStateItemBinding.bind(
            LayoutInflater.from(parent.context)
                    .inflate(R.layout.network_state_item, parent, false)
    )
    return FooterNoMoreViewHolder(binding)
  }
}
