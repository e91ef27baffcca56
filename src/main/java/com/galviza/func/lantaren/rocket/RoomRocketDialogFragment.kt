/*
 * Shows a room's rocket as a bottom sheet with a level list, a progress bar, six reward slots,
 * rule text and a reset countdown. onViewCreated registers the load-status view on flContent,
 * sizes and expands the sheet, then wires the clicks and observers and calls loadData. The rocket
 * view model is built from the room system id held by the activity-shared LantaRenViewModel, whose
 * lastRefreshTimeLive ticks drive the countdown text. Level clicks change the current RocketInfo
 * in place and post it again, so every redraw goes through updateRocketInfo.
 */
package com.galviza.func.lantaren.rocket

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import be.RocketLevelClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.base.BaseBottomSheetDialogFragment
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.RocketInfo
import com.galviza.func.lantaren.data.RocketLevel
import com.galviza.func.lantaren.databinding.FragmentRoomRocketDialogBinding
import com.galviza.func.lantaren.rocket.adapter.RocketLevelAdapter
import com.galviza.func.lantaren.ui.room.viewmodel.LantaRenViewModel
import com.galviza.func.lantaren.utils.RocketSkinUtils
import app.util2.ImageLoader
import app.util2.dpToPx
import kotlin.math.max

@Route(path = "/LantaRen/FragmentRoomRocketDialogBinding")
class RoomRocketDialogFragment : BaseBottomSheetDialogFragment(), RocketLevelClickListener {

    /**
     * Activity-scoped, so room info and the refresh tick come from the same instance the host
     * activity uses.
     */
    private val lantaRenViewModel by activityViewModels<LantaRenViewModel>()

    /**
     * The factory runs on first access, in initView, and reads the room id once at that moment; if
     * room info is still unset, it passes a null id.
     */
    private val rocketViewModel by viewModels<RoomRocketViewModel> { createRocketViewModelFactory() }

    /**
     * Inflated on first use, normally in onCreateView, and the same instance is returned after
     * that, including through the companion's createBinding.
     */
    private val binding: FragmentRoomRocketDialogBinding by lazy {
        FragmentRoomRocketDialogBinding.inflate(layoutInflater)
    }

    /**
     * The fragment itself is passed as the RocketLevelClickListener, so clicks on levels reach
     * onRocketLevelClick.
     */
    private val levelAdapter by lazy { RocketLevelAdapter(this) }

    /**
     * Last countdown text shown; a reload is triggered only when the text changes, not on every
     * tick that repeats the same value.
     */
    var timeDes: String? = null


