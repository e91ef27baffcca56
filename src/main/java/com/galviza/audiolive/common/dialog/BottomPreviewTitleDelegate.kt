/*
 * Supplies the list rows for title entries. createViewHolder inflates one row binding per holder,
 * and bind fills it from a TitleDetailData with an image, a description and a condition text,
 * forwarding taps to the listener it is given.
 */
package com.galviza.audiolive.common.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galviza.audiolive.common.data.badge.TitleDetailData
import com.galviza.audiolive.common.databinding.ItemBottomPreviewTitleBinding
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import ui.callback.ItemClickListener
import ui.callback.ViewHolderFactory

class BottomPreviewTitleDelegate : ViewHolderFactory<TitleDetailData>() {
    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<TitleDetailData> {
        val itemBottomPreviewTitleBinding = ItemBottomPreviewTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserTitleViewHolder(itemBottomPreviewTitleBinding)
    }


    class UserTitleViewHolder(val binding: ItemBottomPreviewTitleBinding) :
        SweetSimpleViewHolder<TitleDetailData>(binding.root) {
        companion object {
            const val TYPE_DEFAULT = 0
        }

        override fun bind(data: TitleDetailData?, position: Int, clickListener: ItemClickListener?) {
            // imgUrl is preferred; when it is null or empty the row falls back to iconUrl, e.g.
            // imgUrl "" with an iconUrl set loads the iconUrl.
            if (data?.imgUrl.isNullOrEmpty()) {
                binding.ivTitle.loadUrl(data?.iconUrl, null)
            } else {
                binding.ivTitle.loadUrl(data?.imgUrl, null)
            }
            binding.tvTitle.text = data?.description

            binding.root.setOnClickListener {
                // Every click reports the item with the position given at bind time.
                clickListener?.onClick(it, position, data)
            }

            binding.tvDes.text = data?.conditionText

            // Mirrors the image horizontally in right-to-left layouts; in left-to-right layouts
            // scaleX is left as it is.
            if (ScreenUtils.isRtlLayout()) {
                binding.ivTitle.scaleX = -1f
            }
        }
    }
}
