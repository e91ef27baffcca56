/*
 * Binds one row of the disband list from an IntimacyDisbindItem: the partner's avatar and effect,
 * nickname, current and next relation levels, experience progress, days together, and an action
 * button. The button's label depends on whether the relation is still bound. The button is given
 * this holder and its adapter position, as a tag, through MusicPanelClickListener.
 */
package com.melnorix.user.adapter.vh

import android.view.View
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.LayoutItemDisBindCpBinding
import com.melnorix.user.net.model.rp.IntimacyDisbindItem
import com.galviza.audiolive.common.data.IntimacyListRp
import com.galviza.func.lantaren.ui.room.music.MusicPanelClickListener
import com.galviza.gift.dialog.MultiTargetClickListener
import com.galviza.ui_component.adapter.SimpleAdapter

class CpDisBandItemViewHolder(
    val binding: LayoutItemDisBindCpBinding,
    val clickListener: View.OnClickListener?,
) :
    SimpleAdapter.BaseViewHolder<IntimacyDisbindItem>(binding.root) {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun bind(item: IntimacyDisbindItem?, payloads: MutableList<Any>?) {
        (item as IntimacyDisbindItem).apply {
            intimacyItem?.let { data ->
                binding.headerView.run {
                    setHeaderUrl(data.headAvatar)
                    playEffect(null, data.effectsUrl, null, null)
                    setOnClickListener(MultiTargetClickListener(data, 13))
                }
                data.apply {
                    binding.textFirst.text = nickName ?: ""
                    binding.textSixth.text = itemView.resources.getString(R.string.str_relation_lv, intimacyLevel.toString())
                    binding.textFifth.text = itemView.resources.getString(R.string.str_relation_lv, intimacyNextLevel.toString())
                    // Percentage of the way to the next level, e.g. 30 exp of 120 gives 30 / 120.0
                    // * 100 = 25; dividing a Long by a Float gives a Float, so the result does not
                    // truncate to 0 before scaling.
                    binding.progressBar.progress = ((intimacyExp.toLong() / data.intimacyEndExp.toFloat()) * 100).toInt()
                    binding.textThird.text = "${data.intimacyExp.toLong()}"
                    binding.textSecond.text = "${data.intimacyEndExp.toLong()}"
                    binding.textFourth.text = itemView.resources.getString(R.string.cp_days, data.intimacyDays.toString())
                    // Only the bound status shows the disband label; every other status value
                    // shows the cancel label.
                    val text = if (intimacyStatus == IntimacyListRp.INTIMACY_STATUS_BIND) {
                        itemView.resources.getString(R.string.disband_cp)
                    } else {
                        itemView.resources.getString(R.string.cancel_disband)
                    }
                    binding.titleText.text = text
                    // The tag is the position at bind time, so it names the row this view was last
                    // bound to.
                    binding.titleText.tag = this@CpDisBandItemViewHolder.bindingAdapterPosition
                    binding.titleText.setOnClickListener(MusicPanelClickListener(this@CpDisBandItemViewHolder, 24))
                }
            }
        }
    }
}
