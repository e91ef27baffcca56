/*
 * Shows a user's worn badges in a drag grid and all received badges in a grouped list, and lets
 * the user wear, remove, reorder and then save them. Data flows one way from MyBadgeWearViewModel
 * LiveData (loadState, dressedBadges, combinedTitles, hasChanges) into the load-state view, the
 * two adapters and the save button. User actions come back through RxBus TitleSelectEvent, the
 * drag grid's move callback, badge taps and the save button. The view model's wornSlots array and
 * receivedBadges list are edited in place here before values are posted or checkChanges runs, so
 * the view model is the shared state. badgeType 0 and any other value choose between the personal
 * and room counters, toast texts and guidance.
 */
package com.melnorix.user.badges.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.melnorix.user.badges.adapter.UserBadgeReceivedGroupAdapter
import com.melnorix.user.badges.viewmodel.MyBadgeWearViewModel
import com.melnorix.user.databinding.FragmentMyBadgesBinding
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.base.BaseFragment
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.audiolive.common.loadsir.EmptyWhiteTextCallback
import com.galviza.audiolive.common.loadsir.ErrorWhiteTextCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.service.BadgePreviewService
import com.galviza.audiolive.common.utils.ToastUtils2
import event.TitleSelectEvent
import com.melnorix.user.helper.forwardToCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.router.ServiceRouter
import app.util2.RxBus
import app.util2.SpKv
import wear.ui.WearBadgeAdapter

