/*
 * Shows recent contacts as rows with avatar, effect frame, name, age and gender tag, and a strip
 * of badge images, plus an invite button on every row except the signed-in user's own. The
 * companion's diff callback is passed to SimpleAdapter, which uses it to decide which rows move or
 * rebind when a new list arrives. Each holder sets its two click listeners once, in init. At click
 * time a listener looks up the row's item in the adapter's current list and passes the item and
 * its position to one of the constructor's lambdas.
 */
package com.melnorix.user.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melnorix.user.databinding.ItemCpInviteBinding
import com.melnorix.user.net.model.rp.RecentContactRp
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.ui_component.adapter.SimpleAdapter
import app.click.dispatch.UserTagBinder

/**
 * onClick fires from the invite button and onClickAvatar from the avatar, and both receive the
 * item and its adapter position at the moment of the click.
 */
class RecentContactAdapter(val onClick: (RecentContactRp.RecentContact, Int) -> Unit, val onClickAvatar: (RecentContactRp.RecentContact, Int) -> Unit) : SimpleAdapter<RecentContactRp.RecentContact>(diffCallback) {

    companion object {

        /**
         * Only the fields listed here cause a rebind. contentStyle is bound but not compared, so a
         * change to only it leaves the row as it is.
         */
        val diffCallback = object: DiffUtil.ItemCallback<RecentContactRp.RecentContact>() {
            override fun areItemsTheSame(old: RecentContactRp.RecentContact, new: RecentContactRp.RecentContact): Boolean {
                // A row's identity is its userId alone, so a new entry with the same userId is
                // treated as the same row updated in place. TextUtils.equals counts two null ids
                // as equal.
                return TextUtils.equals(old.userId, new.userId)
            }

            override fun areContentsTheSame(old: RecentContactRp.RecentContact, new: RecentContactRp.RecentContact): Boolean {
                // familyTag is compared only through its tagUrl, so a null tag and a tag with a
                // null tagUrl count as equal here.
                return old.age == new.age
                        && old.gender == new.gender
                        && TextUtils.equals(old.headAvatar, new.headAvatar)
                        && TextUtils.equals(old.effectsUrl, new.effectsUrl)
                        && TextUtils.equals(old.familyTag?.tagUrl,  new.familyTag?.tagUrl)
                        && TextUtils.equals(old.nickName, new.nickName)
                        && TextUtils.equals(old.levelUrl, new.levelUrl)
                        && TextUtils.equals(old.vipUrl, new.vipUrl)
                        && TextUtils.equals(old.aristocratUrl, new.aristocratUrl)
                        && TextUtils.equals(old.userNewUrl, new.userNewUrl)
                        && TextUtils.equals(old.wealthLevelUrl, new.wealthLevelUrl)
            }
        }
    }

    /**
     * Read once when the adapter is built, so a later change of signed-in user does not change
     * which row hides its button.
     */
    val currentUserId = UserInfoService.getUserId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<RecentContactRp.RecentContact> {
        val binding = ItemCpInviteBinding.inflate(LayoutInflater.from(parent.context), parent)
        return ViewHolder(binding, onClick, onClickAvatar)
    }

    inner class ViewHolder(
        val binding: ItemCpInviteBinding,
        onClick: (RecentContactRp.RecentContact, Int) -> Unit,
        onClickAvatar: (RecentContactRp.RecentContact, Int) -> Unit
    ) : SimpleAdapter.BaseViewHolder<RecentContactRp.RecentContact>(binding.root) {

        init {
            // The position is read at click time, so a recycled holder reports the row it shows.
            binding.tvInvite.setOnClickListener {
                val position = bindingAdapterPosition
                // While a row is being removed or before it is laid out, the position is
                // NO_POSITION, and the click is dropped rather than indexing the list with -1.
                if (position != RecyclerView.NO_POSITION) onClick(currentList[position], position)
            }
            binding.ivHeader.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClickAvatar(currentList[position], position)
            }
        }

        /**
         * The payload list is ignored, so every bind redraws all fields. A null item leaves the
         * holder showing whatever it showed before.
         */
        override fun bind(item: RecentContactRp.RecentContact?, flag: MutableList<Any>?) {
            if (item == null) return
            val isSelf = TextUtils.equals(currentUserId, item.userId)
            // INVISIBLE rather than GONE keeps the button's space, so the user's own row keeps the
            // same layout as the others.
            binding.tvInvite.visibility = if (isSelf) View.INVISIBLE else View.VISIBLE


            binding.ivHeader.setHeaderUrl(item.headAvatar)
            // contentStyle feeds the effect here but is left out of areContentsTheSame.
            binding.ivHeader.setEffectStyle(item.effectsUrl, item.contentStyle)
            binding.tvName.text = item.nickName
            UserTagBinder.applyAgeGender(binding.userAge, item.gender, item.age)
            UserTagBinder.bindTagsWithFlags(binding.sfl,
                item.levelUrl, item.vipUrl, item.aristocratUrl, item.familyTag,item.userNewUrl, item.wealthLevelUrl)
        }

    }
}
