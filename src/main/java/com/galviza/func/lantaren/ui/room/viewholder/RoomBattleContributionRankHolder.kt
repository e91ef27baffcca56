/*
 * Binds one ranked row of the battle contribution list: a single contributor's avatar, tags, rank,
 * name and formatted battle value, with a click listener on the whole row. Any other variant of
 * the combination hides the row.
 */
package com.galviza.func.lantaren.ui.room.viewholder

import android.view.View
import app.click.dispatch.UserTagBinder
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.func.family.task.ActionClickListener
import com.galviza.func.lantaren.data.BattleContributionCombination
import com.galviza.func.lantaren.databinding.LayoutItemBattleContributionNormalBinding
import com.galviza.ui_component.adapter.SimpleAdapter

class RoomBattleContributionRankHolder constructor(val binding: LayoutItemBattleContributionNormalBinding) : SimpleAdapter.BaseViewHolder<BattleContributionCombination>(binding.root) {
    companion object {
        const val defaultViewType = 0
    }

    override fun bind(data: BattleContributionCombination?, list: MutableList<Any>?) {
        // A null item throws here, because the cast is to a non-null type.
        val model = data as BattleContributionCombination
        if (model is BattleContributionCombination.BattleContributionSingle) {
            itemView.visibility = View.VISIBLE
            binding.nameText.text = model.item.rank ?: ""
            binding.ivHeader.loadImageDefault(model.item.headAvatar)
            binding.scoreText.text = model.item.nickName
            // A missing battle value is formatted as 0.
            binding.rankText.text = ViewUtils2.formatCount(model.item.battleValue ?: 0L)
            UserTagBinder.bindTagsWithFlags(binding.slf, 
                model.item.levelUrl,
                model.item.vipUrl,
                model.item.aristocratUrl
            )
            // The listener receives the whole single-row model together with the code 19.
            itemView.setOnClickListener(
                ActionClickListener(
                    model,
                    19
                )
            )
        } else {
            // GONE rather than INVISIBLE, so a non-single item takes no space in the list.
            itemView.visibility = View.GONE
        }
    }
}
