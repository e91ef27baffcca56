/*
 * Binds one gift event into a list row: sender name and avatar, recipient, gift animation,
 * background style and an optional occupy banner. bind does a partial refresh for each "number"
 * payload, which updates the count text and plays a pulse. Any other payload, or no payloads at
 * all, triggers a full rebind. A full rebind hides the count row and writes the count only when it
 * is 5 or less. release later shows the count row, counts larger numbers up from 1 and pulses the
 * badge, so it is expected to follow a full bind.
 */
package com.galviza.gift.fragment

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.view.isVisible
import com.soldaren.melnorix.R
import com.melnorix.user.badges.BadgeAnimatorUpdateListener
import com.melnorix.user.sign.MultiAnimatorUpdateListener
import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.audiolive.common.utils.loadImageOrHide
import com.galviza.audiolive.common.utils.loadImageOrPlaceholder
import com.galviza.framework.base.FwApp
import com.galviza.gift.databinding.GiftItemGiftBinding
import app.util2.ImageLoader
import app.util2.setTextOrHide

class GiftViewHolder(
    val binding: GiftItemGiftBinding,
    eventListener: GiftAdapter.GiftClickListener,
    callback: ((GiftEvent) -> Unit)?
) : GiftAdapter.ViewHolder(binding.root, callback) {

    /**
     * Captured once from the inflated layout so each full bind can restore the name color. Only
     * the broadcast-background branch overrides it, and a recycled row would otherwise keep that
     * color.
     */
    private val defaultNameColors = binding.giftName.textColors

    init {
        // Reads item when the click happens, not at construction, so a recycled holder reports
        // whichever event it was last bound to.
        itemView.setOnClickListener {
            eventListener.onGiftClick(item)
            item?.let { callback?.invoke(it) }
        }
        binding.svgaAnimation.clearsAfterDetached = true
    }

    override fun bind(user: GiftEvent?, payloads: MutableList<Any>?) {
        // A null event leaves the row exactly as it was previously bound, and super.bind is not
        // called.
        user ?: return
        super.bind(user, payloads)
        var list = payloads

        var after = item

        var needUpdate = false
        // Traced cases: payloads ["number"] give only the text update and pulse. ["number", "x"]
        // give the pulse and also a full rebind. A null or empty list gives a full rebind only.
        if (!list.isNullOrEmpty()) {
            list.forEach {
                if (it == "number") {
                    binding.numberText.text = "${after?.number}"

                    // Runs 1 → 1.5, holds, then returns to 1 over 400 ms. The values go to
                    // MultiAnimatorUpdateListener together with the binding and 2.
                    val heartAnimator = ValueAnimator.ofFloat(1f, 1.5f, 1.5f, 1f).apply {
                        duration = 400
                        interpolator = OvershootInterpolator()
                    }
                    heartAnimator.addUpdateListener(MultiAnimatorUpdateListener(binding, 2))
                    heartAnimator.start()
                } else {
                    needUpdate = true
                }
            }
        } else {
            needUpdate = true
        }
        if (needUpdate) {
            val giftType = after?.giftType
            val binder = binding
            val nameView = binder.giftName
            val avatarView = binder.header
            val giftView = binder.card
            val badgeView = binder.flHeader
            val priceView = binder.priceText
            val occupyLayout = binder.giftTopLayout//占领布局


            val senderView = binder.toName
            val tagView = binder.tvTitled
            nameView.text = after?.from?.nickName
            // Senders with hidden info load through plain ImageLoader.loadImage. Everyone else
            // uses loadImageOrHide with the default drawable for both fallback arguments.
            if (after?.from?.isHideInfo == true) {
                ImageLoader.loadImage(
                    itemView.context,
                    after?.from?.headAvatar,
                    avatarView
                )
            } else {
                avatarView.loadImageOrHide(after?.from?.headAvatar, R.drawable.ic_default, R.drawable.ic_default)
            }

            senderView.setTextOrHide(after?.to?.nickName)

            // A null count is treated as 1 for this check. Counts up to 5 are written immediately.
            // A count such as 12 is left untouched here so release can animate it from 1 to 12.
            var number = (after?.number ?: 1)
            if (number <= 5) {
                binding.numberText.text = "${after?.number}"
            }

            val giftSvga = binder.svgaAnimation
            giftSvga.setOnLoadedPlay(true)
            giftSvga.loadUrl(after?.giftInfo?.imgUrl, null)

            // Stays hidden until release makes it visible again.
            binding.llNum.isVisible = false
            val titled = after?.titled
            val broadcastBackground = after?.broadcastBackground
            val titledBackground = after?.titledBackground
            nameView.setTextColor(defaultNameColors)
            // Style precedence: titled with a non-empty titledBackground, then a non-empty
            // broadcastBackground, then giftType 2, then the default. For example, titled true
            // with an empty titledBackground but a broadcastBackground set falls through to the
            // broadcast style.
            if (titled == true && !titledBackground.isNullOrEmpty()) {
                senderView.setCompoundDrawablesWithIntrinsicBounds(
                    FwApp.instance.resources.getDrawable(R.drawable.ic_to_user_arrow_titled), null, null, null
                )
                senderView.setTextColor(FwApp.instance.resources.getColor(R.color.color_652484))
                giftView.loadImageOrPlaceholder(titledBackground, 0, 0)
            } else if (!broadcastBackground.isNullOrEmpty()) {
                nameView.setTextColor(FwApp.instance.resources.getColor(R.color.color_792C00))
                senderView.setCompoundDrawablesWithIntrinsicBounds(
                    FwApp.instance.resources.getDrawable(R.drawable.ic_to_user_arrow_box), null, null, null
                )
                senderView.setTextColor(FwApp.instance.resources.getColor(R.color.white))
                giftView.loadImageOrPlaceholder(broadcastBackground, 0, 0)
            } else if (giftType == 2) {//盲盒
                senderView.setCompoundDrawablesWithIntrinsicBounds(
                    FwApp.instance.resources.getDrawable(R.drawable.ic_to_user_arrow_box), null, null, null
                )
                senderView.setTextColor(FwApp.instance.resources.getColor(R.color.white))
                giftView.setImageResource(R.drawable.bg_surprise_box_cast)
            } else {
                senderView.setCompoundDrawablesWithIntrinsicBounds(
                    FwApp.instance.resources.getDrawable(R.drawable.ic_to_user_arrow), null, null, null
                )
                senderView.setTextColor(FwApp.instance.resources.getColor(R.color.color_fa6fff))
                giftView.setImageResource(R.drawable.bg_gift_item)
            }

            // The tag depends only on titled, so it still shows when titled is true but the titled
            // background was empty.
            tagView.visibility = if (titled == true) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // The occupy banner needs both topGift true and a non-empty winner userId. Otherwise
            // it is hidden.
            if (after?.topGift == true && !after?.topOccupyWinnerInfo?.userId.isNullOrEmpty()) {
                occupyLayout.isVisible = true//占位布局
                // When the winner is the sender, a fixed string replaces the winner's name and the
                // badge avatar is hidden.
                if (after?.topOccupyWinnerInfo?.userId == after?.from?.userId) {//占领者是自己
                    priceView.text = FwApp.instance.resources.getString(R.string.occupy_by_self) ?: ""
                    badgeView.isVisible = false
                } else {
                    badgeView.isVisible = true
                    ImageLoader.loadImageWithFallback(
                        itemView.context,
                        after?.topOccupyWinnerInfo?.headAvatar,
                        binding.badgeImage,
                        R.drawable.ic_default, R.drawable.ic_default
                    )
                    var name = after?.topOccupyWinnerInfo?.nickName ?: ""
                    // Names longer than 6 characters are cut. For example, "ABCDEFGH" becomes
                    // "ABCDEF...", while a 6-character name is kept whole.
                    if (name.length > 6){
                        name = name.substring(0, 6) + "..."
                    }
                    priceView.text = FwApp.instance.resources.getString(R.string.occupy_by_user, name)
                }
            } else {
                occupyLayout.isVisible = false//占领布局
            }
        }
    }

    override fun onViewAttachedToWindow() {
    }

    /**
     * Reveals the count row that a full bind hid, then plays the count-up and badge animations.
     */
    override fun release() {
        binding.llNum.visibility = View.VISIBLE

        val number = item?.number ?: 1
        // Counts of 5 or less already have their text from bind, so only larger counts animate,
        // linearly from 1 over 400 ms.
        if (number > 5) {
            val numberAnimator = ValueAnimator.ofInt(1, item?.number ?: 1).apply {
                duration = 400
                interpolator = LinearInterpolator()
            }
            numberAnimator.addUpdateListener { binding.numberText.text = "${it.animatedValue}" }
            numberAnimator.start()
        }

        // Always runs, whatever the count: 1.5 → 1 over 400 ms with overshoot, with values passed
        // to BadgeAnimatorUpdateListener.
        val badgeAnimator = ValueAnimator.ofFloat(1.5f, 1f).apply {
            duration = 400
            interpolator = OvershootInterpolator()
        }
        badgeAnimator.addUpdateListener(BadgeAnimatorUpdateListener(binding, 2))
        badgeAnimator.start()

    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
