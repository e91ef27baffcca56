/*
 * Binds an ordinary rank row: it shows a rank label, avatar, nickname and short-formatted gift
 * count, and a tap on the avatar reports a click.
 */
package com.galviza.gift.adapter

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.FamilyTaskUtils
import com.galviza.gift.data.HeadlineGiftRankModel
import com.galviza.gift.databinding.LayoutItemTouTiaoGiftRankBinding
import app.util2.ImageLoader

class HeadlineGiftRankListCommonViewHolder(val itemBinding: LayoutItemTouTiaoGiftRankBinding) :
    HeadlineGiftRankListBaseViewHolder(itemBinding.root) {
    companion object {
        const val viewType = 0
    }

    override fun bind(data: HeadlineGiftRankModel) {
        (data as? HeadlineGiftRankModel.HeadlineGiftRankGiftItem)?.apply {
            itemBinding.tvRankNum.text = ranking
            // The same default avatar serves as both the loading placeholder and the failure
            // image.
            ImageLoader.loadImage(
                itemBinding.ivHeader, headAvatar,
                R.drawable.ic_default_seat_avatar,
                R.drawable.ic_default_seat_avatar
            )
            itemBinding.tvName.text = nickName
            itemBinding.tvGiftNum.text = FamilyTaskUtils.formatCountShort(giftNum)
            itemBinding.ivHeader.setOnClickListener {
                trackClick()
            }
        }
    }
}
