/*
 * Lays out the game room's seats as one grid of eight columns and marks which seated users have
 * joined the game. After the base fragment's setup it hides the content layout and resizes the
 * seat views, then subscribes to UserIdsEvent on the main thread. Each event for the current room
 * rewrites emojiNameMap and the seats' isJoinGame flags, then publishes the seat list again.
 */
package com.galviza.func.lantaren.ui.room.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.galviza.func.lantaren.enumerate.RoomTypeEnum
import com.galviza.func.lantaren.ui.room.adapter.LantaRenSeatAdapter
import event.UserIdsEvent
import app.util2.RxBus
import app.util2.dpToPx

/**
 * Ludo 游戏房的麦位列表
 */
open class LudoSeatListFragment : BaseSeatListFragment() {
    override fun getRefer(): String = "game"
    companion object {
        @JvmStatic
        fun newInstance(
            listener: LantaRenSeatAdapter.SeatClickListener
        ) = LudoSeatListFragment().apply {
            this.onItemClickListener = listener
        }
    }

    open override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated, so roomType already holds the game index while the base
        // class's onViewCreated runs.
        roomType = RoomTypeEnum.GAME.index
        super.onViewCreated(view, savedInstanceState)
        binding.contentLayout.visibility = View.GONE
        binding.seatRecyclerView.layoutParams =
            (binding.seatRecyclerView.layoutParams as FrameLayout.LayoutParams).apply {
                this.setMargins(8.dpToPx(), 0, 8.dpToPx(), 0)
            }
        binding.seatFrame3.layoutParams = (binding.seatFrame3.layoutParams).apply {
            this.height = 56.dpToPx()
        }
        binding.seatRecyclerView.layoutManager = GridLayoutManager(context, 8)

        initRxbus()
        showHindMainSeat()
    }


    private fun initRxbus() {
        // The subscription is handed to addDisposable; observeOn moves handling to the main
        // thread, where seatList is read and changed.
        addDisposable(RxBus.Holder.INSTANCE.toFlowable(UserIdsEvent::class.java).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                handleJoinGameEvent(it)
            }
        )
    }

    internal fun handleJoinGameEvent(it: UserIdsEvent) {
        // The event applies only when its startTime equals the current roomSystemId; all other
        // events are ignored.
        if (lantaRenViewModel.roomInfoLive.value?.roomSystemId == it.startTime) {
            //房间id一致
            lantaRenViewModel.apply {
                val currentList = seatList
                emojiNameMap.clear()
                // Each user id maps to itself, so the map serves as a set of ids: with userIds [5,
                // 9], only seats whose userId is 5 or 9 get isJoinGame true and all others get
                // false.
                emojiNameMap.putAll(it.userIds.associateBy({ it }, { it }))
                // 更新 UI
                currentList.forEach {
                    it.isJoinGame = emojiNameMap[it.userId] != null
                }
                // The same list instance is posted after its items were changed in place.
                seatListLive.postValue(currentList)

            }
        }
    }


}
