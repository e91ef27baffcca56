/*
 * Lists seat entities for choosing PK team members, one row per user, with the row look set by
 * which team each member belongs to. The list diff treats rows as the same user when userId
 * matches and rebinds them only when the entities differ. Clicks go to the owning fragment through
 * the seat kept on each holder. During binding, a holder calls countTeamMembers on its adapter to
 * decide whether unassigned rows should look unavailable.
 */
package com.galviza.func.lantaren.ui.pk.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.audiolive.common.widget.EffectsHeaderView
import com.galviza.func.lantaren.ui.pk.PkMemberSelectFragment
import app.util2.ImageLoader

/**
 * teamType is the team this list is picking for; it is compared with each entity's teamType during
 * binding.
 */
class PkMemberListAdapter(val teamType: Int?, val fragment: PkMemberSelectFragment) : ListAdapter<LantaRenSeatEntity, PkMemberListAdapter.ViewHolder>(object : DiffUtil.ItemCallback<LantaRenSeatEntity>() {
    override fun areItemsTheSame(oldItem: LantaRenSeatEntity, newItem: LantaRenSeatEntity): Boolean {
        // Matching only on userId keeps a user's row in place, and animated as a change, when
        // their seat data updates.
        return (oldItem?.userId == newItem?.userId)
    }

    override fun areContentsTheSame(oldItem: LantaRenSeatEntity, newItem: LantaRenSeatEntity): Boolean {
        return oldItem == newItem
    }
}) {
    companion object {
        @JvmStatic
        fun countTeamMembers(adapter: PkMemberListAdapter): Int {
            var count = 0
            for (entity in adapter.currentList) {
                if (entity?.teamType == adapter.teamType) {
                    ++count
                }
            }
            return count
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_pk_member_item, parent, false)
        return ViewHolder(view, this, teamType, fragment)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    interface OnItemClickListener {
        fun onItemClick(entity: LantaRenSeatEntity)
    }

    class ViewHolder(itemView: View, val adapter: PkMemberListAdapter, val teamType: Int?, fragment: PkMemberSelectFragment) : RecyclerView.ViewHolder(itemView) {
        /**
         * Holds the last bound entity so the click listener acts on whatever the row shows now;
         * before the first bind a click does nothing.
         */
        var seat: LantaRenSeatEntity? = null
        /**
         * The non-null assertions fail at inflation if the item layout lacks any of these ids.
         */
        val bgView: ViewGroup = itemView.findViewById<ViewGroup>(R.id.view_bg)!!
        val nameView: TextView = itemView.findViewById<TextView>(R.id.tv_name)!!
        val headerView: EffectsHeaderView = itemView.findViewById<EffectsHeaderView>(R.id.iv_header)!!
        val titleView: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.iv_title)!!
        val levelView: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.iv_level)!!
        val sexView: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.iv_sex)!!
        val selectedView: AppCompatImageView = itemView.findViewById<AppCompatImageView>(R.id.iv_selected)!!

        init {
            // Set once per holder; because it reads seat at click time, it stays correct when the
            // holder is recycled for another row.
            itemView.setOnClickListener { seat?.let { fragment.onItemClick(it) } }
        }

        fun bind(entity: LantaRenSeatEntity?) {
            seat = entity
            nameView.text = entity?.userName
            headerView.headerUrl = entity?.userAvatar
            headerView.setEffectStyle(entity?.effectUrl, entity?.contentStyle)
            if (entity != null) {
                // Gender "1" shows the boy icon and "0" the girl icon; any other value hides the
                // icon.
                when (entity.gender) {
                    "1" -> {
                        sexView.setImageResource(R.drawable.ic_boy)
                        sexView.visibility = View.VISIBLE
                    }
                    "0" -> {
                        sexView.setImageResource(R.drawable.ic_girl)
                        sexView.visibility = View.VISIBLE
                    }
                    else -> {
                        sexView.visibility = View.GONE
                    }
                }
                if (entity.aristocratUrl.isNullOrEmpty()) {
                    titleView.visibility = View.GONE
                } else {
                    titleView.visibility = View.VISIBLE
                    ImageLoader.load(titleView, entity.aristocratUrl)
                }
                if (entity.levelUrl.isNullOrEmpty()) {
                    levelView.visibility = View.GONE
                } else {
                    levelView.visibility = View.VISIBLE
                    ImageLoader.load(levelView, entity.levelUrl)
                }
            }
            // Alpha and background are reset on every bind because recycled holders keep the look
            // of their previous row.
            itemView.alpha = 1f
            bgView.setBackgroundResource(R.drawable.bg_white_corner_8)
            // The badge shows the member's own team: 1 blue, 2 red, anything else cleared.
            when (entity?.teamType) {
                1 -> {
                    selectedView.setImageResource(R.drawable.ic_blue_selected)
                }
                2 -> {
                    selectedView.setImageResource(R.drawable.ic_red_selected)
                }
                else -> {
                    selectedView.setImageDrawable(null)
                }
            }
            // A member already on this list's team gets the team's colour; a team value other than
            // 1 or 2 keeps the white background. When both sides are null this branch is taken and
            // the row stays full opacity.
            if (entity?.teamType == teamType) {
                when (teamType) {
                    1 -> {
                        bgView.setBackgroundResource(R.drawable.bg_team_blue)
                    }
                    2 -> {
                        bgView.setBackgroundResource(R.drawable.bg_team_red)
                    }
                }
            } else if (entity?.teamType == null) {
                // Dim unassigned members once the team is full
                itemView.alpha = if (countTeamMembers(adapter) >= 4) {
                    0.4f
                } else {
                    1f
                }
            } else {
                // Members on the other team are always dimmed.
                itemView.alpha = 0.4f
            }
        }
    }
}
