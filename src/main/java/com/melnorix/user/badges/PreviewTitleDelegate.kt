/*
 * Supplies the row view for a title list: the factory inflates one binding per row, and the holder
 * fills it from a TitleDetailData. Binding picks the image URL, sets the description and condition
 * text, and shows either the locked container or the unlocked tag based on status. Row clicks go
 * back to the supplied listener with the row position and data, and in RTL layouts the image is
 * mirrored.
 */
package com.melnorix.user.badges

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melnorix.user.databinding.ItemPreviewTitleBinding
import com.galviza.audiolive.common.data.badge.TitleDetailData
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import ui.callback.ItemClickListener
import ui.callback.ViewHolderFactory

class PreviewTitleDelegate : ViewHolderFactory<TitleDetailData>() {

    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<Any?> {
        // Inflated with attachToRoot false, because the list attaches the row view itself.
        return PreviewTitleViewHolder(
            ItemPreviewTitleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }


    class PreviewTitleViewHolder(
        val binding: ItemPreviewTitleBinding
    ) : SweetSimpleViewHolder<Any?>(binding.root) {

        companion object {
            const val TYPE_NONE = 0
        }

        override fun bind(
            t: Any?,
            position: Int,
            listener: ItemClickListener?
        ) {
            // A null item casts to null, so every data?. read below yields null and the image and
            // texts are loaded or set with null.
            val data = t as TitleDetailData?
            if (data?.imgUrl.isNullOrEmpty()) {
                binding.ivTitle.loadUrl(data?.iconUrl, null)
            } else {
                binding.ivTitle.loadUrl(data?.imgUrl, null)
            }

            binding.apply {
                val firstText = tvTitle
                val tagText = tvUnlocked
                val textContainer = llLocked
                firstText.text = data?.description
                tvTitleDes.text = data?.conditionText
                // Only status 0 shows the locked container; 1, 2, any other value, or null data
                // all take the else branch and show the unlocked tag.
                when (data?.status) {
                    //status:0 未解锁；1 已解锁 2：已佩戴；
                    0 -> {
                        textContainer.visibility = View.VISIBLE
                        tagText.visibility = View.GONE

                    }
                    else -> {
                        textContainer.visibility = View.GONE
                        // 显示已解锁
                        tagText.visibility = View.VISIBLE

                    }
                }
            }
            binding.root.setOnClickListener { view -> listener?.onClick(view, position, data) }
            //设置图片方向
            if (ScreenUtils.isRtlLayout()) {
                // Flips the image horizontally.
                binding.ivTitle.scaleX = -1f
            }

        }
    }

}
