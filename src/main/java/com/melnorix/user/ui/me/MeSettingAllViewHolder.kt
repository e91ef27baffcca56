/*
 * Binds one page of up to ten setting models onto the ten fixed entry views of a container item.
 * Page p covers model positions p*10 to p*10+9, and each slot shows its model's icon, title, click
 * listener and red dot, or is cleared when no model is left.
 */
package com.melnorix.user.ui.me

import android.view.View
import com.melnorix.user.databinding.LayoutItemMeEnterContainerBinding
import com.melnorix.user.model.UserSettingModel

// 显示模型的ViewHolder（包含所有enter_item）
class MeSettingAllViewHolder(val binding: LayoutItemMeEnterContainerBinding) : MeSettingContainerViewHolder(binding.root) {

    val pageSize = 10
    override fun bindItems(page: Int, models: List<*>) {
        // Slot order differs from the view names: the second slot is enterItemThree and
        // enterItemTwo comes last, so on page 0 the model at position 1 goes to enterItemThree and
        // position 9 to enterItemTwo.
        val views = arrayOf(
            binding.enterItemOne,
            binding.enterItemThree,
            binding.enterItemFour,
            binding.enterItemFive,
            binding.enterItemSix,
            binding.enterItemSeven,
            binding.enterItemEight,
            binding.enterItemNine,
            binding.enterItemTen,
            binding.enterItemTwo
        )
        val startIndex = page * pageSize
        val endIndex = startIndex + pageSize
        for (position in startIndex until endIndex) {
            // getOrNull turns positions past the end of the list into null, which clears the slot;
            // an element that is not a UserSettingModel makes the cast throw.
            val model = models.getOrNull(position) as UserSettingModel?
            val binding = views.getOrNull(position - startIndex)
            binding?.apply {
                val redDot = this.vRed
                val menuLayout = this.root
                val menuTitle = this.tvTitle
                val iconView = this.ivIcon

                if (model != null) {
                    iconView.setImageResource(model.iconRes)
                    menuTitle.text = model.title
                    menuLayout.setOnClickListener(model.onClickListener)
                    if (model.showRedPoint) redDot.visibility = View.VISIBLE
                    else redDot.visibility = View.GONE

                } else {
                    iconView.setImageDrawable(null)  // 清除无用视图的绑定数据
                    menuTitle.text = ""
                    menuLayout.setOnClickListener(null)
                    redDot.visibility = View.GONE
                }
            }
        }
    }
}
