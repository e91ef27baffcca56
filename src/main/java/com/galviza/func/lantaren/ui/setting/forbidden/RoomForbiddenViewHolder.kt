/*
 * Shows one blocked user in the forbidden list. bind stores the row's user and fills in the name,
 * time, avatar, level, aristocrat badge and gender. It then wires the remove button to a
 * RemoveBlockClickListener, which reads roomType and roomInfo back from this holder. Clicks on the
 * whole row go to the DispatchingClickListener set once in init.
 */
package com.galviza.func.lantaren.ui.setting.forbidden

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.soldaren.melnorix.R
import com.galviza.audiolive.fragment.friend.DispatchingClickListener
import com.galviza.func.lantaren.data.ForbiddenUserInfo
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.ItemRoomForbiddenBinding
import app.util2.ImageLoader

class RoomForbiddenViewHolder(
    val binding: ItemRoomForbiddenBinding,
    val roomInfo: RoomInfo?,
    val roomType: Int?
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Each bind sets this so click handlers see the row's current user; it stays null until the
     * first bind.
     */
    var user: ForbiddenUserInfo? = null

    companion object {
        const val ITEM_TYPE = 0
        const val VIEW_TYPE = ITEM_TYPE
    }

    init {
        itemView.setOnClickListener(
            DispatchingClickListener(this, 25)
        )
    }


    fun bind(user: ForbiddenUserInfo?, payloads: MutableList<Any>) {
        this.user = user
        val tvName = binding.tvName
        val tvBtn = binding.tvBtn
        val ivAristocrat = binding.ivAristocrat
        val ivLevel = binding.ivLevel
        val ivGender = binding.ivGender
        tvName.setText(user?.nickName)
        binding.tvTime.setText(user?.showTime)
        ImageLoader.load(binding.ivAvatar, user?.headAvatar)
        ImageLoader.load(ivLevel, user?.levelUrl)
        ImageLoader.load(ivAristocrat, user?.aristocratUrl)
        // The level and aristocrat icons are hidden when their URL is null or empty, so a recycled
        // row never shows a badge left over from its previous user.
        ivAristocrat.visibility = if (TextUtils.isEmpty(user?.aristocratUrl)) View.GONE else View.VISIBLE
        ivLevel.visibility = if (TextUtils.isEmpty(user?.levelUrl)) View.GONE else View.VISIBLE

            // Made visible first because a recycled holder may have hidden it for an earlier user
            // whose gender was neither value.
            ivGender.visibility = View.VISIBLE
            tvBtn.setBackgroundResource(R.drawable.gradient_border)
            // Gender "1" is male, "0" is female
            if (user?.gender == "1") {
                ivGender.setImageResource(R.drawable.ic_boy)
            } else if (user?.gender == "0") {
                ivGender.setImageResource(R.drawable.ic_girl)
            } else {
                ivGender.visibility = View.GONE
            }

        // A new listener on each bind captures this bind's user, so a recycled holder removes the
        // user it now shows.
        tvBtn.setOnClickListener (RemoveBlockClickListener(this, user))

    }

}
