/*
 * Shows a room's game center as a bottom dialog. It sizes its height from the screen width, puts
 * two item pages behind tabs, and shows three top icons (level, wallet, rank) plus a task
 * entrance. Room ids and refer come from the arguments. It observes the activity-scoped view
 * model's entrance, load-state and task-show LiveData, and asks that model to fetch on creation,
 * on retry and on each MicEvent. Because the model outlives this dialog, onDestroy resets those
 * three values so the next instance starts in the loading state with no stale icons.
 */
package com.galviza.func.lantaren.ui.room

import common.FastClickChecker
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.analytics3.EventTracker
import com.kingja.loadsir.callback.SuccessCallback
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.game.GameCenterTaskShow
import com.galviza.audiolive.common.dialog.BaseAppCompatDialogFragment
import com.galviza.audiolive.common.dialog.BaseGravityDialogFragment
import com.galviza.audiolive.common.dialog.CommonWebViewBottomSheetDialogFragment
import com.galviza.audiolive.common.dialog.GameLevelDialogFragment
import com.galviza.audiolive.common.loadsir.EmptyWhiteTextCallback
import com.galviza.audiolive.common.loadsir.ErrorWhiteTextCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.databinding.FragmentGameBottomBinding
import com.galviza.func.lantaren.ui.room.fragment.MelsaLorCenterItemsFragment
import com.galviza.func.lantaren.ui.room.viewmodel.MelsaLorBottomViewModel
import app.room.url.RoomBattleUrls
import event.MicEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import java.math.RoundingMode
import router.RouteNavigator
import app.util2.ImageLoader
import app.util2.RxBus

class GameBottomFragment : BaseGravityDialogFragment() {
    /**
     * Scoped to the host activity, so its LiveData keeps its values after this dialog is
     * destroyed.
     */
    private val viewModel by activityViewModels<MelsaLorBottomViewModel>()

