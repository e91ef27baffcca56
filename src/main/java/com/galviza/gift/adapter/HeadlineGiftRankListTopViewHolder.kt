/*
 * Binds the header row that holds the top three rankers of a gift. Each ranker sits in its own
 * included layout with a fixed rank background and a looping vertical bob animation. bind fills
 * the slots from top1 to top3, then cancels any animators left from an earlier bind before
 * starting new ones, so a recycled header never runs two animations on one view. An empty slot
 * shows an occupy prompt, and tapping it opens the gift list dialog for the current room.
 */
package com.galviza.gift.adapter

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.FamilyTaskUtils
import com.galviza.gift.data.HeadlineGiftRankModel
import com.galviza.gift.databinding.LayoutItemTouTiaoGiftRankTopBinding
import com.galviza.gift.databinding.LayoutTouTiaoRankTopBinding
import com.galviza.gift.dialog.GiftListDialogFragment
import app.util2.ImageLoader

class HeadlineGiftRankListTopViewHolder(val itemBinding: LayoutItemTouTiaoGiftRankTopBinding) :
    HeadlineGiftRankListBaseViewHolder(itemBinding.root) {
    /**
     * These are kept so the next bind can cancel them; once started, each runs until cancelled.
     */
    var top3Animator: ObjectAnimator? = null
    var top2Animator: ObjectAnimator? = null
    var top1Animator: ObjectAnimator? = null

    companion object {
        const val viewType = 0
    }
    var giftId:String? = null

    override fun bind(data: HeadlineGiftRankModel) {
        // A non-top entry yields null, which binds all three slots as empty and leaves giftId at
        // its previous value.
        val data = if (data is HeadlineGiftRankModel.HeadlineGiftRankTopData) data else null
        if (data != null) this.giftId = data.giftId
        val giftViews = listOf(itemBinding.layoutTop1, itemBinding.layoutTop2, itemBinding.layoutTop3)
        give1()
        give2()
        give3()
        // The order matches giftViews, so index 0 pairs top1 with layoutTop1.
        val data1 = listOf(data?.top1, data?.top2, data?.top3)
        giftViews.forEachIndexed { index, giftView ->
            bindGiftItem(giftView,data1.getOrNull(index))
        }
        top1Animator?.cancel()
        top2Animator?.cancel()
        top3Animator?.cancel()
        // Slot 1 moves down 15 px and back each second while slots 2 and 3 move up, so first place
        // swings opposite the others; REVERSE mode with INFINITE repeats keeps the motion going.
        top1Animator = ObjectAnimator.ofFloat(itemBinding.layoutTop1.root, "translationY", 0f,15f).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            duration = 1000
        }
        top2Animator = ObjectAnimator.ofFloat(itemBinding.layoutTop2.root, "translationY", 0f,-15f).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            duration = 1000
        }
        top3Animator = ObjectAnimator.ofFloat(itemBinding.layoutTop3.root, "translationY", 0f,-15f).apply {
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            duration = 1000
        }
        top1Animator?.start()
        top2Animator?.start()
        top3Animator?.start()
    }

    private fun bindGiftItem(binding: LayoutTouTiaoRankTopBinding, data: HeadlineGiftRankModel.HeadlineGiftRankGiftItem?) {
        binding.apply {
            ImageLoader.loadImage(
                avatarImage, data?.headAvatar,
                R.drawable.ic_default_seat_avatar,
                R.drawable.ic_default_seat_avatar
            )
            nameText.text = data?.nickName ?: "--"
            // The avatar listener is always set but only reports for a filled slot.
            avatarImage.setOnClickListener {
                if (data != null) {
                    trackClick()
                }
            }
            if (data == null) {
                occupyGroup.visibility = View.VISIBLE
                giftNumGroup.visibility = View.GONE
                occupyImage.setOnClickListener { v ->
                    val activity = v.context as? AppCompatActivity ?: return@setOnClickListener
                    GiftListDialogFragment().apply {
                        arguments = Bundle().apply {
                            // refer is the room id the adapter assigned before this bind.
                            putString("roomId", refer)
                        }
                    }.show(activity.supportFragmentManager, "dialog")
                }
                // Returning here skips the gift count, which an empty slot does not have.
                return
            }
            occupyGroup.visibility = View.GONE
            giftNumGroup.visibility = View.VISIBLE
            giftNumText.text = FamilyTaskUtils.formatCountShort(data.giftNum)
        }
    }

    private fun give1() {
        itemBinding.layoutTop1.bgView.setBackgroundResource(R.drawable.bg_tou_tiao_gift_rank1)
    }

    private fun give2() {
        itemBinding.layoutTop2.bgView.setBackgroundResource(R.drawable.bg_tou_tiao_gift_rank2)
    }

    private fun give3() {
        itemBinding.layoutTop3.bgView.setBackgroundResource(R.drawable.bg_tou_tiao_gift_rank3)
    }
}
