/*
 * Shows a PK match row with the blue side's avatar on the left, the red side's avatar on the
 * right, and a seek bar that splits the total score between the two sides. It redraws only on a
 * full bind. Taps go to a MusicPanelClickListener built with 2. Once attached with non-null
 * roomInfo and a non-empty source, it sends "explore_pk_show" with the position.
 */
package com.galviza.func.lantaren.ui.roomlist

import android.text.TextUtils
import androidx.lifecycle.LifecycleCoroutineScope
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.ItemExplorePkBinding
import com.galviza.func.lantaren.ui.room.music.MusicPanelClickListener

class PkViewHolder(
    val binding: ItemExplorePkBinding,
    val source: String?,
    lifecycleScope: LifecycleCoroutineScope
) : RoomInfoListAdapter.BaseViewHolder(binding.root) {
    companion object {
        const val defaultType = 0
    }

    override fun bind(data: RoomInfo?, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {

            binding.apply {
                avatarLeft.loadImageDefault(data?.pkInfo?.bluePkUserInfo?.headAvatar, 6)
                avatarRight.loadImageDefault(data?.pkInfo?.redPkUserInfo?.headAvatar, 6)

                // A side whose score is missing counts as 0.
                var left: Long = 0
                var right: Long = 0
                if (data?.pkInfo?.bluePkUserInfo?.score != null) {
                    left = data?.pkInfo?.bluePkUserInfo?.score!!
                }
                if (data?.pkInfo?.redPkUserInfo?.score != null) {
                    right = data?.pkInfo?.redPkUserInfo?.score!!
                }
                // The bar's maximum is the sum of both scores and its progress is the blue score.
                // For example, blue 30 and red 70 give max 100 and progress 30, so the bar fills
                // 30%. When both scores are 0, max and progress are both 0.
                progressSeekBar.max = (left.toFloat() + right).toInt()
                progressSeekBar.progress = left.toInt()

            }
        }
    }

    init {
        binding.root.setOnClickListener(
            MusicPanelClickListener(this, 2)
        )
    }


    override fun onViewAttachedToWindow() {
        if (roomInfo == null) return
        if (!TextUtils.isEmpty(source)) {

            ReportBuilder()
                .eventName("explore_pk_show")
                .label(source!!)
                .extra("$bindingAdapterPosition")
                .send()
        }
    }
}
