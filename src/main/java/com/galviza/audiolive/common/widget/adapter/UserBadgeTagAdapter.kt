/*
 * Shows badge tiles from BadgeSimpleData, sized from constructor dp values that default to 72.
 * List updates are diffed by badge id, and each view holder attaches a click listener once in its
 * init block. The image loaded is imgUrl while useImageUrl is true, otherwise iconUrl.
 */
package com.galviza.audiolive.common.widget.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.melnorix.user.helper.ClickDispatcher
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.audiolive.common.databinding.ItemCommonUserBadgeBinding
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.ui_component.adapter.SimpleAdapter
import app.util2.ImageLoader

class UserBadgeTagAdapter(
    val width: Int? = DEFAULT_INT,
    val height: Int? = DEFAULT_INT,
    val onClick: (BadgeSimpleData) -> Unit,
) : SimpleAdapter<BadgeSimpleData>(
    diffCallback
) {

    private val useImageUrl: Boolean? = true

    companion object {
        private const val DEFAULT_INT = 72

        val diffCallback = object : DiffUtil.ItemCallback<BadgeSimpleData>() {
            override fun areItemsTheSame(
                oldItem: BadgeSimpleData,
                newItem: BadgeSimpleData
            ): Boolean {
                // A badge keeps its identity by badgeId, so two entries with the same id are
                // treated as one item that moved or changed.
                return TextUtils.equals(oldItem.badgeId, newItem.badgeId)
            }

            override fun areContentsTheSame(
                oldItem: BadgeSimpleData,
                newItem: BadgeSimpleData
            ): Boolean {
                // Contents also compare badgeName, which bind never shows, so a name change alone
                // still rebinds the tile.
                return TextUtils.equals(oldItem.imgUrl, newItem.imgUrl) &&
                        TextUtils.equals(oldItem.iconUrl, newItem.iconUrl) &&
                        TextUtils.equals(oldItem.badgeName, newItem.badgeName)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<BadgeSimpleData> {
        val binding = ItemCommonUserBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams.also {
            it.width = ScreenUtils.dipToPx(parent.context, width ?: DEFAULT_INT)
            it.height = ScreenUtils.dipToPx(parent.context, height ?: DEFAULT_INT)
        }
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemCommonUserBadgeBinding) : SimpleAdapter.BaseViewHolder<BadgeSimpleData>(binding.root) {
        init {
            // The listener is set in init rather than in bind, so each holder gets just one. It is
            // passed the holder and the adapter, not a bound item.
            itemView.setOnClickListener(ClickDispatcher(19, this, this@UserBadgeTagAdapter))
        }

        override fun bind(item: BadgeSimpleData?, payloads: MutableList<Any>?) {
            // A null item returns early, leaving whatever image the holder showed before.
            if (item == null) return
            ImageLoader.loadImage(binding.ivBadge, if (useImageUrl == true) item.imgUrl else item.iconUrl, R.drawable.ic_default, R.drawable.ic_default)
        }
    }

}
