/*
 * Builds and binds rows for a recommendation list. createViewHolder inflates
 * ItemValriLorDefaultBinding without attaching it to the parent. RecommendViewHolder fills the row
 * from a ValriLorRecommend with a one-based rank and the item's title, and routes taps through
 * BannerClickListener with the position, listener and item.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galviza.audiolive.common.banner.BannerClickListener
import com.galviza.audiolive.common.widget.rvs.SweetSimpleViewHolder
import com.galviza.func.lantaren.databinding.ItemValriLorDefaultBinding
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorRecommend
import app.ui.list.BaseViewHolderFactory
import app.ui.list.OnItemClickListener

class RecommendViewDelegate : BaseViewHolderFactory() {
    class RecommendViewHolder(val binding: ItemValriLorDefaultBinding) :
        SweetSimpleViewHolder(binding.root) {
        companion object{
            const val VIEW_TYPE = 0
        }
        override fun bindItem(position: Int, listener: OnItemClickListener?, item: Any?) {
            // Any other item type, null included, leaves the views and click listener untouched,
            // so a recycled row keeps showing its previous content.
            if (item is ValriLorRecommend) {
                binding.apply {
                    // The rank is one-based: position 0 shows "1" and position 4 shows "5".
                    tvNum.text = (position + 1).toString()
                    tvContent.text = item.title
                    root.setOnClickListener(
                        BannerClickListener(
                            position,
                            listener, item
                        )
                    )
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder {
        return RecommendViewHolder(
            ItemValriLorDefaultBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
