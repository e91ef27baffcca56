/*
 * Builds and binds the rows of an event list: createViewHolder inflates ItemEventActBinding and
 * bind fills it from a CenterEventDetailBean. The event status decides the time label, the counter
 * and which of the my-activity, enter, subscribe and unsubscribe buttons show. Clicks split three
 * ways: subscribe and unsubscribe post the event with its row position to RxBus, the enter button
 * and room views enter the room through EnterRoomService, and the row, banner, title and
 * my-activity button open the details page through RouteNavigator. The row-level listeners are
 * replaced on every bind, so a recycled holder acts on its current item.
 */
package com.galviza.func.actcenter.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.widget.rv.SweetSimpleViewHolder
import com.galviza.framework.base.FwApp
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.actcenter.databinding.ItemEventActBinding
import ui.callback.ItemClickListener
import ui.callback.ViewHolderFactory
import app.model2.TaggedValue
import app.router.ServiceRouter
import app.util2.RxBus
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.utils.runThrottled
import router.RouteNavigator

class UserEventDelegate : ViewHolderFactory<CenterEventDetailBean>() {
    /**
     * Inflates against the parent for layout params but with attachToParent false, since the
     * RecyclerView adds the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): SweetSimpleViewHolder<Any?> {
        val binding =
            ItemEventActBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserEventItemViewHolder(binding)
    }

    class UserEventItemViewHolder(val binding: ItemEventActBinding) : SweetSimpleViewHolder<Any?>(
        binding.root
    ) {
        companion object {
            const val VIEW_TYPE = 0
        }

        /**
         * A null item still runs the whole bind, leaving texts empty or "null" and clearing the
         * status area through the else branch; a non-null item of another type makes the cast
         * throw ClassCastException.
         */
        override fun bind(item: Any?, position: Int, clickListener: ItemClickListener?) {
            (item as CenterEventDetailBean?).also { eventDetail ->

                val bannerImageView = binding.actImgIv;
                val onlineIv = binding.ivOnline
                val onlineSubIv = binding.ivOnlineSub
                val onlineTv = binding.tvOnlineNum
                val roomShowTv = binding.roomShowTv
                val roomImage = binding.avatar
                val roomNameTv = binding.roomNameTv
                val eventReview = binding.eventNameTv
                val enterBtn = binding.enterBtn
                val myActivityBtn = binding.myActBtn
                val subBtn = binding.subscribeBtn
                val unSubBtn = binding.unsubscribeBtn
                val timeTv = binding.leftFlagTv


                ImageLoader.load(bannerImageView, eventDetail?.banner)
                eventReview.text = eventDetail?.eventTitle
                roomNameTv.text = eventDetail?.roomInfo?.roomName
                ImageLoader.load(roomImage, eventDetail?.roomInfo?.roomAvatar)

                // Without room info this reads "ID / null", because string templates print null.
                roomShowTv.text = "ID / ${eventDetail?.roomInfo?.roomShowId}"
                val eventStatus = eventDetail?.eventStatus
                // Only statuses 0, 1 and 2 show a time label, counter and buttons; any other
                // value, including null, clears them so a recycled holder shows nothing stale.
                when (eventStatus) {
                    0 -> {

                        // Start times are forced left-to-right so they read the same in RTL
                        // layouts, while the badge background still follows the layout direction.
                        timeTv.textDirection = View.TEXT_DIRECTION_LTR
                        timeTv.text = eventDetail?.eventStartTime
                        timeTv.setBackgroundResource(
                            if (ScreenUtils.isRtlLayout()) R.drawable.bg_left_corner_time_rtl
                            else R.drawable.bg_left_corner_time
                        )
                        val tf = Typeface.createFromAsset(
                            timeTv.context.assets,
                            "font/Calvier.ttf"
                        )
                        tf?.run { timeTv.typeface = this }
                        // Before the event starts the counter shows subscribers with the
                        // subscription icon; once it runs it shows people in the room with the
                        // online icon.
                        onlineTv.text = eventDetail?.eventSubNum.toString()
                        onlineSubIv.visibility = View.VISIBLE
                        onlineIv.visibility = View.GONE

                        // The creator sees only the my-activity button; others see subscribe or
                        // unsubscribe by eventSubscribed, where null counts as not subscribed.
                        if (eventDetail?.eventMyCreate == true) {
                            myActivityBtn.visibility = View.VISIBLE
                            enterBtn.visibility = View.GONE
                            unSubBtn.visibility = View.GONE
                            subBtn.visibility = View.GONE
                        } else {
                            myActivityBtn.visibility = View.GONE
                            enterBtn.visibility = View.GONE
                            if (eventDetail?.eventSubscribed == true) {
                                unSubBtn.visibility = View.VISIBLE
                                subBtn.visibility = View.GONE
                                // Both buttons pass the row position, for example unsubscribe on
                                // row 3 posts TaggedValue(3, eventId, false).
                                unSubBtn.setOnClickListener {
                                    itemClicked(it, item = eventDetail, position = position)
                                }
                            } else {
                                unSubBtn.visibility = View.GONE
                                subBtn.visibility = View.VISIBLE
                                subBtn.setOnClickListener {
                                    itemClicked(it, item = eventDetail, position = position)
                                }
                            }
                        }

                    }

                    1, 2 -> {
                        // Inherit undoes the LTR direction a recycled status-0 holder may have
                        // left, and the bold default typeface replaces its asset font.
                        timeTv.textDirection = View.TEXT_DIRECTION_INHERIT
                        val inProgress =
                            FwApp.instance.resources.getString(R.string.in_progress)
                        timeTv.text = inProgress ?: ""
                        timeTv.setBackgroundResource(
                            if (ScreenUtils.isRtlLayout()) R.drawable.bg_left_corner_progress_rtl
                            else R.drawable.bg_left_corner_progress
                        )
                        timeTv.setTypeface(null, Typeface.BOLD)
                        onlineTv.text = eventDetail?.eventRoomPeopleNum.toString()
                        onlineSubIv.visibility = View.GONE
                        onlineIv.visibility = View.VISIBLE

                        if (eventDetail?.eventMyCreate == true) {
                            myActivityBtn.visibility = View.VISIBLE
                            enterBtn.visibility = View.GONE
                            unSubBtn.visibility = View.GONE
                            subBtn.visibility = View.GONE
                        } else {
                            myActivityBtn.visibility = View.GONE
                            enterBtn.visibility = View.VISIBLE
                            unSubBtn.visibility = View.GONE
                            subBtn.visibility = View.GONE
                            // No position is passed, so the default -1 reaches itemClicked, whose
                            // id check matches neither subscribe button and falls through to
                            // enterRoom.
                            enterBtn.setOnClickListener {
                                itemClicked(it, item = eventDetail)
                            }

                        }
                    }

                    else -> {
                        timeTv.text = ""
                        timeTv.background = null
                        onlineTv.text = ""
                        onlineSubIv.visibility = View.GONE
                        onlineIv.visibility = View.GONE
                        myActivityBtn.visibility = View.GONE
                        enterBtn.visibility = View.GONE
                        unSubBtn.visibility = View.GONE
                        subBtn.visibility = View.GONE
                    }
                }
                // The avatar's id matches neither subscribe button, so it enters the room; room
                // name and show id reuse it through performClick.
                binding.avatar.setOnClickListener {
                    itemClicked(it, item = eventDetail)
                }
                binding.roomNameTv.setOnClickListener {
                    binding.avatar.performClick()

                }
                binding.roomShowTv.setOnClickListener {
                    binding.avatar.performClick()

                }

                // Banner and title open the details page directly, without the 500 ms throttle the
                // row click goes through.
                binding.actImgIv.setOnClickListener {
                    actClick(eventDetail)
                }
                binding.eventNameTv.setOnClickListener {
                    binding.actImgIv.performClick()
                }
                // Forwards to the root so the creator's button shares the row's throttled details
                // navigation.
                binding.myActBtn.setOnClickListener {
                    binding.root.performClick()
                }
                binding.root.setOnClickListener {
                    itemClicked(clickListener, eventDetail, position = position)
                }

            }
        }


