/*
 * Shows a room's profile page inside a parent bottom sheet, whose shared view model supplies the
 * room id and holds the latest room info. The fragment asks its own view model to load that room,
 * then reacts to three LiveData streams: follow state, join state and room info. The follow and
 * join buttons switch between two looks and two click actions, and the room info fills the badges,
 * member counts, language, country flag, tags and announcement. Loading starts in onCreate, but
 * results reach the screen only after onViewCreated attaches the observers. RxBus room-info and
 * save events also update or reload the page.
 */
package com.galviza.func.lantaren.ui.popwidget

import androidx.fragment.app.Fragment
import common.FastClickChecker
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.melnorix.user.ui.MultiActionDialogClickListener
import com.galviza.audiolive.common.base.MultiLogFragment
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.service.BadgePreviewService
import com.galviza.audiolive.common.utils.CountryCodeMaps
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.widget.adapter.SpaceItemDecoration
import com.galviza.audiolive.common.widget.adapter.UserBadgeTagAdapter
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.databinding.FragmentItemProfileBinding
import com.galviza.func.lantaren.ui.utils.MiniCardUtils

import app.util2.RxBus
import event.SaveEvent
import app.lantaren.event.RoomInfoEvent
import app.router.ServiceRouter

@Route(path = "/LantaRen/ItemProfileFragment")
class ItemProfileFragment : MultiLogFragment() {
    /**
     * Inflated once and kept for the fragment's whole lifetime, so every onCreateView call returns
     * the same root view.
     */
    private val binding by lazy {
        FragmentItemProfileBinding.inflate(layoutInflater)
    }

    private val viewModel: ItemProfileViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so this page and its host sheet read and write the same
     * roomInfo. The fragment must be hosted as a child, or requireParentFragment throws.
     */
    private val parentViewModel: RoomInfoBottomSheetDialogFragment.RoomInfoViewModel by viewModels(ownerProducer = {
        getParentViewModelOwner(this)
    })

    /**
     * Loads only when the parent already holds a room with a roomSystemId. Otherwise nothing is
     * requested and the load state stays as it was.
     */
    private fun getData() {
        viewModel.run {
            parentViewModel.roomInfo?.roomSystemId?.run {
                getRoomInfo(this)
            }
        }
    }

    private fun initView() {
        binding.piiLanguage.titleText.text = FwApp.app.resources.getString(R.string.pop_language) ?: ""
        binding.piiCountry.titleText.text = FwApp.app.resources.getString(R.string.pop_country) ?: ""
        binding.piiTag.titleText.text = FwApp.app.resources.getString(R.string.pop_tag) ?: ""
        viewModel.run {
            // Observers are bound to the view lifecycle, so they stop when the view is destroyed
            // and are added again with the next view.
            followState.observe(viewLifecycleOwner) {
                onFollowStateChanged(it)
            }
            joinState.observe(viewLifecycleOwner) {
                onJoinStateChanged(it)
            }
            roomInfo.observe(viewLifecycleOwner) {
                onRoomInfoChanged(it)
            }
        }
    }

    /**
     * Each call replaces the click listener, so the button holds only one action at a time: true
     * means unjoin (with confirmation), false means join.
     */
    internal fun onJoinStateChanged(result: Boolean) {
        if (result) {
            binding.pbJoin.text = FwApp.app.resources.getString(R.string.pop_joined) ?: ""
            binding.pbJoin.setBackgroundResource(R.drawable.bg_white_10_99)
            binding.pbJoin.setTextColor(Color.parseColor("#4DFFFFFF"))
            binding.pbJoin.setOnClickListener { onUnjoinClick(it) }
        } else {
            binding.pbJoin.text = FwApp.app.resources.getString(R.string.pop_join) ?: ""
            binding.pbJoin.setBackgroundResource(R.drawable.next_btn_bg)
            binding.pbJoin.setTextColor(resources.getColor(R.color.white))
            binding.pbJoin.setOnClickListener { onJoinClick(it) }
        }
    }

    internal fun onJoinClick(view: View) {
        viewModel.run {
            // The id comes from this view model's loaded roomInfo, not from the parent. After a
            // join, the callback reloads the room with that same id, which refreshes joinState.
            val roomSystemId = roomInfo.value?.roomSystemId
            MiniCardUtils.joinRoom(
                roomSystemId,
                activity,
                roomInfo.value?.memberFee,
                "",
                { getRoomInfo(roomSystemId) }
            )
        }
        EventTracker.report("room_join_click", logRoomId, logUserRefer, actionParam = "join")
    }

