/*
 * Binds a GiftEvent into a top banner: sender and receiver names, sender avatar, gift count and
 * gift image. It also sets the card background and a "go" image whose visibility depends on
 * viewType. Each bind stores the event in giftEvent, hands it to clickListener and posts
 * release(), which re-applies the count after layout. When the event's source is the home top
 * value, each bind also logs a show event with the event's extra.
 */
package com.galviza.gift.fragment

import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.analytics3.EventTracker
import app.util2.setTextOrHide
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.audiolive.common.utils.loadImageOrHide
import com.galviza.audiolive.common.utils.loadImageOrPlaceholder
import com.galviza.gift.data.GiftTopEnum
import com.galviza.gift.databinding.GiftItemTopGameBinding

internal class TopGameViewHolder(
    val binding: GiftItemTopGameBinding,
    @JvmField val eventListener: GiftAdapter.GiftClickListener,
    eventConsumer: Function1<@ParameterName(name = "item") GiftEvent, Unit>?,
    val clickListener: ((GiftEvent) -> Unit)?,
) : GiftAdapter.ViewHolder(binding.root, eventConsumer) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** The gift event last bound to this holder. */
    @JvmField
    var giftEvent: GiftEvent? = null

    init {
        binding.goIv.setOnClickListener {

        }
    }

    override fun bind(user: GiftEvent?, payloads: MutableList<Any>?) {

        // A null event leaves the previous content on screen.
        user ?: return
        giftEvent = user
        super.bind(user, payloads)
        // clickListener runs at bind time, once per bind, not on a tap.
        this.item?.let { clickListener?.invoke(it) }
        binding.fromName.setTextOrHide(this.item?.from?.nickName)
        binding.toName.setTextOrHide(this.item?.to?.nickName)
        binding.header.loadImageOrHide(
            this.item?.from?.headAvatar,
            placeholderResId = R.drawable.ic_default,
            errorResId = R.drawable.ic_default
        )
        // A number of 5 shows "5". A null or non-positive number makes the count invisible, so it
        // still holds its space.
        if ((this.item?.number ?: 0) > 0) {
            binding.llNum.isVisible = true
            binding.numberText.text = this.item?.number.toString()
        } else {
            binding.llNum.isInvisible = true
        }
        // The image is gone when there is no URL, but the load call still runs.
        binding.img.isGone = this.item?.giftInfo?.imgUrl == null
        binding.img.loadImageOrPlaceholder(this.item?.giftInfo?.imgUrl, 0, 0)
        binding.card.post { this@TopGameViewHolder.release() }
        // With no URL these views go back to the layout's images.
        if (this.item?.giftInfo?.backgroundUrl != null) {
            binding.card.loadImageOrPlaceholder(this.item?.giftInfo?.backgroundUrl, 0, 0)
        } else {
            // Clearing the drawable keeps a recycled card from showing the previous event's
            // background.
            binding.card.setImageDrawable(null)
        }
        if (this.item?.giftInfo?.goImgUrl != null) {
            binding.goIv.loadImageOrPlaceholder(this.item?.giftInfo?.goImgUrl, 0, 0)
        } else {
            binding.goIv.setImageResource(R.drawable.gift_bg_top_1_go)
        }
        // For 21 and 32, the go image needs a non-empty jumpUrl. 31 always shows it. Any other
        // viewType keeps whatever visibility the recycled view already had.
        when (this.item?.viewType) {
            21, 32 -> {
                binding.goIv.isVisible = !this.item?.jumpUrl.isNullOrEmpty()
            }
            31 -> {
                binding.goIv.isVisible = true
            }
        }
        // This logs on every bind, rebinds included.
        if (this.item?.source == GiftTopEnum.TOP_HOME.value) {
            EventTracker.trackMap(
                "overall_bulletscreen_show",
                hashMapOf<String, Any?>("activity_id" to this.item?.extra)
            )
        }
    }

    /**
     * Repeats bind's count logic, run after the posted layout pass.
     */
    override fun release() {
        if ((this@TopGameViewHolder.item?.number ?: 0) > 0) {
            binding.llNum.isVisible = true
            binding.numberText.text = this@TopGameViewHolder.item?.number.toString()
        } else {
            binding.llNum.isInvisible = true
        }
    }
}