class CommonBadgeWearFragment : BaseFragment(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun createDragGridAdapter(target: CommonBadgeWearFragment): WearBadgeAdapter = target.dragGridAdapter

        @JvmStatic
        fun createGroupAdapter(target: CommonBadgeWearFragment): UserBadgeReceivedGroupAdapter = target.groupAdapter

        @JvmStatic
        fun createViewModel(target: CommonBadgeWearFragment): MyBadgeWearViewModel = target.viewModel

        @JvmStatic
        fun supplyValue(target: CommonBadgeWearFragment): FragmentMyBadgesBinding = target.binding

        @JvmStatic
        fun readBadgeType(target: CommonBadgeWearFragment): Int = target.badgeType

        @JvmStatic
        fun forwardBadgeListUpdate(target: CommonBadgeWearFragment, badges: Array<out BadgeSimpleData?>) =
            target.onDressedBadges(arrayOf(*badges))

        @JvmStatic
        fun forwardDressedDataChange(target: CommonBadgeWearFragment, fromPosition: Int, toPosition: Int) =
            target.onDressedDataChange(fromPosition, toPosition)

        @JvmStatic
        fun forwardEnableButton(target: CommonBadgeWearFragment, enabled: Boolean) {
            target.binding.btnSave.isEnabled = enabled
        }

        @JvmStatic
        fun forwardFunctionInvoke(callback: Any?, value: Any?): Any? = forwardToCallback(callback, value)

        @JvmStatic
        fun forwardGroupList(target: CommonBadgeWearFragment, list: List<*>) {
            @Suppress("UNCHECKED_CAST")
            target.onGroupList(list as List<Any>)
        }

        @JvmStatic
        fun forwardLoadState(target: CommonBadgeWearFragment, state: Int?) = target.onLoadState(state)

        /**
         * The done flag is ignored: the progress bar is hidden in every case, and a null target
         * does nothing.
         */
        @JvmStatic
        fun forwardProgressDone(target: CommonBadgeWearFragment?, done: Boolean?) {
            target?.updateProgressBar(false)
        }

        @JvmStatic
        fun forwardRetryClick(target: CommonBadgeWearFragment, v: View) = target.onReload(v)

        @JvmStatic
        fun forwardWearEvent(target: CommonBadgeWearFragment, event: TitleSelectEvent) = target.onWearEvent(event)

        private const val ARG_BADGE_TYPE = "BADGE_TYPE"

        /**
         * Both counters are static, so all instances share them; onViewCreated resets only the one
         * that matches the instance's badgeType.
         */
        @JvmField
        var totalRoomWearingCount = 0
        @JvmField
        var totalPersonalWearingCount = 0
    }

    /**
     * Read lazily from the fragment arguments and defaults to 0 when there are no arguments or no
     * key. It also keys the view model factory, so the arguments must be set before the first
     * access.
     */
    private val badgeType: Int by lazy {
        arguments?.getInt(ARG_BADGE_TYPE, 0)?: 0
    }

    /**
     * The retry from the empty or error view passes false, while pull-to-refresh passes true.
     */
    override fun onReload(v: View?) {
        super.onReload(v)
        viewModel.loadMyReceivedBadge(false)
    }

    private val viewModel: MyBadgeWearViewModel by viewModels {
        MyBadgeWearViewModel.MyBadgeWearViewModelFactory(badgeType)
    }

    /**
     * Inflated once, on first access, with the fragment's layoutInflater; onCreateView returns
     * this same root.
     */
    private val binding: FragmentMyBadgesBinding by lazy {
        FragmentMyBadgesBinding.inflate(this.layoutInflater)
    }
    /**
     * The grid reports moves as untyped positions, which are cast to Int and handled by
     * onDressedDataChange, where a target of -1 means remove.
     */
    private val dragGridAdapter: WearBadgeAdapter by lazy {
        WearBadgeAdapter(
            requireContext(),
             badgeType
        ) { fromPosition, toPosition ->
            onDressedDataChange(fromPosition as Int, toPosition as Int)
        }
    }
    private val groupAdapter: UserBadgeReceivedGroupAdapter by lazy {
        UserBadgeReceivedGroupAdapter(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initData() {
        // The subscription is handed to addDisposable rather than kept in a field here.
        addDisposable(
            RxBus.getInstance().toFlowable(TitleSelectEvent::class.java)
                .subscribe { event -> onWearEvent(event) }
        )
        // The observers are bound to viewLifecycleOwner, so they stop with the view and not with
        // the fragment.
        viewModel.loadState.observe(viewLifecycleOwner) { onLoadState(it) }

        viewModel.dressedBadges.observe(viewLifecycleOwner) { onDressedBadges(it) }
        viewModel.combinedTitles.observe(viewLifecycleOwner) { onGroupList(it) }
        viewModel.hasChanges.observe(viewLifecycleOwner) {
            binding.btnSave.isEnabled = it
        }
        viewModel.loadMyReceivedBadge(false)
        checkGuidance()
    }

    /**
     * When selected, the badge is worn only if wornSlots still has a null entry. A null or blank
     * id on select does nothing, but on deselect it goes to unwearBadge as it is.
     */
    private fun onWearEvent(event: TitleSelectEvent) {
                    val badgeId = event.title
                    if (event.selected) {
                        // 佩戴徽章：佩戴位已满时提示，否则标记为已佩戴
                        val badgeListLiveData = viewModel.badgeListLiveData
                        if (!badgeId.isNullOrBlank()) {
                            val emptySlots = viewModel.wornSlots.filter { it == null }
                            if (emptySlots.isEmpty()) {
                                // The toast text is chosen by badgeType: badge_wear_up_ten for 0
                                // and badge_wear_up_five otherwise.
                                ToastUtils2.show(
                                    if (badgeType == 0) R.string.badge_wear_up_ten
                                    else R.string.badge_wear_up_five
                                )
                            } else {
                                val list = badgeListLiveData.value
                                list?.forEach { badge ->
                                    if (badge.badgeId == badgeId) {
                                        badge.wear = true
                                        badge.order = 0
                                        Log.d("jdoe", "addBadgeDressed $badgeId: $badge")
                                    }
                                }
                                // The same list instance is posted again after its items are
                                // changed, so observers are notified even though the list object
                                // stays the same.
                                badgeListLiveData.postValue(list)
                            }
                        }
                    } else {
                        viewModel.unwearBadge(badgeId)
                    }
                }

    /**
     * Codes map as 0 loading, 1 empty, 2 success and 3 error; any other value, including null, is
     * ignored. Codes 1 to 3 also end a running pull-to-refresh.
     */
    private fun onLoadState(it: Int?) {
            when(it) {
                0 -> showCallBack(LoadingCallback::class.java)
                1 -> {
                    showCallBack(EmptyWhiteTextCallback::class.java)
                    binding.refreshView.finishRefresh()
                }
                2 -> {
                    showCallBack(SuccessCallback::class.java)
                    binding.refreshView.finishRefresh()
                }
                3 -> {
                    showCallBack(ErrorWhiteTextCallback::class.java)
                    // In the SmartRefreshLayout call, the arguments mean no delay, not successful,
                    // and no noMoreData flag, so the refresh header finishes as failed.
                    binding.refreshView.finishRefresh(0, false, null)
                }
                else -> {

                }
            }
        }

    private fun onDressedBadges(it: Array<BadgeSimpleData?>?) {
            // The !! throws if dressedBadges ever holds null.
            dragGridAdapter.badges = it!!
            dragGridAdapter.notifyDataSetChanged()
        }

    private fun onGroupList(it: List<Any>?) {
            if (it != null) {
                // ListAdapter skips diffing when it is given the same list instance, and items may
                // have been changed in place. The commit callback therefore forces a full rebind.
                groupAdapter.submitList(it) {
                    groupAdapter.notifyDataSetChanged()
                }
            }
        }

    /**
     * Guidance is shown only for badgeType 0 while the stored flag is still true, which is its
     * default. It is posted 500 ms after llWear, and hidden in every other case.
     */
    private fun checkGuidance() {
        if (badgeType == 0) {
            val show = SpKv.getInstance("user_info_sp").preferences.getBoolean("sp_user_badge_guide_show", true)
            if (show) {
                binding.llWear.postDelayed({
                    showGuidance()
                }, 500)
            } else {
                binding.svgaGuidance.visibility = View.GONE
            }
        } else {
            binding.svgaGuidance.visibility = View.GONE
        }
    }

    private fun showGuidance() {
        binding.svgaGuidance.visibility = View.VISIBLE
        binding.svgaGuidance.startAnimation()
        // Clearing the flag as soon as the guidance starts means checkGuidance will not show it
        // again.
        SpKv.getInstance("user_info_sp").putBoolean2("sp_user_badge_guide_show", false, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (badgeType == 0) {
            totalPersonalWearingCount = 0
        } else {
            totalRoomWearingCount = 0
        }

        // This runs before initData, whose loadState observer calls showCallBack.
        registerLoadService(binding.refreshView)
        binding.dragGrid.adapter = dragGridAdapter
        binding.rvAllBadge.adapter = groupAdapter
        binding.rvAllBadge.layoutManager = LinearLayoutManager(requireContext())
        binding.refreshView.setRefreshHeader(MaterialHeader(context, null))
        binding.refreshView.setRefreshFooter(ClassicsFooter(context, null))
        binding.refreshView.setEnableLoadMore(false)
        binding.refreshView.setOnRefreshListener {
            viewModel.loadMyReceivedBadge(true)
        }
        binding.btnSave.setOnClickListener {
            viewModel.saveChange()
        }
        // The save button stays disabled until hasChanges emits true.
        binding.btnSave.isEnabled = false
        // onClick returns at once for this view, so taps on the visible progress bar do nothing.
        binding.progressBar.setOnClickListener(this)
        initData()
    }

    override fun onPause() {
        super.onPause()
        if (binding.svgaGuidance.visibility == View.VISIBLE) {
            binding.svgaGuidance.visibility = View.GONE
        }
    }

    private fun updateProgressBar(isSyncing: Boolean) {
        // Posting to Main lets the preview callback or the companion call this from any thread.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.progressBar.visibility = if (isSyncing) View.VISIBLE else View.GONE
        }
    }

    /**
     * Badge views carry their id in the tag, and views without a tag are ignored. While the
     * progress bar is visible, further taps are dropped, so only one preview request is in
     * progress at a time.
     */
    override fun onClick(view: View?) {
        if (view == null || view.id == R.id.progress_bar) {
            return
        }
        try {
            val id = view.tag?.toString()
            if (id == null) {
                return
            }
            if (binding.progressBar.visibility == View.VISIBLE) {
                return
            }
            updateProgressBar(true)
            // The flag tells the preview whether this id is currently in any worn slot; the
            // callback hides the progress bar again.
            ServiceRouter.findService(BadgePreviewService::class.java)?.previewReceivedBadgeDetail(
                childFragmentManager,
                id,
                viewModel.wornSlots.firstOrNull { it?.badgeId == id } != null
            ) { _ ->
                updateProgressBar(false)
            }
        } catch (e: Exception) {
            // Any exception from the tag read or the preview call is logged and swallowed, so a
            // bad tap cannot crash the screen.
            AppLogger.errorWithTrace("UserBadgeReceiveViewHolder itemView click error", e)
        }
    }

    /**
     * Swaps two worn slots and stores one-based orders. For example, if slot 0 holds A and slot 2
     * holds B, moving 0 to 2 sets A.order to 3 and B.order to 1, and the slots become B, slot 1,
     * A. When the target is empty, the badge simply moves and the source slot becomes null.
     */
    private fun onDressedDataChange(fromPosition: Int, toPosition: Int) {
        // 目标位置为 -1 时取下该徽章
        if (toPosition == -1) {
            // The id is taken from the posted dressedBadges value, not from wornSlots; an index
            // out of range gives null.
            viewModel.unwearBadge(viewModel.dressedBadges.value?.getOrNull(fromPosition)?.badgeId)
            return
        }
        val wornSlots: Array<BadgeSimpleData?> = viewModel.wornSlots
        if (fromPosition == toPosition // 位置未改变，不处理
            || fromPosition !in wornSlots.indices // 异常情况，不处理
            || toPosition !in wornSlots.indices //异常情况，不处理
            || wornSlots[fromPosition] == null // 异常情况，不处理
        ) {
            return
        }

        // 替换位置
        wornSlots[fromPosition]?.order = toPosition + 1

        val currentSlotData = wornSlots[fromPosition]
        val toBeReplacedSlotData = wornSlots[toPosition]
        toBeReplacedSlotData?.order = fromPosition + 1
        wornSlots[fromPosition] = toBeReplacedSlotData
        wornSlots[toPosition] = currentSlotData

        // 替换成功后更新到内容
        viewModel.dressedBadges.postValue(wornSlots.copyOf())

        // 同步更新徽章列表中的顺序
        val badgeArray = viewModel.receivedBadges
        for (badge in badgeArray) {
            if (badge.badgeId == currentSlotData?.badgeId) {
                badge.order = toPosition + 1
            }
            if (badge.badgeId == toBeReplacedSlotData?.badgeId) {
                badge.order = fromPosition + 1
            }
        }
        // After the order loop, receivedBadges is replaced by the non-null worn slots in slot
        // order, so it then holds only worn badges.
        viewModel.receivedBadges.clear()
        viewModel.receivedBadges.addAll(
            wornSlots.filterNotNull()
        )

        // 检查改变
        viewModel.checkChanges()
    }
}