    /**
     * The inflater and container are ignored because the root comes from the lazily inflated
     * binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the dialog is not a BottomSheetDialog, which the base class and theme
        // are expected to provide.
        val bottomSheetDialog: BottomSheetDialog = dialog as BottomSheetDialog
        // Registered before initView starts the observers, because updateLoadingStatus switches
        // callbacks through showCallBack.
        registerLoadService(binding.flContent)
        initWindow(bottomSheetDialog)
        initView(bottomSheetDialog)
    }

    override fun getTheme(): Int = R.style.rocket_dialog_style

    private fun createRocketViewModelFactory(): ViewModelProvider.Factory {
        val roomSystemId = lantaRenViewModel.roomInfoLive.value?.roomSystemId
        return RoomRocketViewModel.Factory(requireContext(), roomSystemId)
    }

    internal fun showContent(v: View) {
        with(binding) {
            clContent.isVisible = true
            clRule.isVisible = false
        }
    }

    private fun showRule(v: View) {
        with(binding) {
            clContent.isVisible = false
            clRule.isVisible = true
        }
    }

    internal fun dismissDialog(v: View) {
        dismissAllowingStateLoss()
    }

    private fun initView(bottomSheetDialog: BottomSheetDialog) {
        binding.ivHelp.setOnClickListener {
            showRule(it)
        }
        binding.ivClose.setOnClickListener {
            dismissDialog(it)
        }
        binding.ivBack.setOnClickListener {
            showContent(it)
        }
        // With no item animator, lists that are submitted again after a selection redraw without
        // change animations.
        binding.levelRecycleView.itemAnimator =  null
        binding.levelRecycleView.adapter = levelAdapter

        rocketViewModel.statusLiveData.observe(viewLifecycleOwner) {
            updateLoadingStatus(it)
        }
        rocketViewModel.rocketInfoLiveData.observe(viewLifecycleOwner) {
            updateRocketInfo(it)
        }
        lantaRenViewModel.lastRefreshTimeLive.observe(viewLifecycleOwner) {
            onTimerTick(it)
        }
        // Called after the observers are attached, so the first status and info values are
        // rendered.
        rocketViewModel.loadData()
    }

    private fun onTimerTick(systemTime: Long) {
        // Evaluates to null while no rocket info is loaded, which the timer shows as an empty
        // string.
        val newTimeDes = rocketViewModel.rocketInfoLiveData.value?.getTimerDes(
            systemTime,
            rocketViewModel.lastUpdateTime
        )
        // For example, when the text goes from "00:00:01" to "00:00:00", loadData runs once, and
        // later ticks that still read "00:00:00" do not reload again.
        if (!TextUtils.equals(timeDes, newTimeDes)) {
            this.timeDes = newTimeDes
            // countdown finished: fetch the next round
            if ("00:00:00".equals(newTimeDes)) {
                rocketViewModel.loadData()
            }
        }
        binding.tvTimer.text = FwApp.appContext.getString(R.string.rocket_reset_in_xx, timeDes ?: "")
    }

    private fun initWindow(bottomSheetDialog: BottomSheetDialog) {
        // The height scales with screen width and has a floor of 566dp; for example, a 1080 px
        // wide screen gives 1630 px, but at density 3 the floor of 1698 px wins.
        val defaultHeight = (ScreenUtils.getScreenWidth(context) * 1.5093334f).toInt()
        val dialogHeight = max(566.dpToPx(), defaultHeight)
        val layoutParams = binding.root.layoutParams
        layoutParams.height = dialogHeight
        binding.root.layoutParams = layoutParams
        bottomSheetDialog.behavior.isFitToContents = true
        // With the peek height equal to the full height and the state set to expanded, the sheet
        // opens fully rather than half-peeking.
        bottomSheetDialog.behavior.peekHeight = (dialogHeight)
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun updateLoadingStatus(status: Int) {
        // Once rocket info exists, later status values such as a failed reload leave the content
        // visible instead of showing the error or loading page.
        if (rocketViewModel.rocketInfoLiveData.value != null) {
            binding.root.setBackgroundResource(0)
            showCallBack(SuccessCallback::class.java)
            return
        }
        // -1 shows the error page and 0 the loading page, both on a white rounded background; 1
        // clears the background; any other value changes nothing.
        when (status) {
            -1 -> {
                binding.root.setBackgroundResource(R.drawable.bg_white_corner_top16)
                showCallBack(ErrorCallback::class.java)
            }
            0 -> {
                binding.root.setBackgroundResource(R.drawable.bg_white_corner_top16)
                showCallBack(LoadingCallback::class.java)
            }
            1 -> {
                binding.root.setBackgroundResource(0)
                showCallBack(SuccessCallback::class.java)
            }
            else -> {}
        }
    }

    private fun updateRocketInfo(rocketInfo: RocketInfo?) {
        if (rocketInfo == null) {
            return
        }

        // Skin images load only when the skin resources are ready; otherwise the layout's own
        // drawables stay.
        if (RocketSkinUtils.isResReady()) {
            ImageLoader.load(
                binding.rocketBg,
                RocketSkinUtils.cachedThemeBg
            )
        }

        binding.rocketProgressBar.setData(rocketInfo)

        var list = ArrayList<RocketLevel>()
        rocketInfo.levelList?.forEach {
            // Each level is copied before selectColorUrl is set, so the adapter gets new objects
            // rather than the ones onRocketLevelClick changes in place.
            val item = it.copy()
            item.selectColorUrl = rocketInfo.selectedColor
            list.add(item)
        }
        levelAdapter.submitList(list)

        val rewardBindingList = arrayListOf(
            binding.reward1,
            binding.reward2,
            binding.reward3,
            binding.reward4,
            binding.reward5,
            binding.reward6
        )
        // There are always six slots; a reward missing for an index leaves the text null, loads a
        // null URL and hides the slot.
        rewardBindingList.forEachIndexed { index, itemRocketRewardBinding ->
            itemRocketRewardBinding.ivReward.let {
                // The old image is cleared first so that a slot which gets no new image does not
                // keep the previous one.
                it.setImageResource(0)
                it.setImageBitmap(null)
            }
            itemRocketRewardBinding.tvReward.text =
                rocketInfo.safetyGetRocketReward(index)?.rewardText
            ImageLoader.load(
                itemRocketRewardBinding.ivReward,
                rocketInfo.safetyGetRocketReward(index)?.rewardUrl?.trim()
            )

            // keep the slot's space even when there is no reward for it
            itemRocketRewardBinding.root.isInvisible =
                rocketInfo.safetyGetRocketReward(index) == null
            if (RocketSkinUtils.isResReady()){
                ImageLoader.load(
                    itemRocketRewardBinding.ivRewardBg,
                    RocketSkinUtils.cachedRewardBg
                )
            }
        }
        binding.tvRuleDes.text = rocketInfo.rules

        // reward panel tint
        if (binding.clReward.background != null) {
            if (RocketSkinUtils.isResReady()) {
                if (rocketInfo.selectedColor.isNullOrEmpty()) {
                    binding.clReward.background.setTintList(null)
                } else {
                    runCatching {
                        DrawableCompat.setTint(
                            binding.clReward.background,
                            Color.parseColor(rocketInfo.selectedColor),
                        )
                    }
                }
            }else {
                binding.clReward.background.setTintList(null)
            }
        }
        // rule panel tint
        if (binding.ruleBg.background != null) {
            if (RocketSkinUtils.isResReady()) {
                if (rocketInfo.selectedColor.isNullOrEmpty()) {
                    binding.ruleBg.background.setTintList(null)
                } else {
                    runCatching {
                        DrawableCompat.setTint(
                            binding.ruleBg.background,
                            Color.parseColor(rocketInfo.selectedColor),
                        )
                    }
                }
            }else {
                binding.ruleBg.background.setTintList(null)
            }
        }
    }

    /**
     * The retry from the error page reloads the data, and the observers then update the page
     * again.
     */
    override fun onReload(v: View?) {
        super.onReload(v)
        rocketViewModel.loadData()
    }

