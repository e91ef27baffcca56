/*
 * Shows the user's game level in a dialog: current and next level, experience progress, upgrade
 * badges, reward-rate rows and yesterday's and today's coin rewards. The view model fills three
 * LiveData streams, and onViewCreated routes them to bindLevelInfo, handleLoadState and
 * bindRewardInfo. Clicks go through FastClickChecker and a one-second runThrottled before reaching
 * the view model. A successful collection comes back as a GameRewardCollectedEvent on RxBus. That
 * event opens a secondary reward dialog and refetches the reward info, so the collect button
 * reflects the new status.
 */
package com.galviza.audiolive.common.dialog

import common.FastClickChecker
import com.galviza.audiolive.common.utils.FamilyTaskUtils
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.netease.tech.uibus.UIBusService
import com.opensource.svgaplayer.c
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.databinding.DialogCollectedGameRewardBinding
import com.galviza.audiolive.common.databinding.DialogGameLevelBinding
import com.galviza.audiolive.common.dialog.adpter.BadgeListAdapter
import com.galviza.audiolive.common.dialog.viewmodel.GameLevelDialogFragmentViewModel
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorDarkCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.network.Rp.GameLevelInfoRp
import com.galviza.audiolive.common.network.Rp.GameLevelRewardRp
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.framework.base.FwApp
import event.GameRewardCollectedEvent
import schedulers.MainThreadScheduler
import app.display.SvgaLoadCallback
import app.util2.ImageLoader
import app.util2.RxBus

/**
 * 游戏等级弹窗
 */
class GameLevelDialogFragment : BaseGravityDialogFragment() {

    /**
     * Scoped to this fragment, so the observers and click handlers all read the same LiveData
     * values.
     */
    private val viewModel by viewModels<GameLevelDialogFragmentViewModel>()

    /**
     * Inflated with no parent on first access, which happens through getLayoutView. Every later
     * use in observers and handlers reuses these same views.
     */
    private val binding by lazy {
        DialogGameLevelBinding.bind(layoutInflater.inflate(R.layout.dialog_game_level, null, false))
    }

    /**
     * The value is null when the fragment has no arguments, and "" when the key is absent.
     * onCollectClick treats both as not being in a room.
     */
    private val roomId: String? by lazy { arguments?.getString(ROOM_ID, "") }

    override fun getLayoutView(): View {
        return binding.root
    }

