/*
 * Shows MallDetails entries as rows with preview, send and buy buttons, and lets SimpleAdapter
 * handle diffing through a DiffUtil callback. Each ViewHolder sets its click listeners once when
 * it is created. Each listener looks up the item by adapter position at click time, so a recycled
 * row reports the item it shows now. bind refills every field on each rebind.
 */
package com.galviza.mall.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.Glide
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.MallDetails
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.formatNumber
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.audiolive.common.utils.loadImageOrHide
import com.galviza.mall.databinding.LayoutMallDetailsItemBinding
import com.galviza.ui_component.adapter.SimpleAdapter

class MallListAdapter @JvmOverloads constructor(
    item2PreviewClickCallback: (MallDetails) -> Unit,
    item2SendClickCallback: (MallDetails) -> Unit,
    item2BuyClickCallback: (MallDetails) -> Unit
) : SimpleAdapter<MallDetails>(diffCallback) {
    val onClickListener = item2PreviewClickCallback
    private val onSendClickListener = item2SendClickCallback
    private val onBuyClickListener = item2BuyClickCallback

    companion object {
        /**
         * Rows are treated as the same entry when purchaseId matches, and only then is equals used
         * to decide whether to rebind. So a changed price under the same purchaseId updates the
         * row in place instead of removing and reinserting it.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<MallDetails>() {
            override fun areItemsTheSame(oldItem: MallDetails, newItem: MallDetails): Boolean {
                return oldItem.purchaseId == newItem.purchaseId
            }

            override fun areContentsTheSame(oldItem: MallDetails, newItem: MallDetails): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutMallDetailsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    inner class ViewHolder(
        val binding: LayoutMallDetailsItemBinding
    ) : SimpleAdapter.BaseViewHolder<MallDetails>(binding.root) {

        init {
            binding.img.setOnClickListener {
                onClickListener.invoke(getItem(bindingAdapterPosition))
            }
            binding.send.setOnClickListener {
                onSendClickListener.invoke(getItem(bindingAdapterPosition))
            }
            binding.buy.setOnClickListener {
                onBuyClickListener.invoke(getItem(bindingAdapterPosition))
            }
        }

        override fun bind(t: MallDetails?, payloads: MutableList<Any>?) {
            val item = t as MallDetails

            // For equipPosition 10 the row shows the signed-in user's nickname, styled with the
            // item's colorNickname, instead of a picture. Any other position loads the item url
            // with radius 6.
            if (item.equipPosition == 10) {
                val userInfo = UserInfoService.getUserInfo()
                binding.nickname.text = userInfo?.nickName

                binding.nickname.setConfig(item.colorNickname)
                // A load still running for the earlier item would land later, so Glide stops it first.
                Glide.with(binding.img).clear(binding.img)
                binding.img.setImageDrawable(null)
            } else {
                binding.img.loadImageDefault(item.url, radius = 6)
            }
            binding.name.text = item.displayName
            // Currency codes 1 to 4 each map to an icon; any other code gives 0, so no resource is
            // set on the currency view.
            val icon = when (item.currency) {
                1 -> R.drawable.ic_coin_16
                2 -> R.drawable.icon_diamonds
                3 -> R.drawable.icon_game_coin
                4 -> R.drawable.ic_red_diamond
                else -> 0
            }

            binding.currency.setImageResource(icon)

            //1天
            val day = item.activeEffectiveHours / 24
            // Hours become whole days by integer division: 36 hours gives 1 and the singular
            // price_day_1 string, 72 gives 3 and price_day, and anything under 24 gives 0, which
            // also uses price_day.
            val price = item.price.formatNumber()
            binding.price.apply {
                text = if (day == 1) {
                    resources.getString(R.string.price_day_1, price, "${day}")
                } else {
                    resources.getString(R.string.price_day, price, "${day}")
                }
            }
            // Only the first tip's tipUrl is used; an empty tips list passes null.
            binding.tip.loadImageOrHide(item.tips.firstOrNull()?.tipUrl, 0, 0)
            binding.imgPreview.isVisible =
                (item.effectiveType == 4 || item.effectiveType == 2)
        }
    }

}