    /**
     * Unlike joining, leaving asks for confirmation. The actual unjoin runs in
     * UnjoinRoomClickListener with the parent's room id.
     */
    private fun onUnjoinClick(it: View) {
        viewModel.run {
            val roomSystemId = parentViewModel.roomInfo?.roomSystemId
            val dialogBuilder = CommonDialog.Builder(requireContext())
            dialogBuilder.params.apply {
                this.title = FwApp.app.resources.getString(R.string.pop_unjoin) ?: ""
                cancelable = true
                messageText = FwApp.app.resources.getString(R.string.pop_unjoin_tips) ?: ""
                negativeText = FwApp.app.resources.getString(R.string.cancel) ?: ""
                negativeListener = MultiActionDialogClickListener(2)
                positiveText = FwApp.app.resources.getString(R.string.confirm) ?: ""
                positiveListener = UnjoinRoomClickListener(roomSystemId, viewModel)
            }
            // If the dialog cannot be shown, the exception is dropped and nothing happens. The
            // tracking report below is still sent.
            try {
                dialogBuilder.show()
            } catch (e: Exception) {
            }
        }
        EventTracker.report("room_join_click", logRoomId, logUserRefer, actionParam = "unjoin")
    }

    /**
     * A null event is ignored. The update applies only when the event's room id matches the
     * parent's current room. For example, with parent id 100, an event for room 100 redraws the
     * page and replaces the parent's roomInfo, while an event for room 200 is skipped.
     */
    internal fun onRoomInfoUpdated(event: RoomInfoEvent?) {
        event ?: return
        val new = event.roomInfo
        val old = event.roomInfo
        if (old.roomSystemId == parentViewModel.roomInfo?.roomSystemId) {
            setInfoData(new)
            parentViewModel.roomInfo = new
        }
    }

    /**
     * Switches the load page to success or error. On null, setInfoData returns early, so the
     * fields keep their last values behind the error page.
     */
    private fun onRoomInfoChanged(it: RoomInfo?) {
        if (it != null) {
            showCallBack(SuccessCallback::class.java)
        } else {
            showCallBack(ErrorCallback::class.java)
        }
        setInfoData(it)
    }

    /**
     * Follow and unfollow mirror join and unjoin: the listener is swapped on each state change,
     * and only unfollow asks for confirmation.
     */
    private fun onFollowStateChanged(result: Boolean) {
        if (result) {
            binding.tvFollow.text = FwApp.app.resources.getString(R.string.pop_following) ?: ""
            binding.tvFollow.setNormalState(R.drawable.bg_white_10_99, Color.parseColor("#4DFFFFFF"))
            binding.tvFollow.setOnClickListener { onUnfollowClick(it) }
        } else {
            binding.tvFollow.text = FwApp.app.resources.getString(R.string.pop_follow) ?: ""
            binding.tvFollow.setTextEnable(R.drawable.gradient_border_black)
            binding.tvFollow.setOnClickListener { onFollowClick(it) }
        }
    }

    internal fun onUnfollowClick(it: View) {
        viewModel.run {
            val roomSystemId = parentViewModel.roomInfo?.roomSystemId
            val dialogBuilder = CommonDialog.Builder(requireContext())
            dialogBuilder.params.apply {
                this.title = FwApp.app.resources.getString(R.string.pop_unfollow) ?: ""
                cancelable = true
                messageText = FwApp.app.resources.getString(R.string.pop_unfollow_tips) ?: ""
                negativeText = FwApp.app.resources.getString(R.string.cancel) ?: ""
                negativeListener = MultiActionDialogClickListener(2)
                positiveText = FwApp.app.resources.getString(R.string.confirm) ?: ""
                positiveListener = UnfollowRoomClickListener(roomSystemId, viewModel)
            }
            try {
                dialogBuilder.show()
            } catch (e: Exception) {
            }
        }
        EventTracker.report("room_follow_click", logRoomId, logUserRefer, actionParam = "unfollow")
    }

    /**
     * Follows at once, without a dialog, using the parent's room id. Nothing is sent if that id is
     * missing.
     */
    internal fun onFollowClick(it: View) {
        viewModel.run {
            parentViewModel.roomInfo?.roomSystemId?.let {
                followRoom(it)
            }
        }
        EventTracker.report("room_follow_click", logRoomId, logUserRefer, actionParam = "follow")
    }