            /**
         * Subscribe / unsubscribe post the row's event to the bus (UserEventFragment sends it to
         * the server and updates the row at [position]); enter and the room views open the
         * event's room.
         */
        private fun itemClicked(view: View, item: CenterEventDetailBean?, position: Int = -1) {
            // Dispatch is by view id; a null item ignores the click.
            item ?: return
            when (view.id) {
                binding.subscribeBtn.id ->
                    RxBus.getInstance().post(TaggedValue(position, item.eventId, true))
                binding.unsubscribeBtn.id ->
                    RxBus.getInstance().post(TaggedValue(position, item.eventId, false))
                else -> enterRoom(view, item)
            }
        }

        /** The row itself opens the event's details page. */
        private fun itemClicked(listener: ItemClickListener?, item: CenterEventDetailBean?, position: Int) {
            item ?: return
            // runThrottled on the root view drops repeated clicks within 500 ms before opening
            // details.
            binding.root.runThrottled(500L) { openDetails(item) }
        }

        /** The banner and title open the event's details page too. */
        private fun actClick(item: CenterEventDetailBean?) {
            item ?: return
            openDetails(item)
        }

        /** Row click (after the caller's 500 ms throttle): opens the event's details page. */
        fun onActivityItemClick(item: CenterEventDetailBean) = openDetails(item)

        private fun openDetails(item: CenterEventDetailBean) {
            // The details screen receives only the event id string, under the "eventId" key.
            RouteNavigator.getInstance().build("/actcenter/EventDetailsActivity")
                .withString("eventId", item.eventId)
                .navigation(binding.root.context)
        }

        private fun enterRoom(view: View, item: CenterEventDetailBean) {
            // The room id arrives as a string: "1024" enters room 1024L, while a missing or
            // non-numeric id such as "abc" ends the click with no action.
            val roomId = item.roomInfo?.roomId?.toLongOrNull() ?: return
            // If findService returns null, nothing happens; otherwise "activity_center" is passed
            // along with the room id.
            ServiceRouter.findService(EnterRoomService::class.java)
                ?.enterRoom(view.context, roomId, "activity_center")
        }
    }
}
