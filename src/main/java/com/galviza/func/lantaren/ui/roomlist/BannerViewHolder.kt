/*
 * Binds a single-image banner row. It loads the item's image with the long default placeholder,
 * sends taps through a ClickHandler built from the bound item, and reports an impression when the
 * view is attached.
 */
package com.galviza.func.lantaren.ui.roomlist

import androidx.lifecycle.LifecycleCoroutineScope
import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.ui.ClickHandler
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.ItemBannerBinding
import app.util2.ImageLoader

class BannerViewHolder(
    val binding: ItemBannerBinding,
    val reportLabel: String?, lifecycleScope: LifecycleCoroutineScope
) : RoomInfoListAdapter.BaseViewHolder(binding.root) {
    override fun bind(info: RoomInfo?, payloads: MutableList<Any>) {
        ImageLoader.load(
            binding.imageView.context,
            info?.imageLink?.image,
            binding.imageView,
            R.drawable.ic_default_long,
            R.drawable.ic_default_long
        )
        // The listener is rebuilt on every bind, so a recycled view dispatches with the current
        // item.
        binding.imageView.setOnClickListener(ClickHandler(13, info, this))
    }

    override fun onViewAttachedToWindow() {
        // Reports only when an item is bound and the label is non-empty, with the adapter position
        // as extra.
        if (roomInfo != null && !reportLabel.isNullOrEmpty()) {
            ReportBuilder()
                .eventName("ListBannerShow")
                .label(reportLabel)
                .extra(bindingAdapterPosition.toString())
                .send()
        }
    }

    companion object {
        /**
         * Has the same value as Banner3ViewHolder.VIEW_TYPE.
         */
        const val VIEW_TYPE = 0
    }
}
