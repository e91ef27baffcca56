/*
 * Shows a sent-gift row: sender avatar, receiver avatar and gift image, then a card that slides in
 * sideways. Attaching the view hides the card. Only a full bind (no payloads) loads the images and
 * posts release(). release() then moves the card one row-width off to the side, shows it and
 * animates it back to zero over two seconds.
 */
package com.galviza.gift.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.view.isVisible
import app.util2.ImageLoader
import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.audiolive.common.utils.loadImage
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.gift.databinding.GiftItemEquipmentBinding

internal class SendEquipmentViewHolder(
    val binding: GiftItemEquipmentBinding,
    val eventListener: GiftAdapter.GiftClickListener,
    eventConsumer: Function1<GiftEvent, Unit>?,
) : GiftAdapter.ViewHolder(binding.root, eventConsumer) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Setting this listener replaces any listener left on the card's reused ViewPropertyAnimator,
     * so earlier callbacks do not fire for this slide.
     */
    private class NoOpAnimatorListener : AnimatorListenerAdapter() {
        override fun onAnimationStart(animator: Animator) = Unit
        override fun onAnimationEnd(animator: Animator) = Unit
        override fun onAnimationCancel(animator: Animator) = Unit
    }

    /** The gift event bound to this holder. */
    val giftEvent: GiftEvent? get() = item

    init {
        itemView.setOnClickListener {

        }
    }

    override fun bind(giftEvent: GiftEvent?, payloads: MutableList<Any>?) {

        giftEvent ?: return
        super.bind(giftEvent, payloads)
        // Partial rebinds with payloads skip image loading and the slide, so only the base bind
        // runs.
        if (payloads.isNullOrEmpty()) {
            if (giftEvent.from?.isHideInfo == true) {
                ImageLoader.loadHiddenAvatar(
                    itemView.context,
                    giftEvent.from?.headAvatar, binding.from
                )
            } else {
                binding.from.loadImage(giftEvent.from?.headAvatar)
            }
            binding.to.loadImage(giftEvent.to?.headAvatar)
            binding.image.loadImageDefault(giftEvent.giftInfo?.imgUrl, 0, 0)
            // Posting waits for layout so root.width is measured; with width 0 the card would
            // start at 0 and not move.
            binding.image.post { this@SendEquipmentViewHolder.release() }
        }
    }

    override fun release() {
        val animator = binding.card.animate()
        // In RTL a 360 px row starts the card at -360 (left); otherwise at +360 (right). Either
        // way it ends at 0.
        if (itemView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.card.translationX = -1f * binding.root.width
        } else {
            binding.card.translationX = 1f * binding.root.width
        }
        binding.card.isVisible = true
        animator.translationX(0f)
            .setDuration(2000)
            .setListener(NoOpAnimatorListener())
            .start()
    }

    override fun onViewAttachedToWindow() {
        // The card stays hidden until the posted release() shows it.
        binding.card.isVisible = false
    }

}
