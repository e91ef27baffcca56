package com.melnorix.user.badges

import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.callback.ItemClickListener
import ui.callback.ViewHolderFactory
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.ItemTitleV2Binding
import com.galviza.audiolive.common.data.badge.TitleDetailData
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder

class MyTitleWearBottomDelegate : ViewHolderFactory<TitleDetailData>() {
    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<Any?> {
        val binding = ItemTitleV2Binding.inflate(LayoutInflater.from(parent.context), parent)
        return UserTitleViewHolder(binding)
    }

    class UserTitleViewHolder(val binding: ItemTitleV2Binding): SweetSimpleViewHolder<Any?>(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }

        /**
         * Three stops, used in full only on Q and later.
         */
        val gradientColors = intArrayOf(
            Color.parseColor("#FFF8F2"),
            Color.parseColor("#FAF0E7"),
            Color.parseColor("#C19D85")
        )

        override fun bind(item: Any?, position: Int, listener: ItemClickListener?) {
            // A null item leaves the name and description empty and hides the selection icon.
            val data = item as TitleDetailData?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding.badgeName.setTextColor(gradientColors)
            } else {
                // Older versions only get the two end colors of the gradient
                binding.badgeName.startColor = Color.parseColor("#FFF8F2")
                binding.badgeName.endColor = Color.parseColor("#C19D85")
            }
            with(binding) {
                badgeName.text = data?.name
                // imgUrl is preferred; iconUrl is used only when imgUrl is null or empty.
                if (data?.imgUrl.isNullOrEmpty()) {
                    titleSvga.loadUrl(data?.iconUrl, null)
                } else {
                    titleSvga.loadUrl(data?.imgUrl, null)
                }
                titleText.text = data?.description
                // Status 2 shows the delete icon and status 1 the selected icon. Any other status,
                // or no data, hides it.
                if (data != null && data.status == 2) {
                    selectedIcon.visibility = View.VISIBLE
                    selectedIcon.setImageResource(R.drawable.ic_wear_delect)
                } else if (data != null && data.status == 1) {
                    selectedIcon.visibility = View.VISIBLE
                    selectedIcon.setImageResource(R.drawable.ic_wear_selected)
                } else {
                    selectedIcon.visibility = View.GONE
                }

                // The icon click passes its own view id while a row click passes 0, which lets the
                // listener tell the two apart.
                selectedIcon.setOnClickListener {
                    listener?.onItemClick(this@UserTitleViewHolder, data, position, it.id)
                }

                root.setOnClickListener {
                    listener?.onItemClick(this@UserTitleViewHolder, data, position, 0)
                }

                // Mirrors the animation horizontally under right-to-left layouts.
                if (ScreenUtils.isRtlLayout()) {
                    titleSvga.scaleX = -1f
                }
            }
        }
    }
}