    /**
     * The static wrappers take the instance as their first argument and forward to its members,
     * including private ones; calling createBinding inflates the binding if it has not been
     * inflated yet.
     */
    companion object {
        /** The binding (lazy value), for the shared value supplier. */
        @JvmStatic
        fun createBinding(target: RoomRocketDialogFragment): Any? = target.binding

        // Entry points for the click and callback dispatchers that call into this class.
        @JvmStatic
        fun createRocketViewModelFactory(self: RoomRocketDialogFragment) = self.createRocketViewModelFactory()
        @JvmStatic
        fun dismissDialog(self: RoomRocketDialogFragment, arg: View) = self.dismissDialog(arg)
        @JvmStatic
        fun onTimerTick(self: RoomRocketDialogFragment, arg: Long) = self.onTimerTick(arg)
        @JvmStatic
        fun showContent(self: RoomRocketDialogFragment, arg: View) = self.showContent(arg)
        @JvmStatic
        fun showRule(self: RoomRocketDialogFragment, arg: View) = self.showRule(arg)
        @JvmStatic
        fun onLoadingStatusChanged(self: RoomRocketDialogFragment, status: Int) = self.updateLoadingStatus(status)
        @JvmStatic
        fun onRocketInfoChanged(self: RoomRocketDialogFragment, rocketInfo: RocketInfo?): Any {
            self.updateRocketInfo(rocketInfo)
            return Unit
        }


        @JvmStatic
        fun newInstance(): RoomRocketDialogFragment{
            return RoomRocketDialogFragment()
        }

        @JvmStatic
        fun show(mgr: FragmentManager?) {
            if (mgr == null) return
            try {
                newInstance().show(mgr, null)
            } catch (e: Exception) {
                // failing to show the dialog is ignored
            }
        }
    }

    /**
     * A null position is ignored. Otherwise, for a click at position 2 in four levels, only index
     * 2 is marked selected. The same RocketInfo object is then posted again, which triggers
     * updateRocketInfo on the main thread.
     */
    override fun onRocketLevelClick(rocketLevel: RocketLevel, position: Int?) {
        position?.let {
            val liveRocketData = rocketViewModel.rocketInfoLiveData
            val liveRocketItem = liveRocketData.value

            liveRocketItem?.selectedIndex = it
            liveRocketItem?.levelList?.forEachIndexed { index, item ->
                item.isSelected = index == position
            }
            liveRocketData.postValue(liveRocketItem)
        }
    }
}
