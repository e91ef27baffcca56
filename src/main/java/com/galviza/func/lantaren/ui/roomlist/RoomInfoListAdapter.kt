/*
 * Shows a paged list of RoomInfo items in a RecyclerView and picks a different row layout and view
 * holder for each item's inner show style. The style returned by getItemViewType chooses the
 * holder in onCreateViewHolder. Both onBindViewHolder overloads store the item on the holder and
 * then call its bind. Every holder must extend BaseViewHolder, because the bind, attach, detach
 * and recycle callbacks all cast to it. updateReportTime changes a loaded item in place and asks
 * for that one row to be redrawn.
 */
package com.galviza.func.lantaren.ui.roomlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.netease.tech.uibus.UIBusService
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.ItemBanner3Binding
import com.galviza.func.lantaren.databinding.ItemBannerBinding
import com.galviza.func.lantaren.databinding.ItemBattleBinding
import com.galviza.func.lantaren.databinding.ItemEmptyBinding
import com.galviza.func.lantaren.databinding.ItemExploreFollowingUsersBinding
import com.galviza.func.lantaren.databinding.ItemExploreLivesBinding
import com.galviza.func.lantaren.databinding.ItemExplorePkBinding
import com.galviza.func.lantaren.databinding.ItemExploreRecommendBinding
import com.galviza.func.lantaren.databinding.ItemExploreUserEventBinding
import com.galviza.func.lantaren.databinding.ItemLudoBinding
import com.galviza.func.lantaren.databinding.ItemRoomInfoBinding
import com.galviza.func.lantaren.databinding.ItemRoomInfoLiveBinding
import com.galviza.func.lantaren.databinding.ItemTitleBinding

class RoomInfoListAdapter constructor(
    private val listType: String?,
    private val lifecycleScope: LifecycleCoroutineScope,
) : PagingDataAdapter<RoomInfo, RecyclerView.ViewHolder>(POST_COMPARATOR) {

    companion object {
        /**
         * DiffUtil uses this to match old and new pages. Rows match by roomId, and their contents
         * match by RoomInfo equality.
         */
        val POST_COMPARATOR = object : DiffUtil.ItemCallback<RoomInfo>() {
            override fun areItemsTheSame(oldItem: RoomInfo, newItem: RoomInfo): Boolean {
                // A blank id never matches. For example, two items that both have roomId "" count
                // as different items, so the list removes one row and inserts another instead of
                // updating it in place.
                return oldItem.roomId == newItem.roomId && !newItem.roomId.isNullOrEmpty()
            }

            override fun areContentsTheSame(oldItem: RoomInfo, newItem: RoomInfo): Boolean {
                return oldItem == newItem
            }

            // A null payload means a changed row is fully rebound, and bind gets an empty payload
            // list.
            override fun getChangePayload(oldItem: RoomInfo, newItem: RoomInfo): Any? = null
        }
    }

    /**
     * Scans the loaded positions in order and stops at the first item whose roomSystemId, as a
     * string, equals the argument. If nothing matches, nothing changes.
     */
    fun updateReportTime(roomSystemId: String) {
        for (i in 0 until itemCount) {
            if (this.getItem(i)?.roomSystemId?.toString() == roomSystemId) {
                // The item object is changed directly rather than through a new PagingData.
                // notifyItemChanged is what makes the row show the new time.
                this.getItem(i)?.reportTime = System.currentTimeMillis()
                notifyItemChanged(i)
                return
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null item, such as a paging placeholder, gives -1. That falls to the else branch and
        // creates an EmptyViewHolder.
        return getItem(position)?.getInnerShowStyle() ?: -1
    }

    /**
     * Calls bind with a new empty payload list, so the holder does a full rebind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).roomInfo = getItem(position)
        holder.bind(holder.roomInfo, arrayListOf())
    }

    // The view type is the item's innerShowStyle
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each number must match a value from getInnerShowStyle. For example, style 0 with
        // listType "live" inflates the live room layout, while style 0 with any other listType,
        // including null, uses the plain room layout. Any unlisted style shows an empty row.
        return when (viewType) {
            0 -> {
                if (listType == "live") {
                    LiveRoomInfoViewHolder(
                        ItemRoomInfoLiveBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ), listType
                    )
                } else {
                    RoomInfoViewHolder(
                        ItemRoomInfoBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        ), listType
                    )
                }
            }
            9 -> BattleViewHolder(
                ItemBattleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), listType, lifecycleScope
            )
            4 -> LivesViewHolder(
                ItemExploreLivesBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), listType, lifecycleScope
            )
            5 -> FollowingUsersViewHolder(
                ItemExploreFollowingUsersBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), listType, lifecycleScope
            )

            1 -> LudoAndLiveViewHolder(
                ItemLudoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), listType, lifecycleScope
            )

            3 -> PkViewHolder(
                ItemExplorePkBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), listType, lifecycleScope
            )

            // This is the only holder that is not passed listType.
            10 -> UserEventViewHolder(
                ItemExploreUserEventBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), lifecycleScope
            )

            6 -> TitleViewHolder(
                ItemTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), listType, lifecycleScope
            )

            7 -> BannerViewHolder(
                ItemBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), listType, lifecycleScope
            )

            8 -> Banner3ViewHolder(
                ItemBanner3Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), listType, lifecycleScope
            )

            2 -> ExploreRecommendViewHolder(
                ItemExploreRecommendBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), listType, lifecycleScope
            )
            else -> EmptyViewHolder(
                ItemEmptyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root
            )
        }
    }

    /**
     * roomInfo is set by the adapter just before each bind. uiBusService is looked up once for
     * each holder when it is created.
     */
    abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var roomInfo: RoomInfo? = null
        val uiBusService = ServiceLocator.getService(UIBusService::class.java)

        abstract fun bind(roomInfo: RoomInfo?, payloads: MutableList<Any>)

        /**
         * Does nothing by default. Subclasses can override it to react when their row becomes
         * visible.
         */
        open fun onViewAttachedToWindow() {
        }
    }

    /**
     * Passes the attach event to the holder's own hook after the standard handling.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder as BaseViewHolder)
        holder.onViewAttachedToWindow()
    }

    /**
     * The cast adds no behaviour here. It only requires a BaseViewHolder, so any other holder type
     * throws.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder as BaseViewHolder)
    }


    /**
     * Like the detach override, this only casts and calls the default handling.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder as BaseViewHolder)
    }


    /**
     * RecyclerView calls this for partial updates. The payloads are passed through unchanged so
     * bind can choose a lighter refresh.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        (holder as BaseViewHolder).roomInfo = getItem(position)
        holder.bind(holder.roomInfo, payloads)
    }
}
