/*
 * Binds the podium header of the battle contribution list, with up to three contributors. Each
 * slot shows the contributor's avatar, tags, name, formatted battle value and a click target. A
 * slot is filled when its top entry is present and reset to a placeholder look when it is null; an
 * item that is not the top-3 variant resets all three. Because holders are recycled, every slot is
 * either filled or reset on each bind, so no earlier contributor's data stays visible.
 */
package com.galviza.func.lantaren.ui.room.viewholder

import android.view.View
import app.click.dispatch.UserTagBinder
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ViewUtils2
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.func.backpack.ClickDispatchListener
import com.galviza.func.lantaren.data.BattleContributionCombination
import com.galviza.func.lantaren.databinding.LayoutItemBattleContributionTopBinding
import com.galviza.ui_component.adapter.SimpleAdapter

class RoomBattleContributionRankTopHolder constructor(val binding: LayoutItemBattleContributionTopBinding) : SimpleAdapter.BaseViewHolder<BattleContributionCombination>(binding.root) {
    companion object {
        const val defaultViewType = 0
    }

    override fun bind(data: BattleContributionCombination?, list: MutableList<Any>?) {
        // A null item throws here, because the cast is to a non-null type.
        val model = data as BattleContributionCombination
        if (model is BattleContributionCombination.BattleContributionTop3) {
            val top1 = model.top1
            // Each slot is decided on its own. For example, a header with only two contributors
            // fills slots 1 and 2 and resets slot 3.
            if (top1 == null) {
                resetTop1()
            } else {
                binding.apply {
                    // Visibility is restored explicitly because an earlier bind of this recycled
                    // holder may have reset the slot to INVISIBLE.
                    top1Container.visibility = View.VISIBLE
                    sfl.root.visibility = View.VISIBLE
                    battleValueTop1.visibility = View.VISIBLE
                    nameTop1.visibility = View.VISIBLE
                    ivHeaderTop1.loadImageDefault(top1.headAvatar)
                    UserTagBinder.bindTagsWithFlags(sfl, 
                        top1.levelUrl,
                        top1.vipUrl,
                        top1.aristocratUrl
                    )
                    nameTop1.text = top1.nickName
                    // A missing battle value is formatted as 0.
                    battleValueTop1.text = ViewUtils2.formatCount(top1.battleValue ?: 0L)
                    // The listener is set on the separate click target, not the container. It
                    // receives the contributor and the code 24, which differs from the 19 used by
                    // the single-row holder.
                    top1Click.setOnClickListener(
                        ClickDispatchListener(
                            top1,
                            24
                        )
                    )
                }
            }

            val top2 = model.top2
            if (top2 == null) {
                resetTop2()
            } else {
                binding.apply {
                    // Same steps as slot 1, applied to the second contributor's views.
                    top2Container.visibility = View.VISIBLE
                    sfl2.root.visibility = View.VISIBLE
                    battleValueTop2.visibility = View.VISIBLE
                    nameTop2.visibility = View.VISIBLE
                    ivHeaderTop2.loadImageDefault(top2.headAvatar)
                    UserTagBinder.bindTagsWithFlags(sfl2, 
                        top2.levelUrl,
                        top2.vipUrl,
                        top2.aristocratUrl
                    )
                    nameTop2.text = top2.nickName
                    battleValueTop2.text = ViewUtils2.formatCount(top2.battleValue ?: 0L)
                    top2Click.setOnClickListener(
                        ClickDispatchListener(
                            top2,
                            24
                        )
                    )
                }
            }

            val top3 = model.top3
            if (top3 == null) {
                resetTop3()
            } else {
                binding.apply {
                    // Same steps as slot 1, applied to the third contributor's views.
                    top3Container.visibility = View.VISIBLE
                    sfl3.root.visibility = View.VISIBLE
                    battleValueTop3.visibility = View.VISIBLE
                    nameTop3.visibility = View.VISIBLE
                    ivHeaderTop3.loadImageDefault(top3.headAvatar)
                    UserTagBinder.bindTagsWithFlags(sfl3, 
                        top3.levelUrl,
                        top3.vipUrl,
                        top3.aristocratUrl
                    )
                    nameTop3.text = top3.nickName
                    battleValueTop3.text = ViewUtils2.formatCount(top3.battleValue ?: 0L)
                    top3Click.setOnClickListener(
                        ClickDispatchListener(
                            top3,
                            24
                        )
                    )
                }
            }
        } else {
            // Any other variant empties the whole header instead of hiding it.
            resetTop1()
            resetTop2()
            resetTop3()
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so an empty slot keeps its space and the podium does not
     * shift. The avatar gets a placeholder drawable instead of being hidden.
     */
    fun resetTop1() {
        binding.apply {
            top1Container.visibility = View.INVISIBLE
            sfl.root.visibility = View.INVISIBLE
            battleValueTop1.visibility = View.INVISIBLE
            ivHeaderTop1.setImageResource(R.drawable.ic_empty_battle_contribution_top)
            nameTop1.visibility = View.INVISIBLE
        }
    }

    /**
     * Same reset as slot 1, applied to the second slot's views.
     */
    fun resetTop2() {
        binding.apply {
            top2Container.visibility = View.INVISIBLE
            sfl2.root.visibility = View.INVISIBLE
            battleValueTop2.visibility = View.INVISIBLE
            ivHeaderTop2.setImageResource(R.drawable.ic_empty_battle_contribution_top)
            nameTop2.visibility = View.INVISIBLE
        }
    }

    /**
     * Same reset as slot 1, applied to the third slot's views.
     */
    fun resetTop3() {
        binding.apply {
            top3Container.visibility = View.INVISIBLE
            sfl3.root.visibility = View.INVISIBLE
            battleValueTop3.visibility = View.INVISIBLE
            ivHeaderTop3.setImageResource(R.drawable.ic_empty_battle_contribution_top)
            nameTop3.visibility = View.INVISIBLE
        }
    }
}
