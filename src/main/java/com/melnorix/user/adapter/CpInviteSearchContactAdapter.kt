/*
 * Shows contact search results as invite rows. Each BlockedUserInfo is bound to an avatar with its
 * effect style, a name, an age and gender tag and a row of badges, plus an invite button that is
 * hidden for the signed-in user. Taps on the invite button go to onClick and taps on the avatar go
 * to onClickAvatar. Both callbacks receive the item looked up at tap time. DiffUtil matches rows
 * by userId and rebinds a row only when one of its displayed fields differs.
 */
package com.melnorix.user.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.click.dispatch.UserTagBinder

import com.melnorix.user.databinding.ItemCpInviteBinding
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.ui_component.adapter.SimpleAdapter


class CpInviteSearchContactAdapter(
    private val onClick: (BlockedUserInfo) -> Unit,
    private val onClickAvatar: (BlockedUserInfo) -> Unit
): SimpleAdapter<BlockedUserInfo>(diffCallback) {

    /**
     * This is read once when the adapter is built, and bind compares each row's userId against it.
     * If the signed-in user changes later, an existing adapter keeps the old id.
     */
    private val currentUserId = UserInfoService.getUserId()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleAdapter.BaseViewHolder<BlockedUserInfo> {
        val itemBinding = ItemCpInviteBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ViewHolder(itemBinding, onClick, onClickAvatar)
    }

    /**
     * This is an inner class so its click handlers can read the adapter's currentList.
     */
    inner class ViewHolder(
        val binding: ItemCpInviteBinding,
        onClick: (BlockedUserInfo) -> Unit,
        onClickAvatar: (BlockedUserInfo) -> Unit
    ) : SimpleAdapter.BaseViewHolder<BlockedUserInfo>(binding.root) {

        /**
         * The listeners are set once per holder and look up the item by bindingAdapterPosition at
         * click time, so a recycled holder reports the row it currently shows. NO_POSITION appears
         * while a row is being removed or is not yet laid out, and in that case the click does
         * nothing.
         */
        init {
            binding.tvInvite.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onClick(currentList[position])
                }
            }
            binding.ivHeader.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onClickAvatar(currentList[position])
                }
            }
        }

        override fun bind(item: BlockedUserInfo?, payloads: MutableList<Any>?) {
            if (item == null) return
            binding.ivHeader.apply {
                setHeaderUrl(item.headAvatar)
                setEffectStyle(item.effectsUrl, item.contentStyle)
            }
            // The current user cannot invite themselves
            binding.tvInvite.apply {
                if (TextUtils.equals(currentUserId, item.userId)) {
                    // INVISIBLE rather than GONE keeps the button's space, so the user's own row
                    // lays out like the others.
                    visibility = View.INVISIBLE
                } else {
                    visibility = View.VISIBLE
                }
            }
            binding.tvName.text = item.nickName
            UserTagBinder.applyAgeGender(
                binding = binding.userAge,
                gender = item.gender?.let { it.toIntOrNull() },
                age = item.age
            )
            UserTagBinder.bindTagsWithFlags(
                binding = binding.sfl,
                levelPicUrl = item.levelUrl,
                vipPicUrl = item.vipUrl,
                arGameUrl = item.aristocratUrl,
                familyConfig = item.familyTag,
                newIconUrl = item.userNewUrl,
                wealthLevelGif = item.wealthLevelUrl
            )
        }
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<BlockedUserInfo>() {
            override fun areItemsTheSame(
                oldItem: BlockedUserInfo,
                newItem: BlockedUserInfo
            ): Boolean {
                // Rows are matched by userId alone, so a user whose details change keeps their
                // position and is only rebound.
                return TextUtils.equals(oldItem.userId, newItem.userId)
            }

            override fun areContentsTheSame(
                oldItem: BlockedUserInfo,
                newItem: BlockedUserInfo
            ): Boolean {
                // This checks the fields that bind shows. familyTag is compared only by tagUrl, so
                // a change elsewhere in familyTag does not rebind the row.
                return oldItem.age == newItem.age
                        && TextUtils.equals(oldItem.headAvatar, newItem.headAvatar)
                        && TextUtils.equals(oldItem.effectsUrl, newItem.effectsUrl)
                        && TextUtils.equals(oldItem.familyTag?.tagUrl, newItem.familyTag?.tagUrl)
                        && TextUtils.equals(oldItem.gender, newItem.gender)
                        && TextUtils.equals(oldItem.nickName, newItem.nickName)
                        && TextUtils.equals(oldItem.levelUrl, newItem.levelUrl)
                        && TextUtils.equals(oldItem.vipUrl, newItem.vipUrl)
                        && TextUtils.equals(oldItem.aristocratUrl, newItem.aristocratUrl)
                        && TextUtils.equals(oldItem.userNewUrl, newItem.userNewUrl)
                        && TextUtils.equals(oldItem.wealthLevelUrl, newItem.wealthLevelUrl)
            }

        }
    }
}