    /**
     * Requests both sections again. The results arrive through the observers registered in
     * onViewCreated.
     */
    override fun onReload(view: View?) {
        super.onReload(view)
        viewModel.fetchUserGameLevelInfo()
        viewModel.fetchGameLevelReward()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the observers, because handleLoadState calls showCallBack and needs
        // this target to exist.
        registerLoadService(binding.clContent)
        binding.ivClose.setOnClickListener { onDismissClick() }
        binding.llPlay.setOnClickListener { onCollectClick() }
        binding.btCollectYesterday.setOnClickListener { onRewardClick() }
        // Level info follows the view lifecycle, while the status and reward observers below are
        // tied to the fragment's own lifecycle.
        viewModel.levelInfo.observe(viewLifecycleOwner) {
            bindLevelInfo(it)
        }
        viewModel.levelStatus.observe(this) {
            handleLoadState(it)
        }
        viewModel.rewardInfo.observe(this) {
            bindRewardInfo(it)
        }
        // Moved to the main thread because the handler touches views. Failed events are ignored,
        // so no dialog appears and no refetch happens.
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(GameRewardCollectedEvent::class.java)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe { event ->
                    if (event.success) {
                        showCollectedRewardDialog(event.coins, event.schemeUrl)
                        viewModel.fetchGameLevelReward()
                    }
                }
        )
    }

    override fun getTheme(): Int {
        return R.style.base_dialog_anim_style
    }

    private fun bindLevelInfo(rp: GameLevelInfoRp?) {
        // A null response leaves every view as it was.
        if (rp == null) return
        if (TextUtils.isEmpty(rp.gameUrl)) {
            binding.llPlay.visibility = View.GONE
        } else {
            binding.llPlay.visibility = View.VISIBLE
            ImageLoader.loadImage(binding.ivGame, rp.gameIcon)
        }
        val userInfo: UserInfo? = UserInfoService.getUserInfo()
        ImageLoader.loadImage(binding.ivAvatar, userInfo?.headAvatar)

        binding.tvLevelUpDesc.text = rp.levelUpDesc
        // The same format string labels all four level texts: two with currentLevel and two with
        // nextLevel.
        binding.tvPreLevel.text = FwApp.application.resources.getString(R.string.str_relation_lv)
            .orEmpty().format(rp.currentLevel)

        binding.tvNextLevel.text =
            FwApp.application.resources.getString(R.string.str_relation_lv)
                .orEmpty().format(rp.nextLevel)
        binding.tvExpStartLv.text =
            FwApp.application.resources.getString(R.string.str_relation_lv)
                .orEmpty().format(rp.currentLevel)
        binding.tvExpEndLv.text =
            FwApp.application.resources.getString(R.string.str_relation_lv)
                .orEmpty().format(rp.nextLevel)
        // Shows the experience still needed. For example, currentExp 350 and endExp 1000 display
        // 650 in FamilyTaskUtils' short form.
        binding.tvCoins.text = FamilyTaskUtils.formatCountShort(rp.endExp - rp.currentExp)
        // Uses float division so the percentage is not truncated to 0. With 350 and 1000 this
        // gives 0.35 × 100 = 35.
        binding.pb.progress = (rp.currentExp.toFloat() / rp.endExp * 100).toInt()
        binding.tvExpC.text = rp.currentExp.toString()
        binding.tvExpEnd.text = FamilyTaskUtils.formatCountShort(rp.endExp)
        // A new layout manager and adapter are created on every bind, replacing the previous ones.
        binding.rvBadge.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        val badgeListAdapter = BadgeListAdapter(rp.currentLevel) { consumeUpgradeRight(it) }
        binding.rvBadge.adapter = badgeListAdapter
        val upgradeRightList = rp.upgradeRightList
        // The badge row is filled only when the first right has a badgeUrl. A placeholder item
        // with level -1 is prepended, so the adapter's list is one longer than upgradeRightList.
        if (!upgradeRightList.isNullOrEmpty() && !TextUtils.isEmpty(upgradeRightList[0].badgeUrl)) {
            val rights = ArrayList<GameLevelInfoRp.UpgradeRightRp>()
            val temp = GameLevelInfoRp.UpgradeRightRp()
            temp.level = -1
            rights.add(temp)
            rights.addAll(upgradeRightList)
            badgeListAdapter.submitList(rights)
            // Show the skin and badge of the highest right already reached
            for (i in upgradeRightList.size - 1 downTo 0) {
                val right = upgradeRightList[i]
                // Takes the last entry in list order whose level is at most currentLevel. For
                // rights at levels 5, 10 and 20 with currentLevel 12, level 20 is skipped and
                // level 10 is chosen. If no entry qualifies, neither image is loaded.
                if (right.level <= rp.currentLevel) {
                    ImageLoader.loadImage(binding.ivTopBg, right.dialogSkinUrl)
                    ImageLoader.loadImage(binding.ivBadge, right.badgeUrl)
                    break
                }
            }
        } else {
            binding.ivTopBg.visibility = View.INVISIBLE
            binding.ivBadge.visibility = View.INVISIBLE
            binding.clUpgradeRights.visibility = View.GONE
        }
        // setFactory adds the switcher's two child views each time it is called, so the childCount
        // check keeps repeated binds from adding more.
        if (binding.switcher.childCount == 0) {
            binding.switcher.setFactory {
                TextView(binding.root.context).apply {
                    typeface =
                        ResourcesCompat.getFont(binding.root.context, R.font.calvier)
                    textSize =
                        26f
                    setTextColor(resources.getColor(R.color.color_CEBEDA))
                }
            }
        }
        binding.switcher.setInAnimation(binding.root.context, R.anim.slide_in_bottom)
        binding.switcher.setOutAnimation(binding.root.context, R.anim.slide_out_up)
        // On an upgrade the switcher first shows lastLevel. After 50 ms playLevelSvga sets
        // currentLevel, so the slide animation runs from the old level to the new one, for example
        // 4 to 5.
        if (rp.upgraded) {
            binding.switcher.setCurrentText(rp.lastLevel.toString())
            binding.switcher.postDelayed({
                playLevelSvga(rp)
            }, 50)
        } else {
            binding.switcher.setCurrentText(rp.currentLevel.toString())
            binding.svga.visibility = View.GONE
        }

        // There are three fixed slots. Missing entries clear their slot, and entries beyond the
        // third are not shown. Inside this branch the first size check always passes.
        val rewardRateList = rp.levelRewardRateList
        if (!rewardRateList.isNullOrEmpty()) {
            binding.lvUpgradeRights2.visibility = View.VISIBLE
            binding.lvRewardUpgradeRights2.visibility = View.VISIBLE
            if (rewardRateList.size >= 1) {
                binding.tvLevel1.text = "LV.${rewardRateList[0].level}"
                binding.tvReward1.text = rewardRateList[0].rate
            } else {
                binding.tvLevel1.text = ""
                binding.tvReward1.text = ""
            }
            if (rewardRateList.size >= 2) {
                binding.tvLevel2.text = "LV.${rewardRateList[1].level}"
                binding.tvReward2.text = rewardRateList[1].rate
            } else {
                binding.tvLevel2.text = ""
                binding.tvReward2.text = ""
            }
            if (rewardRateList.size >= 3) {
                binding.tvLevel3.text = "LV.${rewardRateList[2].level}"
                binding.tvReward3.text = rewardRateList[2].rate
            } else {
                binding.tvLevel3.text = ""
                binding.tvReward3.text = ""
            }
        } else {
            binding.lvUpgradeRights2.visibility = View.GONE
            binding.lvRewardUpgradeRights2.visibility = View.GONE
        }
    }

    private fun playLevelSvga(rp: GameLevelInfoRp) {
        // setText, unlike setCurrentText, plays the in and out animations set in bindLevelInfo.
        binding.switcher.setText(rp.currentLevel.toString())
        binding.svga.visibility = View.VISIBLE
        val svga = binding.svga
        // The callback is stored on the view before the load call, and both are given the same
        // asset name.
        svga.parseCallback = SvgaLoadCallback(
            svga, "user_game_level.svga"
        )
        c.a_2.a(
            "user_game_level.svga", svga.parseCallback, svga
        )
    }

    private fun bindRewardInfo(rp: GameLevelRewardRp?) {
        // A null response or an isShow that is not true hides both reward panels and disables the
        // button.
        if (rp?.isShow == true) {
            binding.clRewardYesterday.visibility = View.VISIBLE
            binding.clRewardToday.visibility = View.VISIBLE
            if (rp.yesterdayReward != null) {
                binding.tvCoinNumYesterday.text = "${rp.yesterdayReward?.coinValue}"
                // The button is enabled only for status 0. Its label reads "collected" only for
                // status 1, so any other status shows "collect" on a disabled button.
                binding.btCollectYesterday.isEnabled = rp.yesterdayReward?.status == 0
                binding.btCollectYesterday.text =
                    if (rp.yesterdayReward?.status == 1) getString(R.string.word_collected) else getString(
                        R.string.word_collect
                    )
            } else {
                // When yesterdayReward is missing, the button's label is left as it was and only
                // its enabled state changes.
                binding.tvCoinNumYesterday.text = "0"
                binding.btCollectYesterday.isEnabled = false
            }
            if (rp.todayReward != null) {
                binding.tvCoinNumToday.text = "${rp.todayReward?.coinValue}"
            } else {
                binding.tvCoinNumToday.text = "0"
            }
        } else {
            binding.clRewardYesterday.visibility = View.GONE
            binding.clRewardToday.visibility = View.GONE
            binding.btCollectYesterday.isEnabled = false
        }
    }

    private fun collectYesterdayReward() {
        // Reads the current LiveData value, so nothing happens before the reward info has loaded.
        viewModel.rewardInfo.value?.yesterdayReward?.let {
            val coins = it.coinValue.toInt()
            // A zero or negative amount sends no request. A successful request is reported back
            // through the RxBus subscription in onViewCreated.
            if (coins > 0) {
                viewModel.collectGameLevelReward(coins)
            }
        }
    }

    // Load state codes: 0 loading, 1 empty, 3 error, anything else success
    private fun handleLoadState(state: Int?) {
        // A null state also falls to the else branch and shows the content.
        when (state) {
            0 -> {
                showCallBack(LoadingCallback::class.java)
            }
            3 -> {
                showCallBack(ErrorDarkCallback::class.java)
            }
            1 -> {
                showCallBack(EmptyCallback::class.java)
            }
            else -> {
                showCallBack(SuccessCallback::class.java)
            }
        }
    }

    private fun onDismissClick() {
        // Two guards apply: FastClickChecker drops the tap immediately, and runThrottled limits
        // the accepted taps to one per 1000 ms.
        if (FastClickChecker.isFastClick()) return
        dismissAllowingStateLoss()
    }

    private fun onCollectClick() {
        if (FastClickChecker.isFastClick()) return
        // Inside a room the game opens as H5 from gameUrl. Otherwise it uses fullScreenLink. The
        // choice is made before the throttled block runs.
        val h5 = !TextUtils.isEmpty(roomId)
        runThrottled(1000L) { launchGame(h5) }
    }

    private fun launchGame(h5: Boolean) {
        val url = if (h5) {
            viewModel.levelInfo.value?.gameUrl
        } else {
            viewModel.levelInfo.value?.fullScreenLink
        }
        // The url is null if level info has not loaded yet, and it is passed to openGame as is.
        viewModel.openGame(url, roomId, h5)
    }

    private fun onRewardClick() {
        if (FastClickChecker.isFastClick()) return
        runThrottled(1000L) {
            collectYesterdayReward()
        }
    }

    private fun showCollectedRewardDialog(coins: Int, rewardSchemeUrl: String?) {
        // Stops if the fragment has no activity, or if that activity is finishing or destroyed, so
        // the dialog is never shown on a dead window.
        if (activity == null) return
        val activity = activity!!
        if (activity.isFinishing) return
        if (activity.isDestroyed) return
        val binding = DialogCollectedGameRewardBinding.bind(
            LayoutInflater.from(requireContext()).inflate(R.layout.dialog_collected_game_reward, null, false)
        )
        val builder = CustomViewDialog.Builder()
        builder.context = requireContext()
        builder.contentView = binding.root
        builder.theme = R.style.dialog_custom
        builder.cancelable = false
        // The width is 80% of the screen; for example, a 1080 px screen gives 864.
        builder.width = (ScreenUtils.getScreenWidth(requireContext()) * 0.8).toInt()
        var dialog: CustomViewDialog? = null
        val dialogContext = builder.context
        // Copies the builder's settings onto the dialog by hand. The dialog can be cancelled
        // neither by back nor by an outside touch, so only the close or title button dismisses it.
        if (dialogContext != null) {
            val theme = builder.theme
            val created = if (theme != null) {
                CustomViewDialog(dialogContext, theme)
            } else {
                CustomViewDialog(dialogContext)
            }
            created.tag = null
            created.setBuilder(builder)
            created.setCancelable(builder.cancelable)
            created.setCanceledOnTouchOutside(builder.cancelable)
            created.setOnCancelListener(null)
            created.setOnDismissListener(builder.onDismissListener)
            dialog = created
        }
        try {
            // Exceptions from show are swallowed. The text and listeners below are still applied
            // to the same binding afterwards.
            dialog?.show()
        } catch (e: Exception) {
        }
        binding.tvCoin.text = "+${coins}"
        // If the resource string is null, the format falls back to an empty string.
        binding.tvRewardContent.text = String.format(FwApp.application.resources.getString(R.string.game_coin_reward_result) ?: "", "${coins}")
        binding.btRewardTitle.setOnClickListener { openRewardLinkAndDismiss(rewardSchemeUrl, dialog, it) }
        binding.ivClose.setOnClickListener {
            dialog?.dismiss()
        }
    }

    companion object {
        /** Taps on an upgrade right do nothing. */
        @JvmStatic
        fun consumeUpgradeRight(right: Any?): Any = Unit

        /**
         * Argument key read by the roomId delegate.
         */
        private const val ROOM_ID = "roomId"

        /** The reward dialog's title button: opens the scheme URL if any, then dismisses. */
        @JvmStatic
        fun openRewardLinkAndDismiss(rewardSchemeUrl: String?, dialog: CustomViewDialog?, view: View?) {
            // When UIBusService cannot be found, the link is skipped, but the dialog is still
            // dismissed.
            if (!rewardSchemeUrl.isNullOrEmpty()) {
                ServiceLocator.getService(UIBusService::class.java)?.openUri(rewardSchemeUrl, null)
            }
            dialog?.dismiss()
        }

        /** The binding's lazy initializer. */
        @JvmStatic
        fun inflateBinding(f: GameLevelDialogFragment): DialogGameLevelBinding = f.binding

        @JvmStatic
        fun collectYesterdayReward(f: GameLevelDialogFragment) = f.collectYesterdayReward()

        /** The three click listeners set in onViewCreated, told apart by the clicked view. */
        @JvmStatic
        fun onClick(f: GameLevelDialogFragment, v: View?) {
            // A null view or any other id matches no branch, and nothing happens.
            when (v?.id) {
                f.binding.ivClose.id -> f.onDismissClick()
                f.binding.llPlay.id -> f.onCollectClick()
                f.binding.btCollectYesterday.id -> f.onRewardClick()
            }
        }

        /** The collect-yesterday button. */
        @JvmStatic
        fun onViewClicked(f: GameLevelDialogFragment, v: View?) = f.onRewardClick()

        /**
         * Forwards to bindRewardInfo.
         */
        @JvmStatic
        fun bindData(f: GameLevelDialogFragment, rp: GameLevelRewardRp?) = f.bindRewardInfo(rp)

        @JvmStatic
        fun bindLevelInfo(f: GameLevelDialogFragment, rp: GameLevelInfoRp?) = f.bindLevelInfo(rp)

        /** onCollectClick's throttled block; h5 is decided before it runs. */
        @JvmStatic
        fun launchGame(f: GameLevelDialogFragment, h5: kotlin.jvm.internal.Ref.BooleanRef) = f.launchGame(h5.element)

        /**
         * Forwards to the private state handler, so the same code mapping applies.
         */
        @JvmStatic
        fun handleLoadState(f: GameLevelDialogFragment, state: Int?) = f.handleLoadState(state)
    }
}
