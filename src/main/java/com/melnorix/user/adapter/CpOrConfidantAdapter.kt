/*
 * Feeds a RecyclerView list of intimacy rank entries in two row layouts, chosen per item. Entries
 * whose position field is 1 get a detail row with nickname, avatar, days, levels and exp progress;
 * all others get a plain invite row. The constructor's relationType picks CP or confidant art in
 * both rows. The three callbacks are wired into the holders' click listeners when each holder is
 * created. The companion's diff callback lets the base adapter compare lists, using position plus
 * user id for identity and the shown fields for content.
 */
package com.melnorix.user.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.LayoutItemCpInviteBinding
import com.melnorix.user.databinding.LayoutItemCpInviteDefaultBinding
import com.melnorix.user.model.IntimacyRankItem
import com.galviza.framework.base.FwApp
import com.galviza.ui_component.adapter.SimpleAdapter
import app.util2.ImageLoader

/**
 * Each callback receives the tapped entry and the holder's position. onClickInvite reaches only
 * the plain row, while onClickNickname and onClickAvatar reach only the detail row.
 */
class CpOrConfidantAdapter constructor(
    // 0 shows the CP style, anything else the confidant style
    private val relationType: Int,
    private val onClickInvite: (IntimacyRankItem, Int) -> Unit,
    private val onClickAvatar: (IntimacyRankItem, Int) -> Unit,
    private val onClickNickname: (IntimacyRankItem, Int) -> Unit,
) : SimpleAdapter<IntimacyRankItem>(diffCallback) {

    companion object {
        private const val INVITE_TYPE = 1
        private const val DEFAULT_TYPE = 0
        private val diffCallback = object : DiffUtil.ItemCallback<IntimacyRankItem>() {
            override fun areItemsTheSame(
                oldItem: IntimacyRankItem,
                newItem: IntimacyRankItem
            ): Boolean {
                // Identity needs both the position field, which also picks the layout, and the
                // user id. TextUtils.equals treats two null ids as equal.
                return oldItem.position == newItem.position &&
                        TextUtils.equals(oldItem.getUserId(), newItem.getUserId())
            }

            override fun areContentsTheSame(
                oldItem: IntimacyRankItem,
                newItem: IntimacyRankItem
            ): Boolean {
                // If either side has no nested item, the contents count as unchanged and no rebind
                // happens. Otherwise every field the detail row shows must match, so a change of
                // intimacyExp from 30 to 31 alone triggers a rebind.
                return oldItem.item == null || newItem.item == null || (
                        TextUtils.equals(
                            oldItem.item!!.userId,
                            newItem.item!!.userId
                        ) &&
                                TextUtils.equals(
                                    oldItem.item!!.nickName,
                                    newItem.item!!.nickName
                                ) &&
                                TextUtils.equals(
                                    oldItem.item!!.headAvatar,
                                    newItem.item!!.headAvatar
                                ) &&
                                oldItem.item!!.intimacyLevel == newItem.item!!.intimacyLevel &&
                                oldItem.item!!.intimacyNextLevel ==
                                newItem.item!!.intimacyNextLevel &&
                                oldItem.item!!.gender == newItem.item!!.gender &&
                                oldItem.item!!.intimacyExp == newItem.item!!.intimacyExp &&
                                oldItem.item!!.intimacyEndExp ==
                                newItem.item!!.intimacyEndExp &&
                                oldItem.item!!.intimacyDays == newItem.item!!.intimacyDays
                        )
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<IntimacyRankItem> {
        // viewType comes from getItemViewType, so only 1 inflates the detail layout; 0 or any
        // other value gets the invite layout.
        return if (viewType == INVITE_TYPE) {
            val binding = LayoutItemCpInviteBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            // The detail holder gets only the nickname and avatar callbacks; onClickInvite is
            // never wired into it.
            return InviteViewHolder(
                onClickNickname = onClickNickname,
                onClickAvatar = onClickAvatar,
                binding = binding
            )
        } else {
            val binding = LayoutItemCpInviteDefaultBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return DefaultViewHolder(
                binding = binding,
                onClickInvite = onClickInvite,
            )
        }
    }


    override fun getItemViewType(position: Int): Int {
        // The item's own position field is reused as the view type, and a null item falls back to
        // DEFAULT_TYPE (0).
        return getItem(position)?.position?:DEFAULT_TYPE
    }

    /**
     * Plain row whose whole surface triggers onClickInvite; it only swaps images by relationType
     * and shows no entry data.
     */
    inner class DefaultViewHolder constructor(
        private val binding: LayoutItemCpInviteDefaultBinding,
        onClickInvite: (IntimacyRankItem, Int) -> Unit
    ) : BaseViewHolder<IntimacyRankItem>(binding.root) {

        init {
            // The listener is set once per holder and reads item and position at tap time. It
            // therefore follows whatever entry the recycled holder was bound to last, and does
            // nothing while no item is bound.
            binding.root.setOnClickListener {
                item?.let { onClickInvite(it, position) }
            }
        }
        override fun bind(item: IntimacyRankItem?, list: MutableList<Any>?) {
            // A null item leaves the views as they were from the previous binding.
            if (item == null) return
            // relationType 0 picks the CP art; any other value picks the confidant art.
            if (relationType == 0) {
                binding.ivInviteBg.setImageResource(R.drawable.user_bg_invite_cp)
                binding.ivInvite.setImageResource(R.drawable.user_ic_invite_cp_avatar)
            } else {
                binding.ivInviteBg.setImageResource(R.drawable.user_bg_invite_confidant)
                binding.ivInvite.setImageResource(R.drawable.user_ic_invite_confidant_avatar)
            }

        }

    }

    /**
     * Detail row: styles itself by relationType and fills nickname, avatar, days, level labels and
     * exp progress from the nested item.
     */
    inner class InviteViewHolder constructor(
        private val binding: LayoutItemCpInviteBinding,
        onClickNickname: (IntimacyRankItem, Int) -> Unit,
        onClickAvatar: (IntimacyRankItem, Int) -> Unit
    ) : BaseViewHolder<IntimacyRankItem>(binding.root) {
        /** The bound item, under the name the invite click reads. */
        val data: IntimacyRankItem? get() = item

        init {
            // Like the plain row, these listeners look up the bound entry when tapped. Taps
            // elsewhere in this row call nothing, since the root gets no listener.
            binding.tvName.setOnClickListener {
                item?.let { onClickNickname(it, position) }
            }
            binding.ivAvatar.setOnClickListener {
                item?.let { onClickAvatar(it, position) }
            }
        }
        override fun bind(item: IntimacyRankItem?, list: MutableList<Any>?) {
            if (item == null) return
            // Both branches set the background, the days badge and its text color, so a recycled
            // holder never keeps the other relation's styling.
            if (relationType == 0) {
                binding.ivInviteBg.setImageResource(R.drawable.user_bg_invite_cp)
                binding.tvDays.setBackgroundResource(R.drawable.user_ic_cp_days)
                binding.tvDays.setTextColor(
                    binding.root.resources.getColor(R.color.color_3c1427)
                )
            } else {
                binding.ivInviteBg.setImageResource(R.drawable.user_bg_invite_confidant)
                binding.tvDays.setBackgroundResource(R.drawable.user_ic_confidant_days)
                binding.tvDays.setTextColor(
                    binding.root.resources.getColor(R.color.color_102B49)
                )
            }
            // Everything below needs the nested item; without it, the labels keep what an earlier
            // binding set.
            var data = item.item
            if (data != null) {
                binding.tvName.text = data.nickName
                ImageLoader.loadImage(
                    binding.ivAvatar,
                    data.headAvatar ?: "", R.drawable.default_place_holder,
                    R.drawable.default_place_holder
                )
                // Days and both level labels are formatted from string resources through the
                // application's resources rather than the row's context.
                binding.tvDays.text =
                    String.format(
                        FwApp.app.resources.getString(R.string.cp_days) ?: "",
                        data.intimacyDays
                    )
                // Left shows the current level and right the next one through the same format
                // string, e.g. levels 3 and 4 fill the same pattern with 3 and 4.
                binding.tvLevelLeft.text =
                    String.format(
                        FwApp.app.resources.getString(R.string.str_relation_lv) ?: "",
                        data.intimacyLevel
                    )
                binding.tvLevelRight.text = String.format(
                    FwApp.app.resources.getString(R.string.str_relation_lv) ?: "",
                    data.intimacyNextLevel
                )
                binding.tvExpPStart.text = "" + data.intimacyExp
                binding.tvExpPEnd.text = "" + data.intimacyEndExp
                // Shrink the exp labels when the combined "exp/end" text gets long
                if ((data.intimacyExp.toString() + "/" + data.intimacyEndExp.toString()).length >= 19) {
                    // Threshold example: exp 123456789 and end 123456789 give
                    // "123456789/123456789", 19 characters, so all three labels drop to 9sp. By
                    // contrast, 1200/5000 is 9 characters and stays at 11sp.
                    binding.tvExpPStart.textSize = 9f
                    binding.tvExpPEnd.textSize = 9f
                    binding.tvExpSplit.textSize = 9f
                } else {
                    // The reset to 11 is needed because a recycled holder may still carry the 9
                    // size.
                    binding.tvExpPStart.textSize = 11f
                    binding.tvExpPEnd.textSize = 11f
                    binding.tvExpSplit.textSize = 11f
                }
                // Converting both values to Float keeps the fraction: exp 30 of 120 gives 0.25 *
                // 100 = 25, where integer division would give 0. toInt then drops decimals, so 1
                // of 3 gives 33.
                binding.pb.progress =
                    (data.intimacyExp.toFloat() / data.intimacyEndExp.toFloat() * 100).toInt()
            }
        }

    }

}