    /**
     * Draws one room onto the views and does nothing for null.
     */
    private fun setInfoData(it: RoomInfo?) {
        if (it == null) {
            return
        }
        if (!it.badgeList.isNullOrEmpty()) {
            binding.llBadges.visibility = View.VISIBLE
            // A new adapter is created on every update. Each badge click opens the preview for
            // this room.
            val adapter = UserBadgeTagAdapter(72, 72) { badge ->
                previewBadge(it, this, badge)
            }
            binding.rvBadges.layoutManager = LinearLayoutManager(
                binding.rvBadges.context,
                LinearLayoutManager.HORIZONTAL, false
            )
            // The count check adds the spacing decoration only once, so repeated updates don't add
            // more spacing between badges.
            if (binding.rvBadges.itemDecorationCount == 0) {
                binding.rvBadges.addItemDecoration(
                    SpaceItemDecoration(ScreenUtils.floatDipToPx(binding.root.context, 10f))
                )
            }
            binding.rvBadges.adapter = adapter
            adapter.submitList(it.badgeList)
        } else {
            binding.llBadges.visibility = View.GONE
        }
        // tvParent shows the room's maximum member count and tvChild the current count.
        binding.tvParent.text = "${it.memberNumMax}"
        binding.tvChild.text = "${it.memberNum}"
        // Only the first language name is shown. It is blank when the list is null or empty.
        val language = it.languageName?.getOrNull(0) ?: ""
        binding.piiLanguage.rightText.text = "${language ?: ""}"
        // The country is shown as the flag mapped from displayCountry. It is blank when there is
        // no mapping.
        val country = CountryCodeMaps.flags[it.displayCountry] ?: ""
        binding.piiCountry.rightText.text = "${country ?: ""}"
        // Each tag name is added with a leading space: tags "Music" and "Chat" give " Music Chat",
        // and no tags give "".
        var tags = ""
        it.tag?.run {
            for (tag in this) {
                tags = "$tags ${tag.tagDisplayName}"
            }
        }
        binding.piiTag.rightText.text = "${tags ?: ""}"
        // Owners and admins don't see the bottom bar.
        if (it.isOwnerOrAdmin()) {
            binding.llBottom.visibility = View.GONE
        } else {
            binding.llBottom.visibility = View.VISIBLE
        }
        binding.tvAnnouncementContent.text = it.announcement
    }

    /**
     * Opens the badge preview for the clicked badge, along with all of the room's badge ids.
     */
    private fun previewBadge(
        info: RoomInfo,
        fragment: ItemProfileFragment,
        it: BadgeSimpleData
    ) {
        // Rapid repeat taps are ignored.
        if (FastClickChecker.isFastClick()) {
            return
        }
        try {
            val list = info.badgeList
            if (list == null) return
            // When no preview service is registered, nothing happens. Null badges in the list are
            // passed as empty ids. The owner id is read from the view model's loaded room, while
            // both room ids come from info.
            val service = ServiceRouter.findService(BadgePreviewService::class.java)
            service?.previewProfileUnlockBadges(
                fragment.requireActivity().supportFragmentManager,
                fragment.viewModel.roomInfo?.value?.homeownerId,
                it.badgeId,
                list.map { b -> b?.badgeId ?: "" }.toMutableList(),
                "room_profile",
                info.roomSystemId?.toString(),
                info.roomId,
                { }
            )
        } catch (e: Exception) {

        }
    }

    /**
     * The request starts before any view exists. Its result waits in the view model's LiveData
     * until initView observes it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Shows the loading page again, then repeats the same load as onCreate.
     */
    override fun onReload(v: View?) {
        super.onReload(v)
        showCallBack(LoadingCallback::class.java)
        getData()
    }

    override fun onResume() {
        super.onResume()
        EventTracker.report("room_room_info_show", logRoomId, logUserRefer)
    }

    /**
     * The load service is registered on llContent before initView attaches the observers, which
     * switch its pages.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerLoadService(binding.llContent)
        // Both subscriptions go through addDisposable. Any SaveEvent reloads the room, whatever it
        // carries.
        addDisposable(RxBus.getDefault().toObservable(RoomInfoEvent::class.java).subscribe { onRoomInfoUpdated(it) })
        addDisposable(RxBus.getDefault().toObservable(SaveEvent::class.java).subscribe {
            getData()
        })
        initView()
    }

    companion object {
        /** The parent sheet, whose view model this page shares (it must be hosted as a child). */
        @JvmStatic
        fun getParentViewModelOwner(target: ItemProfileFragment): Fragment = target.requireParentFragment()

        // Entry points for the click and callback dispatchers that call into this class.
        // The badge preview's result callback, which ignores the result.
        @JvmStatic
        fun onEmptyResult(result: Boolean) {}
        /**
         * Each wrapper only forwards to the instance method with the same name.
         */
        @JvmStatic
        fun onFollowClick(self: ItemProfileFragment, arg: View) = self.onFollowClick(arg)
        @JvmStatic
        fun onJoinClick(self: ItemProfileFragment, arg: View) = self.onJoinClick(arg)
        @JvmStatic
        fun onJoinStateChanged(self: ItemProfileFragment, arg: Boolean) = self.onJoinStateChanged(arg)
        @JvmStatic
        fun onUnfollowClick(self: ItemProfileFragment, arg: View) = self.onUnfollowClick(arg)
        @JvmStatic
        fun onUnjoinClick(self: ItemProfileFragment, arg: View) = self.onUnjoinClick(arg)
        /**
         * Forwards like the others, but returns Unit typed as Any for callers that expect a value.
         */
        @JvmStatic
        fun onRoomInfoChanged(self: ItemProfileFragment, roomInfo: RoomInfo?): Any {
            self.onRoomInfoChanged(roomInfo)
            return Unit
        }

    }
}
