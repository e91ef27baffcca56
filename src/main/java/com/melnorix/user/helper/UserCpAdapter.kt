/*
 * Renders relationship cards in a list. Each card is either an empty placeholder seat or a filled
 * card with the partner's avatar, name, days, level range and experience progress. The list is
 * typed ArrayList<*>, and each element is cast to IntimacyListRp.IntimacyItemRp? only at bind
 * time. Every bind sets the visibility of all toggled views, because a recycled holder may last
 * have shown the other kind of card. Type 0 gets the red cp background and label, and type 1 gets
 * the blue confidant one.
 */
package com.melnorix.user.helper

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.melnorix.user.databinding.ItemUserCpInfoBinding
import com.galviza.audiolive.common.data.IntimacyListRp
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.framework.base.FwApp

/**
 * The adapter keeps the caller's list itself, so changes to it show only after the caller notifies
 * the adapter.
 */
class UserCpAdapter(val datas: ArrayList<*>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =  ItemUserCpInfoBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return UserCpViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates UserCpViewHolder, so this cast holds for every
        // holder this adapter binds.
        val holder = holder as UserCpViewHolder
        // A null element skips the empty branch and falls into the filled branch, where every
        // field reads as null.
        val item = datas[position] as IntimacyListRp.IntimacyItemRp?
        if (item?.isEmpty == true) {
            // For types other than 0 and 1, the recycled view keeps whatever background it last
            // had.
            if (item.type == 0) {
                holder.binding.clCpBg.setBackgroundResource(R.drawable.bg_cp_list_red)
            } else if (item.type == 1) {
                holder.binding.clCpBg.setBackgroundResource(R.drawable.bg_cp_list_blue)
            }
            holder.binding.tvRelation.visibility = View.GONE
            holder.binding.layoutCpPro.root.visibility = View.GONE
            holder.binding.tvDay.visibility = View.GONE
            holder.binding.ivAvatar.visibility = View.GONE
            holder.binding.tvName.visibility = View.GONE
            holder.binding.defaultSeat.visibility = View.VISIBLE
        } else {
            // Every view hidden by the empty branch is shown again here, and the placeholder seat
            // is hidden.
            holder.binding.tvRelation.visibility = View.VISIBLE
            val layoutCpPro = holder.binding.layoutCpPro
            val root = holder.binding.clCpBg
            val tvName = holder.binding.tvName
            val tvDay = holder.binding.tvDay
            val tvRelation = holder.binding.tvRelation
            val ivAvatar = holder.binding.ivAvatar
            val tvNextLv = layoutCpPro.tvNextLv
            val tvCurLv = layoutCpPro.tvCurLv
            val tvRelationProgress = layoutCpPro.tvCpExp
            layoutCpPro.root.visibility = View.VISIBLE
            tvDay.visibility = View.VISIBLE
            ivAvatar.visibility = View.VISIBLE
            tvName.visibility = View.VISIBLE
            holder.binding.defaultSeat.visibility = View.GONE

            if (item?.type == 0) {
                tvRelation.text = FwApp.appContext.resources.getString(R.string.cp) ?: ""
                root.setBackgroundResource(R.drawable.bg_cp_list_red)
            } else if (item?.type == 1) {
                tvRelation.text = FwApp.appContext.resources.getString(R.string.confidant) ?: ""
                root.setBackgroundResource(R.drawable.bg_cp_list_blue)
            }
            ivAvatar.setHeaderUrl(item?.headAvatar)
            ivAvatar.setEffectStyle(item?.effectsUrl,item?.contentStyle)
            tvName.text = item?.nickName
            // The day count and both levels are filled into localized format strings.
            tvDay.text =
                String.format(FwApp.appContext.resources.getString(R.string.cp_days) ?: "",item?.intimacyDays)
            tvCurLv.text = String.format(
                FwApp.appContext.resources.getString(R.string.str_relation_lv) ?: "", item?.intimacyLevel
            )
            tvNextLv.text = String.format(
                FwApp.appContext.resources.getString(R.string.str_relation_lv) ?: "",
                item?.intimacyNextLevel
            )
            // In right-to-left layouts the two numbers are written in reverse order. For example,
            // exp 30 with end 120 gives "120/30".
            if (ScreenUtils.isRtlLayout()) {
                tvRelationProgress.text = "${item?.intimacyEndExp}/${item?.intimacyExp}"
            } else {
                tvRelationProgress.text = "${item?.intimacyExp}/${item?.intimacyEndExp}"
            }
            try {
                // Example: intimacyExp 30 and intimacyEndExp 120 give 30 / 120 * 100 = 25. A null
                // value throws at !! and lands in the catch. An end of 0 does not throw, because
                // float division yields Infinity or NaN, which toInt turns into Int.MAX_VALUE or
                // 0.
                val intimacyRto =
                    item!!.intimacyExp!!.toFloat() / item!!.intimacyEndExp!!.toFloat() * 100
                layoutCpPro.progressCpExp.progress = intimacyRto.toInt()
            } catch (e: Throwable) {
                // Missing experience values reset the progress to empty
                layoutCpPro.progressCpExp.progress = 0
            }
            // The colors are forced to white on every bind, overriding whatever the layout
            // defines.
            tvCurLv.setTextColor(Color.WHITE)
            tvNextLv.setTextColor(Color.WHITE)
            tvRelation.setTextColor(Color.WHITE)
            tvRelationProgress.setTextColor(Color.WHITE)
            // The empty listener makes the avatar clickable, so taps on it are consumed and
            // trigger nothing.
            ivAvatar.setOnClickListener { }
        }
    }
}
