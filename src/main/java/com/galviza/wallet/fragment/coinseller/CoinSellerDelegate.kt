/*
 * Lists coin sellers in a RecyclerView. The DiffUtil callback compares whole Record values, and
 * each holder inflates a seller row. bind fills the avatar, name, ID and bio, then wires the chat
 * button and avatar clicks. The click callback given to the delegate is handed to every holder it
 * creates.
 */
package com.galviza.wallet.fragment.coinseller

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.soldaren.melnorix.R
import com.melnorix.user.badges.ClickRouter
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.lantaren.ui.room.music.MusicPanelClickListener
import com.galviza.ui_component.adapter.SimpleAdapter
import com.galviza.wallet.databinding.WalletViewholderItemCoinSellerBinding
import app.util2.setTextOrHide

class CoinSellerDelegate(val onClickListener: (Record) -> Unit)
    : SimpleAdapter<Record>(
    object : DiffUtil.ItemCallback<Record>() {

        /**
         * Record is a data class, so equality compares all six fields; any changed field makes the
         * row a different item, and it is replaced rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: Record, newItem: Record): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Record, newItem: Record): Boolean {
            return oldItem == newItem
        }
    }
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoinSellerViewHolder {

        return CoinSellerViewHolder(
            WalletViewholderItemCoinSellerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClickListener
        )
    }

    class CoinSellerViewHolder(
        val binding: WalletViewholderItemCoinSellerBinding,
        val onClickListener: (Record) -> Unit
    ) : SimpleAdapter.BaseViewHolder<Record>(binding.root) {

        companion object {
            const val TYPE = 0
        }

        override fun bind(item: Record?, payloads: MutableList<Any>?) {
            // A null item leaves the row showing whatever it was last bound with.
            item ?: return

            binding.run {

                ivHeader.setHeaderUrl(item.headAvatar)
                tvName.text = item.nickName
                // For userViewId 12345 the text reads ID:12345, and a null value prints ID:null.
                tvId.text = "ID:${item.userViewId}"
                tvBio.setTextOrHide(item.bio)
                // Own entry: no chat action.
                if (item.userId == UserInfoService.getUserId()) {
                    tvChat.setBackgroundResource(R.drawable.bg_33_20_999)
                    tvChat.setOnClickListener(null)
                } else {
                    tvChat.setBackgroundResource(R.drawable.bg_8236ef_57b6ff)
                    tvChat.setOnClickListener(
                        ClickRouter(12, item, this@CoinSellerViewHolder)
                    )
                }
                ivHeader.setOnClickListener(
                    MusicPanelClickListener(item, 16)
                )
            }
        }
    }
}
