/*
 * Pages through the users blocked in one room, either from the room itself (type 1) or from the
 * mic (type 2), and binds each user to a RoomForbiddenViewHolder. When it is built, the adapter
 * subscribes on the main thread to the RxBus event that removeRoomBlock posts for its own type. A
 * matching removal in the same room triggers a delayed refresh of the paged data. Other type
 * values create no subscription.
 */
package com.galviza.func.lantaren.ui.setting.forbidden

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.util2.RxBus
import app.lantaren.event.ForbiddenUserEvent
import app.lantaren.event.RoomBlockRemovedEvent
import com.galviza.func.lantaren.data.ForbiddenUserInfo
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.ItemRoomForbiddenBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class RoomForbiddenListAdapter(val roomInfo: RoomInfo?, val type: Int?) :
    PagingDataAdapter<ForbiddenUserInfo, RecyclerView.ViewHolder>(
        POST_COMPARATOR
    ) {

    companion object {
        /**
         * Rows are matched by userId, and full equality then decides whether a matched row needs
         * rebinding.
         */
        val POST_COMPARATOR =
            object : DiffUtil.ItemCallback<ForbiddenUserInfo>() {
                override fun areContentsTheSame(
                    oldItem: ForbiddenUserInfo,
                    newItem: ForbiddenUserInfo
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areItemsTheSame(
                    oldItem: ForbiddenUserInfo,
                    newItem: ForbiddenUserInfo
                ): Boolean {
                    return oldItem.userId == newItem.userId
                }

            }

        /** POST_COMPARATOR, as the shared event handler names it. */
        @JvmField
        val DIFF_CALLBACK: DiffUtil.ItemCallback<ForbiddenUserInfo> = POST_COMPARATOR
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item can be null for a placeholder and is passed on as is. An empty payload list
        // asks the holder for a full bind.
        val entity = getItem(position)
        (holder as RoomForbiddenViewHolder).bind(entity, ArrayList())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each holder gets the room and type, so row actions act on the same room and block kind
        // as the list.
        val holder = RoomForbiddenViewHolder(
            ItemRoomForbiddenBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            roomInfo, type
        )
        return holder
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Non-empty payloads let the holder update only part of the row instead of rebinding all
        // of it.
        val entity = getItem(position)
        (holder as RoomForbiddenViewHolder).bind(
            entity, payloads
        )
    }


    val handler = Handler(Looper.getMainLooper())
    /**
     * This runs when the adapter is constructed, so the type passed in fixes which event stream
     * the list follows.
     */
    val subscription: Disposable? = when (type) {
        1 -> RxBus.Holder.INSTANCE.toFlowable(RoomBlockRemovedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onUserRemoved(it.roomId, it.userId) }
        2 -> RxBus.Holder.INSTANCE.toFlowable(ForbiddenUserEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onUserRemoved(it.roomId, it.userId) }
        else -> null
    }

    /**
     * Events of another room change nothing. When the user is on the list, the list reloads
     * 200 ms later, once, even if the user shows up on several rows.
     */
    private fun onUserRemoved(roomId: Long?, userId: String) {
        // The check compares against roomSystemId, so an event whose roomId is null matches only
        // while roomInfo or its roomSystemId is null.
        if (roomId != roomInfo?.roomSystemId) return
        for (i in 0 until itemCount) {
            // peek reads loaded items without triggering page loads, and a user in a page not yet
            // loaded is not found.
            if (peek(i)?.userId == userId) {
                handler.postDelayed({ refresh() }, 200L)
                break
            }
        }
    }
}
