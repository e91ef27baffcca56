/*
 * Shows one gift event in the top row: sender avatar and name, a line naming sender and recipient,
 * the gift count, an SVGA animation and a cover and rank background. bind runs a full refresh when
 * there are no payloads or when any payload is not "number". A "number" payload only updates the
 * count and plays a scale pulse. All shown fields are read from item after super.bind. Tapping the
 * rank image calls the listener's roomRankListClick.
 */
package com.galviza.gift.fragment

import android.animation.ValueAnimator
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.OvershootInterpolator
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.dialog.ComboScaleAnimator
import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.audiolive.common.utils.loadImageOrHide
import com.galviza.audiolive.common.utils.loadImageOrPlaceholder
import com.galviza.gift.databinding.GiftItemTopGiftBinding

internal class TopGiftViewHolder(
    val binding: GiftItemTopGiftBinding,
    private val eventListener: GiftAdapter.GiftClickListener,
    onClick: ((GiftEvent) -> Unit)?,
    private val bindCallback: ((GiftEvent) -> Unit)?,
) : GiftAdapter.ViewHolder(binding.rootLayout, onClick) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** The bound event and the adapter's listener, under the names the shared click listener reads. */
    val gift: GiftEvent? get() = item
    val clickListener: GiftAdapter.GiftClickListener get() = eventListener

    init {
        // The listener is attached once here, not in bind, so a recycled holder keeps one listener
        // for every event it shows.
        binding.rankImage.setOnClickListener {
            eventListener.roomRankListClick()
        }
        binding.svgaAnimation.setClearsAfterDetached(true)
    }

    override fun bind(user: GiftEvent?, payloads: MutableList<Any>?) {

        user ?: return
        super.bind(user, payloads)

        var needRefresh = false
        // giftType and isVip are read once before the payload loop, so both the partial and the
        // full path use the same values.
        val giftType = item?.giftType
        val isVip = item?.isVip
        if (payloads.isNullOrEmpty()) {
            needRefresh = true
        } else {
            // Each payload is handled on its own. For ["number", "other"] the count animates
            // first, then needRefresh makes the full bind run as well, which sets numberText again
            // and reloads the animation.
            for (payloadsValue in payloads) {
                if (payloadsValue == "number") {
                    // giftType 2: mystery box
                    if (giftType == 2) {
                        binding.svgaAnimation.setOnLoadedPlay(true)
                        // The elvis only falls back to imgUrl when svgaUrl is null. An empty
                        // svgaUrl is still passed to loadUrl.
                        val url = item?.giftInfo?.let { it.svgaUrl ?: it.imgUrl }
                        binding.svgaAnimation.loadUrl(
                            url,
                            null
                        )
                    }
                    binding.numberText.text = item?.number.toString()
                    // Keyframes 1 → 1.5 → 1.5 → 1 over 400 ms give about 133 ms to grow, 133 ms
                    // held and 133 ms to shrink. OvershootInterpolator can carry the value briefly
                    // past these ends. Each frame goes to ComboScaleAnimator together with this
                    // binding.
                    ValueAnimator.ofFloat(
                        1f,
                        1.5f,
                        1.5f,
                        1f
                    ).apply {
                        duration = 400
                        interpolator = OvershootInterpolator()
                        addUpdateListener(
                            ComboScaleAnimator(
                                binding, 1
                            )
                        )
                        start()
                    }
                } else {
                    needRefresh = true
                }
            }
        }
        if (needRefresh) {
            // bindCallback receives the event before any view is written.
            item?.let { bindCallback?.invoke(it) }
            // The title color changes only for VIP events with a topColor. A topColor that
            // Color.parseColor rejects is printed and the title keeps its current color.
            if (isVip == true) {
                item?.topColor?.let {
                    try {
                        binding.titleText.setTextColor(Color.parseColor(it))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            binding.apply {
                val titleText = titleText
                val rankImage = rankImage
                val coverImage = coverImage
                val nameText = nameText

                titleText.text = item?.from?.nickName
                // 头像
                avatarImage.loadImageOrHide(
                    item?.from?.headAvatar,
                    R.drawable.ic_default,
                    R.drawable.ic_default
                )

                val toNickName = item?.to?.nickName
                // With no recipient nickname, nameText is cleared, so even the sender and gift
                // type are not shown on that line.
                if (!toNickName.isNullOrEmpty()) {
                    val sb = SpannableStringBuilder()
                    // Mystery-box events get plain text (sender, the surprise_box_to string,
                    // recipient) with no colored span.
                    if (giftType == 2) {
                        sb.append(item?.from?.nickName)
                        sb.append(" ")
                        sb.append(nameText.context.getString(R.string.surprise_box_to))
                        sb.append(" ")
                        sb.append(item?.to?.nickName)
                    } else {
                        if (isVip == true) {
                            // A missing nameColor defaults to white. The default is written back
                            // into the event, so later binds of the same object read "#FFFFFF".
                            if (item?.nameColor == null) {
                                item?.nameColor = "#FFFFFF"
                            }
                            item?.nameColor?.let {
                                try {
                                    val colorTextId = Color.parseColor(it)
                                    // The span covers only the gift_to text, from start to the
                                    // current end. Its end is exclusive, so the space and nickname
                                    // appended afterwards are not colored. For example, if gift_to
                                    // has 4 characters, the span is 0..4.
                                    val start = sb.length
                                    sb.append(nameText.context.getString(R.string.gift_to))
                                    sb.setSpan(
                                        ForegroundColorSpan(colorTextId),
                                        start,
                                        sb.length,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                    sb.append(" ")
                                    sb.append(item?.to?.nickName)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            // Non-VIP events always color the gift_to text with the fixed
                            // color_ffab00 resource.
                            val colorTextId = nameText.resources.getColor(R.color.color_ffab00)
                            val start = sb.length
                            sb.append(
                                nameText.context.getString(R.string.gift_to)
                            )
                            sb.setSpan(
                                ForegroundColorSpan(colorTextId),
                                start,
                                sb.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            sb.append(" ")
                            sb.append(item?.to?.nickName)
                        }
                    }
                    // SpannedString copies the builder into an immutable text with the spans kept.
                    nameText.text = SpannedString(sb)
                } else {
                    nameText.text = null
                }
                numberText.text = item?.number.toString()
                svgaAnimation.setOnLoadedPlay(true)
                svgaAnimation.loadUrl(
                    item?.giftInfo?.let { it.svgaUrl ?: it.imgUrl },
                    null
                )
                // The post runs requestLayout after this bind has returned, that is, after the
                // image calls below have been issued.
                coverImage.post {
                    binding.coverImage.requestLayout()
                }
                // Local drawables are used only when backgroundUrl is null or empty. Types 1 and 2
                // share a rank image. Any other value, including null, falls back to the type 1
                // pair.
                if ((item?.giftInfo?.backgroundUrl).isNullOrEmpty()) {
                    when (item?.giftInfo?.backgroundType) {
                        1 -> {
                            coverImage.setImageResource(R.drawable.gift_bg_top_1)
                            rankImage.setImageResource(R.drawable.gift_bg_top_1_go)
                        }

                        2 -> {
                            coverImage.setImageResource(R.drawable.gift_bg_top_2)
                            rankImage.setImageResource(R.drawable.gift_bg_top_1_go)
                        }

                        3 -> {
                            coverImage.setImageResource(R.drawable.gift_bg_top_3)
                            rankImage.setImageResource(R.drawable.gift_bg_top_3_go)
                        }

                        else -> {
                            coverImage.setImageResource(R.drawable.gift_bg_top_1)
                            rankImage.setImageResource(R.drawable.gift_bg_top_1_go)
                        }
                    }
                } else {
                    coverImage.loadImageOrPlaceholder(item?.giftInfo?.backgroundUrl, 0, 0)
                    // With a backgroundUrl but no goImgUrl, rankImage is not loaded here and keeps
                    // the drawable it already had.
                    item?.giftInfo?.goImgUrl?.let {
                        rankImage.loadImageOrPlaceholder(it, 0, 0)
                    }
                }
                // The rank entry point is hidden when the event has no roomId.
                rankImage.visibility =
                    if (item?.roomId == null) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * bind never changes tagLayout. release only sets it back to VISIBLE.
     */
    override fun release() {
        binding.tagLayout.visibility = View.VISIBLE
    }
}
