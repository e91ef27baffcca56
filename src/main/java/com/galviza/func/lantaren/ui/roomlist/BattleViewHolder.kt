/*
 * Binds a list item showing two rooms facing off: each side's cover, name and battle value, plus a
 * disabled seek bar whose position shows the first room's share of the combined value. Click
 * listeners on the covers and buttons receive this holder, a numeric code and a shared reference
 * to that side's room model. onRoomClick reports a click when a page source is set and then enters
 * the room. onViewAttachedToWindow sends a show event once a room is bound and a page source is
 * set. The profile panel is shown only when the page source is not "roomBattle".
 */
package com.galviza.func.lantaren.ui.roomlist

import common.FastClickChecker
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.click.ClickRouter
import app.clicklisteners.ViewClickHandler
import app.util2.ImageLoader
import app.lantaren.LantaRenManager
import com.soldaren.melnorix.R
import com.drarerix.ngame.sail.ui.ViewClickListener
import com.melnorix.user.helper.ClickDispatcher
import com.melnorix.user.helper.ProfileEntryClickListener
import com.galviza.audiolive.common.data.BattleRoomModel
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.ItemBattleBinding
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import kotlin.jvm.internal.Ref

/**
 * PK环节的ViewHolder
 */
internal class BattleViewHolder(
    val binding: ItemBattleBinding,
    val pageSource: String?,
    lifecycleScope: LifecycleCoroutineScope
) : RoomInfoListAdapter.BaseViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE_BATTLE = 0
    }

    /**
     * Payloads are ignored, so a partial update redraws the whole item just like a full bind.
     */
    override fun bind(info: RoomInfo?, payloads: MutableList<Any>) {
        if (pageSource == "roomBattle") {
            binding.panel.visibility = View.GONE
        } else {
            binding.panel.visibility = View.VISIBLE
            binding.panel.setOnClickListener(ProfileEntryClickListener(3))
        }

        // Only the first two entries are drawn. A null list, or one with fewer than two entries,
        // leaves the room views and seek bar untouched.
        info?.battleInfo?.roomInfos?.let {
            if (it.size >= 2) {
                // The model is wrapped in a Ref.ObjectRef that both listeners for this side hold.
                // The element is assigned here, before either listener is created.
                val roomInfo1 = Ref.ObjectRef<BattleRoomModel>()
                roomInfo1.element = it[0]
                binding.apply {
                    ImageLoader.load(cover1.context, roomInfo1.element.roomCover, cover1, R.drawable.ic_default, R.drawable.ic_default)
                    cover1.setOnClickListener(ClickDispatcher(10, this@BattleViewHolder, roomInfo1))
                    button1.setOnClickListener(ViewClickHandler(10, this@BattleViewHolder, roomInfo1))
                    name1.text = roomInfo1.element.roomName
                    value1.text = "${roomInfo1.element.battleValue}"
                }

                val roomInfo2 = Ref.ObjectRef<BattleRoomModel>()
                roomInfo2.element = it[1]
                binding.apply {
                    ImageLoader.load(cover2.context, roomInfo2.element.roomCover, cover2, R.drawable.ic_default, R.drawable.ic_default)
                    cover2.setOnClickListener(ViewClickListener(14, this@BattleViewHolder, roomInfo2))
                    button2.setOnClickListener(ClickRouter(18, this@BattleViewHolder, roomInfo2))
                    name2.text = roomInfo2.element.roomName
                    value2.text = "${roomInfo2.element.battleValue}"
                }

                // Progress starts at the midpoint, and stays there when both values are equal,
                // including both null. Otherwise it is the first room's integer percentage of the
                // total, with null counted as 0: values 30 and 70 give 100*30/100 = 30, while 1
                // and 99 give 1, which the clamp raises to 2. Any result from 0 to 5 shows as 2,
                // and a total of 0 (null against 0) falls back to 50.
                var progress = 50
                if (roomInfo2.element.battleValue != roomInfo1.element.battleValue) {
                    val total = (roomInfo1.element.battleValue ?: 0L) + (roomInfo2.element.battleValue ?: 0L)
                    progress = if (total == 0L) 50 else (100 * (roomInfo1.element.battleValue ?: 0L) / total).toInt()
                    progress = when {
                        progress <= 5 -> 2
                        progress >= 100 -> 100
                        else -> progress
                    }
                }
                // The bar is display only: it is disabled and given a touch listener that consumes
                // nothing.
                binding.apply {
                    seekBar.progress = progress
                    seekBar.isEnabled = false
                    seekBar.setOnTouchListener(NoOpTouchListener())
                }
            }
        }
    }

    /**
     * Does nothing for null data or when FastClickChecker.isFastClick() is true. The click is reported only with a
     * non-empty pageSource, but the room is entered either way. The fifth argument is true when
     * this room's id differs from the roomSystemId of the room LantaRenManager currently holds.
     */
    fun onRoomClick(data: BattleRoomModel?) {
        if (data == null || FastClickChecker.isFastClick()) {
            return
        }
        if (!TextUtils.isEmpty(pageSource)) {
            //点击统计
            ReportBuilder().eventName("room_click")
                .itemId(data.roomId.toString())//跳转直播间房间id
                .label(pageSource)//点击页面source
                .extra("${this.bindingAdapterPosition}")//一标位
                .send()
        }
        //直接进入
        LantaRenActivity.enterRoomWithDefaults(
            itemView.context,
            data.roomId,
            null,
            pageSource,
            data.roomId != LantaRenManager.getInstance().roomInfo?.roomSystemId,
            null
        )
    }

    /**
     * No show event is sent until roomInfo from the base holder is non-null, and none when
     * pageSource is null or empty. The extra carries the adapter position.
     */
    override fun onViewAttachedToWindow() {
        if (roomInfo == null) {
            return
        }
        //展示统计
        if (!TextUtils.isEmpty(pageSource)) {
            ReportBuilder()
                .eventName("ListBattleShow")
                .label(pageSource)//点击页面source
                .extra("${this.bindingAdapterPosition}")//一标位
                .send()
        }
    }

    /**
     * Returns false from onTouch, so no touch event is consumed here and the view's own handling
     * still runs.
     */
    class NoOpTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return false
        }
    }
}