    private val binding by lazy {
        FragmentGameBottomBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_game_bottom,
                null,
                false
            )
        )
    }
    /**
     * Null when there are no arguments; "" when the key is absent.
     */
    private val roomId by lazy {
        arguments?.getString("roomId", "")
    }
    private val roomSystemId by lazy {
        arguments?.getString("roomSystemId", "")
    }
    /**
     * False both when there are no arguments and when the key is absent.
     */
    private val autoShowMoneyBox by lazy {
        arguments?.getBoolean("auto_show_money_box") ?: false
    }
    /**
     * May be null; it is forwarded as "refer" to both routed dialogs.
     */
    private val refer by lazy {
        arguments?.getString("refer")
    }
    /**
     * Set on every resume and read on the next pause to time how long the page is visible.
     */
    private var pageStartTime: Long = 0
    private lateinit var tabTitles: Array<String>
    private lateinit var fragments: Array<Fragment>

    override fun getLayoutView(): View = binding.root

    override fun getTheme(): Int {
        return R.style.base_dialog_anim_style
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Width of one of three item columns, after 11dp side margins and 8dp spacing. At 1080px
        // and 3px per dp: (1080 - 66) / 3 - 24 = 314.
        val itemWidth =
            (ScreenUtils.getScreenWidth(FwApp.appContext) - (ScreenUtils.dipToPx(FwApp.appContext, 11) * 2)) / 3 - ScreenUtils.dipToPx(
                FwApp.appContext,
                8
            )
        // Keeps a 110:164 width-to-height ratio with integer division: 314 * 164 / 110 = 468.
        val viewPagerHeight = itemWidth * 164 / 110
        // Two item rows plus 2×5dp and a fixed 208dp. With the numbers above: 936 + 30 + 624 =
        // 1590px.
        binding.root.layoutParams.height = viewPagerHeight * 2 + ScreenUtils.dipToPx(context, 5) * 2 + ScreenUtils.dipToPx(context, 208)
        // The load page covers llContent, and onLoadStateChanged switches between its callbacks.
        registerLoadService(binding.llContent)
        initTab()
        // Re-lays out the content after the height change and the tab setup.
        binding.llContent.requestLayout()
        binding.ivGameRank.setOnClickListener {  // 巅峰榜
            if (FastClickChecker.isFastClick()) return@setOnClickListener

            // The rank page gets the query isRoom=1.
            val rankUrl = "${RoomBattleUrls.gameRankUrl}?isRoom=1"
            CommonWebViewBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("url", rankUrl)
                }
                hideClose = true
            }.show(childFragmentManager, null)

            ReportBuilder()
                .eventName("game_center_click")
                .actionParam("honor_list")
                .extra(roomSystemId)
                .extra1(roomId)
                .send(true)
        }
        binding.ivLevel.setOnClickListener { onGameLevelClick(this@GameBottomFragment, it) }
        binding.ivWallet.setOnClickListener {   // 钱包
            if (FastClickChecker.isFastClick()) return@setOnClickListener

            RouteNavigator.build("/wallet/WalletActivity").withString("label", "game_room")
                .navigation(context)
            ReportBuilder()
                .eventName("game_center_click")
                .actionParam("wallet")
                .extra(roomSystemId)
                .extra1(roomId)
                .send(true)
        }
        binding.taskGroup.setOnClickListener {
            clickTaskEntrance()
        }
        // Opens the money box right away when the caller asked for it, before any data is loaded.
        if (autoShowMoneyBox) {
            openMoneyBox()
        }
        viewModel.gameCenterInfoWithoutLoading()
        // Anything other than exactly three icons, including null, leaves the icons as they are.
        // Index 0 is level, 1 is wallet and 2 is rank. Only the level icon's notification flag
        // drives the ivUp dot.
        viewModel.gameCenterEntrance.observe(viewLifecycleOwner) { rp ->
            if (rp?.topIconList.isNullOrEmpty() || rp?.topIconList?.size != 3) return@observe
            rp!!.topIconList!!.apply {
                ImageLoader.load(binding.ivLevel, this[0].icon)
                ImageLoader.load(binding.ivWallet, this[1].icon)
                ImageLoader.load(binding.ivGameRank, this[2].icon)
                binding.ivUp.isVisible = this[0].notification
            }
        }
        // Uses the fragment itself as owner, unlike the other two observers, which use
        // viewLifecycleOwner.
        viewModel.gameCenterState.observe(this) { onLoadStateChanged(this, it) }
        viewModel.gameCenterTaskShow.observe(viewLifecycleOwner) {
            // The entrance shows if either flag is true. A null value hides it and the new-task
            // mark.
            binding.taskGroup.isVisible = it?.showGameCenterTask == true || it?.showNewBieBenefit == true
            binding.markNewTask.isVisible = it?.taskCanCollected == true
        }
        // Each MicEvent on the bus triggers a view-model refresh, delivered on the main thread.
        addDisposable(
            RxBus.instance
                .toFlowable(MicEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onRefreshRequested(it) }
        )
    }

    private fun onRefreshRequested(event: MicEvent) {
        viewModel.refreshOnMicEvent()
    }

    /**
     * Retry from the load page calls gameCenterInfo, while onViewCreated calls
     * gameCenterInfoWithoutLoading.
     */
    override fun onReload(view: View?) {
        super.onReload(view)
        viewModel.gameCenterInfo()
    }

    override fun onResume() {
        super.onResume()
        pageStartTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Milliseconds to seconds at two decimals with HALF_DOWN, so 12345 ms gives 12.34 (an
        // exact half rounds down).
        val durationSeconds = (System.currentTimeMillis() - pageStartTime)
            .toBigDecimal()
            .divide(1000.toBigDecimal(), 2, RoundingMode.HALF_DOWN)
        EventTracker.trackMap(
            "page_end", hashMapOf(
                "refer" to "MelsaLorPage",
                "label" to "chatroom",
                "duration_s" to durationSeconds
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted, not set, so the values apply on a later main-thread pass. State 0 puts the next
        // observer into the loading callback.
        viewModel.gameCenterState.postValue(0)
        viewModel.gameCenterEntrance.postValue(null)
        viewModel.gameCenterTaskShow.postValue(GameCenterTaskShow())
    }

    private fun getTabTitles(): Array<String> {
        return arrayOf(
            getString(R.string.user_game_title),
            getString(R.string.user_played_title)
        )
    }

    /**
     * Both pages are the same fragment class and differ only by the "type" argument, 1 or 2.
     */
    private fun getFragments(): Array<Fragment> {
        val gameCenterFragment = MelsaLorCenterItemsFragment().apply {
            arguments = Bundle().apply { putInt("type", 1) }
        }
        val favoriteFragment = MelsaLorCenterItemsFragment().apply {
            arguments = Bundle().apply { putInt("type", 2) }
        }
        return arrayOf(gameCenterFragment, favoriteFragment)
    }

    private fun initTab() {
        tabTitles = getTabTitles()
        fragments = getFragments()
        // Returns the prebuilt instances, in the same order as tabTitles.
        // FragmentStateAdapter(this) ties the pages to this fragment's child manager and
        // lifecycle.
        binding.vp.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        binding.tabLayout.bindViewPager(binding.vp, tabTitles)
    }

    private fun clickTaskEntrance() {
        // The newbie benefit takes precedence. The money box opens otherwise, including when no
        // task-show value exists yet.
        viewModel.gameCenterTaskShow.value?.takeIf {
            it.showNewBieBenefit
        }?.run {
            openNewBieBenefit()
            return
        }

        openMoneyBox()
    }

    /**
     * Shows the routed result only if it is a BaseAppCompatDialogFragment, tagged "money_box". Any
     * other result, or any Throwable, ends the call with nothing shown.
     */
    private fun openMoneyBox() {
        try {
            RouteNavigator.getInstance()
            RouteNavigator.build("/user/GameLuckyMoneyBoxDialog")
                .apply {
                    withString("refer", refer)
                }.navigation().apply {
                    if (this !is BaseAppCompatDialogFragment) return
                    this.show(this@GameBottomFragment.childFragmentManager, "money_box")
                }
        } catch (_: Throwable) {
        }
    }

    /**
     * Same flow as openMoneyBox, with the task dialog route and the tag "game_task".
     */
    private fun openNewBieBenefit() {
        try {
            RouteNavigator.getInstance()
            RouteNavigator.build("/user/GameCenterTaskDialogFragment")
                .apply {
                    withString("refer", refer)
                }.navigation().apply {
                    if (this !is BaseAppCompatDialogFragment) return
                    this.show(this@GameBottomFragment.childFragmentManager, "game_task")
                }
        } catch (_: Throwable) {
        }
    }

    companion object {
        /**
         * Static entry for the task click. It behaves the same as the taskGroup listener.
         */
        @JvmStatic
        fun onTaskEntranceClick(target: GameBottomFragment, v: View?) = target.clickTaskEntrance()

        /** The game level entry. */
        @JvmStatic
        fun onGameLevelClick(target: GameBottomFragment, v: View?) = with(target) {
            // Shares the fast-click throttle with the other icons. Clicking hides the ivUp dot
            // until the next entrance update.
            if (FastClickChecker.isFastClick()) return@with
            binding.ivUp.isVisible = false
            // The level dialog goes to the activity's fragment manager, not this dialog's child
            // manager. With no activity, nothing is shown but the report is still sent.
            activity?.apply {
                GameLevelDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("roomId", target.roomId)
                    }
                }.show(supportFragmentManager, "")
            }
            ReportBuilder()
                .eventName("game_center_click")
                .actionParam("game_level")
                .extra(roomSystemId)
                .extra1(roomId)
                .send(true)
        }

        /** Wallet icon click: runs the icon's click handler (route to the wallet and report). */
        @JvmStatic
        fun onWalletClick(fragment: GameBottomFragment, view: View?) {
            // Fires the ivWallet listener set in onViewCreated, so the throttle, routing and
            // report all apply.
            fragment.binding.ivWallet.callOnClick()
        }

        /** The game center load state: the load page and, once loaded, the three top icons. */
        @JvmStatic
        fun onLoadStateChanged(fragment: GameBottomFragment, state: Int?): Any {
            // 0 is loading, 1 is empty and 3 is error. Any other value, including 2 and null,
            // counts as success and shows the icons.
            when (state) {
                0 -> {
                    fragment.showCallBack(LoadingCallback::class.java)
                }
                1 -> {
                    fragment.showCallBack(EmptyWhiteTextCallback::class.java)
                }
                3 -> {
                    fragment.showCallBack(ErrorWhiteTextCallback::class.java)
                }
                else -> {
                    fragment.showCallBack(SuccessCallback::class.java)
                    fragment.binding.ivGameRank.isVisible = true
                    fragment.binding.ivLevel.isVisible = true
                    fragment.binding.ivWallet.isVisible = true
                }
            }
            // Always Unit; the Any return type adds nothing else.
            return Unit
        }

        /**
         * These read the lazy argument values, so the first read fixes them for the fragment's
         * life.
         */
        @JvmStatic
        fun readRoomSystemId(fragment: GameBottomFragment): String? = fragment.roomSystemId

        @JvmStatic
        fun readRoomId(fragment: GameBottomFragment): String? = fragment.roomId

        @JvmStatic
        fun readRefer(fragment: GameBottomFragment): String? = fragment.refer

        /**
         * Delegates to the private handler, which refreshes the view model whatever the event
         * holds.
         */
        @JvmStatic
        fun onRefreshRequested(fragment: GameBottomFragment, event: MicEvent): Any? = fragment.onRefreshRequested(event)
    }

}
