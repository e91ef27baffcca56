/*
 * Creates and binds the rows of the reward list. createViewHolder inflates the row layout and
 * wraps it in a RewardViewHolder. bind then reads the entry's selected and expanded flags and
 * picks one of four looks: margins, container and divider visibility, and gradient background. It
 * then fills in the two texts and up to two avatars. RewardViewModel marks the first entry of each
 * group selected and the last expanded, so the rows of one group line up into a single block with
 * a margin above its first row and below its last.
 */
package com.galviza.func.family.reward

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.dispatch3.CatchingMapper
import app.gradient.applyGradientBackground
import app.util2.dpToPx
import app.util2.ImageLoader
import com.melnorix.user.ui.mate.MateDispatchFunction
import com.melnorix.user.ui.me.MeActionFunction
import com.melnorix.user.ui.setting.ConfigResponseHandler
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.func.family.databinding.LayoutItemRewardItemBinding
import ui.callback.ItemClickListener
import ui.callback.ViewHolderFactory

class RewardViewHolderDelegate : ViewHolderFactory<RewardRank.RewardRankEntry>() {

    /**
     * The holder is typed for Any? to fit the list's untyped data, and the cast to the entry type
     * happens in bind.
     */
    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<Any?> {
        val binding = LayoutItemRewardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RewardViewHolder(binding)
    }

    class RewardViewHolder(val binding: LayoutItemRewardItemBinding) : SweetSimpleViewHolder<Any?>(binding.root) {

        companion object {
            @JvmField
            val viewType = 0
        }

        override fun bind(
            data: Any?,
            position: Int,
            itemListener: ItemClickListener?
        ) {
            // A null item returns at once and leaves the row showing whatever it was last bound
            // to.
            val item = data as RewardRank.RewardRankEntry? ?: return


            val root = binding.root
            val itemContainer = binding.flContent
            val avatar2 = binding.ivEnd2
            val divider = binding.vBottom
            val avatar1 = binding.ivEnd1

            // The existing margin params are reused when possible, otherwise they are wrapped in
            // new MarginLayoutParams. Either way they are written back to root after the branches.
            val layoutParams = if (root.layoutParams is ViewGroup.MarginLayoutParams) {
                root.layoutParams as ViewGroup.MarginLayoutParams
            } else {
                ViewGroup.MarginLayoutParams(root.layoutParams)
            }


            val selected = item.selected
            val expanded = item.expanded


            // A group with one entry is both selected and expanded. Its row gets 5dp above and
            // below and shows both the container and the divider.
            if (selected && expanded) {
                // 选中且展开
                layoutParams.topMargin = 5.dpToPx()
                layoutParams.bottomMargin = 5.dpToPx()
                itemContainer.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
                root.applyGradientBackground { CatchingMapper(4).invoke(this) }

            } else if (selected) {

                //选中未展开
                layoutParams.topMargin = 5.dpToPx()

                layoutParams.bottomMargin = 0

                itemContainer.visibility = View.VISIBLE

                divider.visibility = View.GONE

                root.applyGradientBackground { ConfigResponseHandler(8).invoke(this) }

            } else if (!selected && expanded) {

                //未选中展开
               layoutParams.topMargin = 0
                layoutParams.bottomMargin = 5.dpToPx()
                itemContainer.visibility = View.GONE
                divider.visibility = View.VISIBLE
                root.applyGradientBackground { MeActionFunction(8).invoke(this) }

            } else {
                layoutParams.topMargin = 0
                layoutParams.bottomMargin = 0
                itemContainer.visibility = View.GONE
                divider.visibility = View.GONE
                root.applyGradientBackground { MateDispatchFunction(7).invoke(this) }

            }
            // Assigning the params back applies a newly created copy and makes the view lay out
            // again with the changed margins.
            root.layoutParams = layoutParams

            val subtitle = item.rankName
            binding.tvContent.text = subtitle

            val title = item.topName
            binding.tvTitle.text = title

            val topRewardList = item.topRewardList
            // Only lists of exactly one or two show images. A null list, an empty list or a list
            // of three hides both avatars.
            if (topRewardList?.size == 2) {
                ImageLoader.load(avatar1, topRewardList[0])
                ImageLoader.load(avatar2, topRewardList[1])
                avatar1.isVisible = true
                avatar2.isVisible = true
            } else if (topRewardList?.size == 1) {
                ImageLoader.load(avatar1, topRewardList[0])
                avatar1.isVisible = true
                // Every branch sets both avatar visibilities because rows are recycled and could
                // still show an image from an earlier item.
                avatar2.isVisible = false
            } else {
                avatar1.isVisible = false

                avatar2.isVisible = false
            }
        }
    }
}
