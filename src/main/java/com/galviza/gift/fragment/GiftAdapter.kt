/*
 * Shows gift events as rows in a RecyclerView and picks each row's layout from the event's
 * viewType code. The DiffUtil callback treats events of the same combo as one row and sends a
 * "number" payload when only the count changed, so holders can update the count without a full
 * rebind. Every holder built on the abstract ViewHolder can get a gesture detector that calls
 * onItemClick at most once per bind, on an upward drag or any fling. A tap becomes a normal view
 * click.
 */
package com.galviza.gift.fragment

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.gift.databinding.GiftItemEquipmentBinding
import com.galviza.gift.databinding.GiftItemGiftBinding
import com.galviza.gift.databinding.GiftItemTopGameBinding
import com.galviza.gift.databinding.GiftItemTopGiftBinding
import com.galviza.gift.databinding.GiftItemTopLuckyPacketBinding
import com.galviza.gift.databinding.GiftItemTopVipUpBinding
import com.galviza.gift.databinding.GiftItemVipBinding
import com.galviza.ui_component.adapter.SimpleAdapter

/**
 * eventListener goes to every holder, onSendClick only to the banner holders, and a null
 * onItemClick leaves rows without gesture handling.
 */
class GiftAdapter(
    fragment: Fragment,
    val eventListener: GiftClickListener,
    val onItemClick: ((GiftEvent) -> Unit)?,//条目上滑或快速滑动时回调
    val onSendClick: ((GiftEvent) -> Unit)?,
) : SimpleAdapter<GiftEvent>(diff) {

    /**
     * Only onClick must be implemented; the other callbacks default to forwarding or doing
     * nothing.
     */
    interface GiftClickListener {
        fun onClick(item: GiftEvent)

        /** A gift row tapped; the same as [onClick]. */
        fun onGiftClick(item: GiftEvent?) {
            // A null item is dropped, so onClick never receives null.
            item?.let { onClick(it) }
        }

        /** The lucky packet banner tapped. */
        fun luckyPackClick() {}

        /** The room rank link of a top-gift banner tapped. */
        fun roomRankListClick() {}
    }

    /** The host of the global banners (home gift player): a click listener of the rows. */
    interface GiftEventListener : GiftClickListener

    companion object {
        /**
         * One callback instance is shared by every adapter created from this class.
         */
        val diff = object : DiffUtil.ItemCallback<GiftEvent>() {
            override fun areItemsTheSame(oldItem: GiftEvent, newItem: GiftEvent): Boolean {
                // Rows are matched by combo, so a combo whose count rises stays the same row and
                // is updated in place instead of being removed and inserted.
                return oldItem.isSameCombo(newItem)
            }

            override fun areContentsTheSame(oldItem: GiftEvent, newItem: GiftEvent): Boolean {
                // The same reference counts as unchanged at once; otherwise only these six fields
                // are compared, so a change in any other field does not rebind the row.
                return oldItem === newItem || (oldItem.from == newItem.from
                        && oldItem.giftInfo == newItem.giftInfo
                        && oldItem.number == newItem.number
                        && oldItem.to == newItem.to
                        && oldItem.animationDuration == newItem.animationDuration
                        && oldItem.priority == newItem.priority)
            }

            // DiffUtil calls this only for matching items whose contents differ; for example,
            // number 3 becoming 5 yields "number" in bind's payloads, while any other difference
            // yields null and a full rebind.
            override fun getChangePayload(oldItem: GiftEvent, newItem: GiftEvent): Any? {
                return if (oldItem.number != newItem.number) {
                    "number"
                } else {
                    null
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The display style (viewType, which the players set) picks the holder; others fall through to EmptyViewHolder.
        return getItem(position).viewType
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAdapter.BaseViewHolder<GiftEvent> {
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            2 -> return VipViewHolder(
                GiftItemVipBinding.inflate(inflater, parent, false),
                eventListener,
                onItemClick
            )

            3 -> return SendEquipmentViewHolder(
                GiftItemEquipmentBinding.inflate(inflater, parent, false),
                eventListener, onItemClick
            )

            10 -> return TopGiftViewHolder(
                GiftItemTopGiftBinding.inflate(inflater, parent, false),
                eventListener,
                onItemClick,
                onSendClick
            )

            999 -> return TopLuckyPacketViewHolder(
                binding = GiftItemTopLuckyPacketBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                eventListener,
                onItemClick,
                onSendClick
            )

            // These three codes share the game banner layout.
            21,
            31,
            32 -> return TopGameViewHolder(
                GiftItemTopGameBinding.inflate(inflater, parent, false),
                eventListener,
                onItemClick,
                onSendClick
            )

            11 -> return TopVipUpViewHolder(
                GiftItemTopVipUpBinding.inflate(inflater, parent, false),
                eventListener,
                onItemClick,
                onSendClick
            )

            // The plain gift and VIP rows get no send callback.
            1 -> return GiftViewHolder(
                GiftItemGiftBinding.inflate(inflater, parent, false),
                eventListener,
                onItemClick,
            )

            else -> return EmptyViewHolder(View(parent.context), onItemClick)
        }
    }

    /**
     * Keeps the base gesture handling even though it shows an empty view; release has nothing to
     * free.
     */
    class EmptyViewHolder(itemView: View, onItemClick: ((GiftEvent) -> Unit)?) :
        ViewHolder(itemView, onItemClick) {
        override fun bind(item: GiftEvent?, payloads: MutableList<Any>?) {
            item ?: return
            super.bind(item, payloads)

        }

        override fun release() {

        }

    }

    /**
     * The touch listener takes over the row's touches, and taps still reach click listeners
     * through performClick in onSingleTapUp.
     */
    @SuppressLint("ClickableViewAccessibility")
    abstract class ViewHolder(itemView: View, onItemClick: ((GiftEvent) -> Unit)?) :
        SimpleAdapter.BaseViewHolder<GiftEvent>(itemView) {
        companion object {
            const val DEFAULT_TYPE = 0
        }

        /**
         * Set once the gesture callback has fired and cleared in bind, so a recycled holder can
         * fire again for its new item.
         */
        var clicked = false

        init {
            if (onItemClick != null) {
                val listener = ItemGestureListener(itemView, this, onItemClick)
                val gestureDetector = GestureDetector(itemView.context, listener)
                // Because onDown returns true, the detector consumes the gesture from the first
                // touch, and the view sees clicks only through performClick.
                itemView.setOnTouchListener { _, event ->
                    gestureDetector.onTouchEvent(event)
                }
            }
        }

        /**
         * A null item leaves clicked as it was.
         */
        override fun bind(item: GiftEvent?, payloads: MutableList<Any>?) {

            item ?: return
            clicked = false

        }

        abstract fun release()

        class ItemGestureListener(
            private val itemView: View,
            private val holder: ViewHolder,
            private val callback: (GiftEvent) -> Unit
        ) :
            GestureDetector.OnGestureListener {
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onShowPress(e: MotionEvent) {

            }

            // Forwards the tap to whatever OnClickListener the row has.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                itemView.performClick()
                return true
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                //向上滑动超过6像素时回调
                val y = (e1?.y ?: 0f) - e2.y
                if (y > 6) {
                    if (!holder.clicked) {
                        // The holder may not have an item yet, and then nothing fires.
                        val item = holder.item
                        if (item != null) {
                            holder.clicked = true
                            callback.invoke(item)
                        }
                    }
                }
                // Returns true whether or not the callback fired.
                return true
            }

            override fun onLongPress(e: MotionEvent) {

            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // Unlike onScroll, any fling in any direction fires the callback, subject to the
                // same once-per-bind guard.
                val item = holder.item
                if (item != null && !holder.clicked) {
                    holder.clicked = true
                    callback.invoke(
                        item
                    )
                }
                return true
            }

        }

    }

}
