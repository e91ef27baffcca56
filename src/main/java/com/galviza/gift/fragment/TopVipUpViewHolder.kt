/*
 * Shows a VIP level-up event in the top row with the sender's name and avatar, a VIP level label,
 * a card background and a "go" image. bind redraws only when there are no payloads; with any
 * payload it does nothing beyond super.bind. Text colors follow whether the event has a
 * backgroundUrl. The colors from the inflated layout are kept so they can be restored on a
 * recycled holder. Tapping goImage calls the listener's luckyPackClick.
 */
package com.galviza.gift.fragment

import android.view.View
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.audiolive.common.utils.loadImageOrHide
import com.galviza.audiolive.common.utils.loadImageOrPlaceholder
import com.galviza.framework.base.FwApp
import com.galviza.gift.databinding.GiftItemTopVipUpBinding

internal class TopVipUpViewHolder(
    private val binding: GiftItemTopVipUpBinding,
    val clickListener: GiftAdapter.GiftClickListener,
    onClick: ((GiftEvent) -> Unit)?,
    private val bindCallback: ((GiftEvent) -> Unit)?,
) : GiftAdapter.ViewHolder(binding.rootLayout, onClick) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * These fields are read once from the inflated layout, before any bind changes the colors.
     * They are the values restored when an event has no backgroundUrl.
     */
    private val defaultTitleColors = binding.titleText.textColors
    private val defaultNameColors = binding.nameText.textColors
    private val defaultDescColors = binding.descText.textColors

    init {
        binding.goImage.setOnClickListener {
            clickListener.luckyPackClick()
        }
    }

    override fun bind(gift: GiftEvent?, payloads: MutableList<Any>?) {
        gift ?: return
        super.bind(gift, payloads)
        var needRefresh = false
        // A non-empty payload list leaves needRefresh false, so a partial update makes no change
        // to any view.
        if (payloads.isNullOrEmpty()) {
            needRefresh = true
        }

        if (needRefresh) {
            item?.let {
                bindCallback?.invoke(it)
            }
            binding.apply {
                val goImage = goImage
                val cardImage = cardImage
                val nameText = nameText
                // levelText gets the same three fixed colors on every bind.
                levelText.setColor("#C25B20")
                levelText.setColor1("#C25B20")
                levelText.setColor2("#944010")
                nameText.text = item?.from?.nickName
                // 头像
                avatarImage.loadImageOrHide(
                    item?.from?.headAvatar,
                    R.drawable.ic_default,
                    R.drawable.ic_default
                )
                val string =
                    levelText.context.getString(R.string.gift_notice_vip_level)
                // The label string is followed directly by vipLevel, with no separator. A vipLevel
                // of 5 appends "5", and a null vipLevel appends the text "null".
                levelText.text = "${string}${item?.vipLevel}"
                cardImage.post {
                    binding.cardImage.requestLayout()
                }
                val backgroundUrl = item?.giftInfo?.backgroundUrl
                // With no background URL, the text colors and cardImage go back to their defaults.
                if (backgroundUrl.isNullOrEmpty()) {
                    titleText.setTextColor(defaultTitleColors)
                    nameText.setTextColor(defaultNameColors)
                    descText.setTextColor(defaultDescColors)
                    cardImage.loadImageOrPlaceholder(null, 0, 0)
                } else {
                    // With a background image, the title uses color_792C00 and the name and
                    // description use white, all read from the application's resources.
                    titleText.setTextColor(FwApp.instance.resources.getColor(R.color.color_792C00))
                    nameText.setTextColor(FwApp.instance.resources.getColor(R.color.white))
                    descText.setTextColor(FwApp.instance.resources.getColor(R.color.white))
                    cardImage.loadImageOrPlaceholder(backgroundUrl, 0, 0)
                }
                val goImgUrl = item?.giftInfo?.goImgUrl
                // goImage is loaded even when goImgUrl is null.
                goImage.loadImageOrPlaceholder(goImgUrl, 0, 0)
                // goImage is shown only when the sender's userId is non-empty, so events with an
                // anonymous or missing sender have no entry point.
                goImage.visibility = if (item?.from?.userId.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }

    /**
     * bind never changes numberLayout. release only sets it back to VISIBLE.
     */
    override fun release() {
        binding.numberLayout.visibility = View.VISIBLE
    }
}
