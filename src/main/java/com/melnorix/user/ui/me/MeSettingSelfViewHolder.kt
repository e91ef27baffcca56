/*
 * Binds one row of a four-column grid of settings entries. The row index picks a slice of the flat
 * model list. Each of the four item views then gets its entry, or is cleared when the slice runs
 * past the end of the list.
 */
package com.melnorix.user.ui.me

import com.melnorix.user.databinding.LayoutItemMeEnterContainer4Binding
import com.melnorix.user.model.UserSettingModel

class MeSettingSelfViewHolder(val binding: LayoutItemMeEnterContainer4Binding) : MeSettingContainerViewHolder(binding.root) {
    /**
     * Must match the four item views listed in bindItems.
     */
    val columnCount = 4

    override fun bindItems(rowIndex: Int, models: List<*>) {
        @Suppress("UNCHECKED_CAST")
        val columnList = models as List<UserSettingModel>
        val itemViews = arrayOf(
            binding.enterItemOne,
            binding.enterItemTwo,
            binding.enterItemThree,
            binding.enterItemFour
        )
        var viewIndex = 0
        // For example, rowIndex 2 covers data indices 8 to 11.
        val dataStartIndex = rowIndex * columnCount
        for (dataIndex in dataStartIndex until dataStartIndex + columnCount) {
            // getOrNull leaves trailing cells blank instead of throwing. With 10 models, row 2
            // fills two cells and clears the other two.
            val dataItem = columnList.getOrNull(dataIndex)
            val itemBinding = itemViews.getOrNull(viewIndex)
            itemBinding?.let { binding ->
                val rootView = binding.root
                val titleTv = binding.tvTitle
                val iconIv = binding.ivIcon

                if (dataItem != null) {
                    iconIv.setImageResource(dataItem.iconRes)
                    titleTv.text = dataItem.title
                    rootView.setOnClickListener(dataItem.onClickListener)
                } else {
                    // Clearing is needed because holders are reused; otherwise the icon, title and
                    // listener from an earlier row would stay.
                    iconIv.setImageDrawable(null)
                    titleTv.text = ""
                    rootView.setOnClickListener(null)
                }
            }
            viewIndex++
        }
    }
}
