/*
 * Binds a row of up to four followed-user tiles, each showing an avatar and a room tag from the
 * item's followingUsersInfo list. In init, the tiles and the icon are wired to listener classes
 * that receive this holder and a numeric code. onFollowClick takes a user value, the clicked view
 * and a position, and hands them to a throttled action. A show event is reported when the holder
 * attaches with a bound room and a page source.
 */
package com.galviza.func.lantaren.ui.roomlist

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.loadImageDefault
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.fragment.friend.DispatchingClickListener
import com.galviza.audiolive.fragment.friend.IndexedClickListener
import com.galviza.func.actcenter.ui.ViewClickDispatcher
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.ItemExploreFollowingUsersBinding
import com.galviza.func.lantaren.ui.room.fragment.RoomFragmentClickListener
import com.galviza.func.lantaren.ui.room.music.MusicPanelClickListener

/**
 * 关注的用户实现
 */
internal class FollowingUsersViewHolder(
    val binding: ItemExploreFollowingUsersBinding,
    val pageSource: String?, //关注的用户开播页面source
    lifecycleScope: LifecycleCoroutineScope
) : RoomInfoListAdapter.BaseViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE_FOLLOWING = 0
    }

    init {
        binding.apply {
            userOne.root.setOnClickListener(ViewClickDispatcher(this@FollowingUsersViewHolder, 24))
            userTwo.root.setOnClickListener(DispatchingClickListener(this@FollowingUsersViewHolder, 24))
            userThree.root.setOnClickListener(MusicPanelClickListener(this@FollowingUsersViewHolder, 1))
            userFour.root.setOnClickListener(RoomFragmentClickListener(this@FollowingUsersViewHolder, 4))
            imageIcon.setOnClickListener(IndexedClickListener(this@FollowingUsersViewHolder, 22))
        }
    }

    /**
     * Partial updates (non-empty payloads) are skipped, leaving the tiles as they were.
     */
    override fun bind(info: RoomInfo?, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            return
        }

        binding.apply {
            // Each SVGA background is first set to start on attach. Tiles are then set to
            // INVISIBLE rather than GONE, so unused slots keep their space and the visible tiles
            // stay in place.
            listOf(userOne, userTwo, userThree, userFour).forEach {
                it.svgaBackground.autoStartOnAttach = true
            }
            listOf(userOne, userTwo, userThree, userFour).forEach {
                it.root.visibility = View.INVISIBLE
            }
            // Entries past index 3 are ignored, and a null list leaves every tile invisible.
            info?.followingUsersInfo?.forEachIndexed { index, it ->
                if (index == 0) {
                    userOne.root.visibility = View.VISIBLE
                    userOne.ivCover.loadImageDefault(it.headAvatar, 6)
                    userOne.tagView.setData(it.roomTag)
                } else if (index == 1) {
                    userTwo.root.visibility = View.VISIBLE
                    userTwo.ivCover.loadImageDefault(it.headAvatar, 6)
                    userTwo.tagView.setData(it.roomTag)
                } else if (index == 2) {
                    userThree.root.visibility = View.VISIBLE
                    userThree.ivCover.loadImageDefault(it.headAvatar, 6)
                    userThree.tagView.setData(it.roomTag)
                } else if (index == 3) {
                    userFour.root.visibility = View.VISIBLE
                    userFour.ivCover.loadImageDefault(it.headAvatar, 6)
                    userFour.tagView.setData(it.roomTag)
                }
            }
        }
    }

    /**
     * Passes the view, a 500 ms interval and a FollowingUserAction to runThrottled. The action is
     * built from this holder, the position and the data, with null data becoming an empty string.
     */
    fun onFollowClick(data: String?, view: View, position: Long) {
        runThrottled(view, 500L, FollowingUserAction(this, position, data ?: ""))
    }

    /**
     * No event is sent until roomInfo is set, and none without a page source. The extra is the
     * adapter position.
     */
    override fun onViewAttachedToWindow() {
        if (roomInfo == null) {
            return
        }
        //展示统计
        if (!TextUtils.isEmpty(pageSource)) {
            ReportBuilder()
                .eventName("explore_follow_user_show")
                .label(pageSource)//点击页面source
                .extra("${this.bindingAdapterPosition}")//一标位
                .send()
        }
    }
}
