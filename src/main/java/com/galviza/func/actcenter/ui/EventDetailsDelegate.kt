/*
 * Binds one event-detail row: the banner, title, room name, avatar and show ID, the time span, the
 * subscriber count and an optional creator block. The factory inflates item_event_details and
 * wraps it in the view holder. bind fills every view from a CenterEventDetailBean and installs
 * click handlers that all end in onItemClickFlow. The room views enter the room, and the creator
 * avatar opens the creator's profile.
 */
package com.galviza.func.actcenter.ui

import ui.callback.ItemClickListener
import ui.callback.ViewHolderFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.actcenter.databinding.ItemEventDetailsBinding
import app.util2.ImageLoader
import com.alibaba.android.arouter.launcher.ARouter
import app.router.ServiceRouter
import com.galviza.audiolive.common.service.EnterRoomService

/**
 * The adapter calls createViewHolder once for each new row, and bind again each time that row is
 * reused.
 */
class EventDetailsDelegate : ViewHolderFactory<CenterEventDetailBean>() {
    /**
     * Inflates with attachToRoot false, so the RecyclerView attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<Any?> {
        return EventDetailsViewHolder(
            ItemEventDetailsBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_event_details, parent, false)
            )
        )
    }

    class EventDetailsViewHolder(val binding: ItemEventDetailsBinding) :
        SweetSimpleViewHolder<Any?>(binding.root) {
        override fun bind(
            data: Any?,
            position: Int,
            itemClickListener: ItemClickListener?
        ) {
            // A null item returns before any view is touched, so a reused row keeps what it showed
            // before; a non-null item of another type throws ClassCastException here.
            val bean = data as CenterEventDetailBean?
            bean ?: return
            with(binding) {
                ImageLoader.load(actImgIv, bean.banner)
                eventNameTv.text = bean.eventTitle
                roomNameTv.text = bean.roomInfo?.roomName
                ImageLoader.load(avatar, bean.roomInfo?.roomAvatar)
                // With no roomInfo the template prints the text "null", giving "ID / null".
                roomId.text = "ID / ${bean.roomInfo?.roomShowId}"
                // Start and end are shown exactly as stored, joined by " - ", and a null side
                // prints as "null".
                timeTv.text = "${bean.eventStartTime} - ${bean.eventEndTime}"
                tvOnlineNum.text = "${bean.eventSubNum}"
                // The default clickType is "room", so an avatar tap takes the room branch of
                // onItemClickFlow.
                avatar.setOnClickListener {
                    onItemClickFlow(data = bean)
                }
                // The room name and the room ID forward their clicks to the room avatar
                roomNameTv.setOnClickListener {
                    avatar.performClick()
                }
                roomId.setOnClickListener {
                    avatar.performClick()
                }

                val createUserBinding = layoutCreated
                with(createUserBinding) {
                    // Both branches set all three visibilities because rows are reused; without
                    // the VISIBLE branch, a row that once had no creator would stay hidden for a
                    // later bean that has one.
                    if (bean.createUser == null) {
                        tvTitleCreateBy.visibility = View.GONE
                        userAvatar.visibility = View.GONE
                        userName.visibility = View.GONE
                    } else {
                        tvTitleCreateBy.visibility = View.VISIBLE
                        userAvatar.visibility = View.VISIBLE
                        userName.visibility = View.VISIBLE
                        ImageLoader.load(userAvatar, bean.createUser?.avatar)
                        userName.text = bean.createUser?.nickname
                        // The listener is only set when there is a creator; otherwise the avatar
                        // is GONE and gets no taps.
                        userAvatar.setOnClickListener {
                            onItemClickFlow(data = bean, clickType = "details")
                        }
                    }

                }

            }
        }


        /**
         * Room views enter the event's room; the creator avatar ("details") opens the creator's
         * profile.
         */
        private fun onItemClickFlow(data: CenterEventDetailBean, clickType: String = "room") {
            // Any clickType other than "details", including the default "room", takes the room
            // branch.
            if (clickType == "details") {
                val userId = data.createUser?.userId
                if (userId.isNullOrEmpty()) return
                // Opens a holder activity whose routerStr names the fragment to host, passing
                // statusBar as the string "false" and the creator id, started from the row's
                // context.
                ARouter.getInstance()
                    .build("/user/EmptyHolderActivity")
                    .withString("routerStr", "/user/UserCenterFragment")
                    .withString("statusBar", "false")
                    .withString("userId", userId)
                    .navigation(binding.root.context)
            } else {
                // Enters the event's room; no EnterRoomService registered means nothing happens.
                val roomId = data.roomInfo?.roomId?.toLongOrNull()
                // roomId becomes null when roomInfo or its id is missing or is not a whole number
                // (for example "12a"), and that null is passed on as it is; "activity_center" is
                // sent as the entry source.
                ServiceRouter.findService(EnterRoomService::class.java)
                    ?.enterRoom(binding.root.context, roomId, "activity_center")
            }
        }

        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }
    }
}
