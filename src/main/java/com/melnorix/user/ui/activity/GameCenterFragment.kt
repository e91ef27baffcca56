/*
 * Hosts the game center page. On view creation it uses the lazily inflated binding, attaches the
 * banner, game pager and play-together child fragments, starts loads through two activity-scoped
 * view models and subscribes to RxBus events. LiveData results flow into onGameCenterLoaded,
 * onLoadStatusChanged, onTaskShowChanged and onLevelRewardLoaded. These switch the load-state
 * page, fill the recommend pager and toggle the top icons, the task entrance and the red point. A
 * Timer advances the recommend pager every two seconds while the page is resumed and shown, and
 * stopLoop cancels it on pause or hide. The companion object gives static entry points that
 * forward to the private handlers with an explicit target fragment.
 */
package com.melnorix.user.ui.activity

import common.FastClickChecker
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.audiolive.common.utils.runWithCheck
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.callback.Callback
import com.google.android.material.tabs.TabLayout
import androidx.lifecycle.ViewModelProvider
import com.melnorix.user.net.model.rp.GameCenterRp
import com.galviza.audiolive.common.network.Rp.GameLevelRewardRp
import com.galviza.audiolive.common.data.game.GameCenterTaskShow
import com.soldaren.melnorix.R
import com.netease.tech.uibus.UIBusService
import com.netease.tech.uibus.UIRouter
import com.melnorix.user.adapter.GameRecommendAdapter
import com.melnorix.user.databinding.ActivityGameCenterBinding
import com.melnorix.user.net.model.rp.GameRecommendListItemRp
import com.melnorix.user.transformer.RecommendGameGalleryTransformer
import com.melnorix.user.ui.GameCenterGamePagerFragment
import com.melnorix.user.ui.GameCenterPlayTogetherFragment
import com.melnorix.user.ui.game.GameCenterTaskDialogFragment
import com.melnorix.user.ui.game.GameLuckyMoneyBoxDialog
import com.melnorix.user.viewmodel.GameCenterTaskViewModel
import com.melnorix.user.viewmodel.GameCenterViewModel
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.dialog.GameLevelDialogFragment
import com.galviza.audiolive.common.fragment.SimpleBannerWidget
import com.galviza.audiolive.common.loadsir.EmptyWhiteTextCallback
import com.galviza.audiolive.common.loadsir.ErrorWhiteTextCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.network.Rp.SimpleBannerItemRp
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.RoomEventListener
import com.galviza.audiolive.common.utils.BitmapSampler
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.utils.UriUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import router.RouteNavigator
import util.DensityUtil
import app.analytics3.EventTracker
import app.util2.ImageLoader
import app.util2.RxBus
import java.math.RoundingMode
import java.util.Timer
import java.util.TimerTask
import event.ConfigHolderEvent

/**
 * The binding is held as a lazy property for the fragment's whole life, so onCreateView returns
 * the same view tree each time it runs, and the companion accessors reach that same instance.
 */
class GameCenterFragment : SmartBaseFragment() {
    /**
     * Each helper takes the fragment as an explicit target and mostly forwards to its private
     * members, which the companion can call because it is nested in the class.
     */
    companion object {
        /** The game honour ranking, hosted by the empty holder activity. */
        const val RANK_PAGE_URI =
            "melnorix://user/user/EmptyHolderActivity?routerStr=/app/TotalRankFragment&statusBar=false&refer=game_center"

        /** The view model of the game center is built by the default factory. */
        @JvmStatic
        fun createViewModelFactory(): Any? = ViewModelProvider.NewInstanceFactory()

        /**
         * Builds a separate banner with the same refer argument that the simpleBannerWidget
         * property sets; nothing here adds it to a fragment manager.
         */
        @JvmStatic
        fun createSimpleBannerWidget(): SimpleBannerWidget = SimpleBannerWidget().apply {
            arguments = Bundle().apply { putString("refer", "gamecenter_topbanner") }
        }

        /** Game tab page for the game module's test host; [refer] is the entry the page reports. */
        @JvmStatic
        fun newInstance(refer: String?, tabName: String?): GameCenterFragment =
            GameCenterFragment().apply { setRefer(refer) }

        /** Sets the text of a tab of the game tabs to its title. */
        @JvmStatic
        fun setTabText(titles: Array<String>, tab: TabLayout.Tab, position: Int) {
            // getOrNull leaves the tab text null instead of throwing when position is past the
            // end, e.g. position 3 with three titles.
            tab.text = titles.getOrNull(position)
        }

        @JvmStatic
        fun handleViewClick(v: View?) {
        }

        /**
         * Both this and lazyInit return the lazy binding: the first call of either inflates it,
         * and later calls return the same instance.
         */
        @JvmStatic
        fun inflateBinding(target: GameCenterFragment): ActivityGameCenterBinding = target.binding

        @JvmStatic
        fun lazyInit(target: GameCenterFragment): ActivityGameCenterBinding = target.binding

        /**
         * These invokers call the callback with value and return its result unchanged, with no
         * checks of their own.
         */
        @JvmStatic
        fun invokeFunctionCallback(callback: GameCenterValueCallback, value: Any?): Any? = callback.invoke(value)

        @JvmStatic
        fun invokeInitCallback(callback: GameCenterResultCallback, value: Any?): Any? = callback.invoke(value)

        @JvmStatic
        fun invokeViewCallback(callback: GameCenterResultCallback, value: Any?): Any? = callback.invoke(value)

        @JvmStatic
        fun invokeTaskCallback(callback: Function1<Any?, Any?>, value: Any?): Any? = callback.invoke(value)

        /** Shows the load-state page [cls] (loading, empty, error or content). */
        @JvmStatic
        fun notifyCallBack(target: GameCenterFragment, cls: Class<*>) {
            // A cast of a generic Class does no runtime check, so cls must really be a Callback
            // subtype.
            @Suppress("UNCHECKED_CAST")
            target.showCallBack(cls as Class<out Callback>)
        }

        @JvmStatic
        fun onFragmentClassChanged(target: GameCenterFragment, cls: Class<*>) = notifyCallBack(target, cls)

        @JvmStatic
        fun onGameCenterLoaded(target: GameCenterFragment?, rp: GameCenterRp?) {
            // A null target makes this a no-op, and the private handler ignores a null rp.
            target?.onGameCenterLoaded(rp)
        }

        @JvmStatic
        fun onGameLevelClick(target: GameCenterFragment, v: View) = target.onGameLevelClick(v)

        /** A gift message is played by the gift player once it is attached. */
        @JvmStatic
        fun onGiftMessage(target: GameCenterFragment, event: Any?): Any? {
            // Events that are not ConfigHolderEvent, or that carry a null config, stop here and
            // return Unit.
            val message = (event as? ConfigHolderEvent)?.config ?: return Unit
            // The "gift" fragment is only attached by onGameCenterLoaded after the first non-null
            // response, so earlier messages are dropped, not queued.
            if (target.childFragmentManager.findFragmentByTag("gift") != null) {
                target.giftService.commonNotifyMsg(message)
            }
            return Unit
        }

        /** A game state change (the turntable) reloads the task entrance. */
        @JvmStatic
        fun onGiftStateChanged(target: GameCenterFragment, event: Any?) {
            // Unlike the GameStatusEvent subscription in onViewCreated, this does not look at the
            // game type: any call reloads the task state.
            target.gameTaskViewModel.gameCenterTaskStatue()
        }

        @JvmStatic
        fun onTurntableRefresh(target: GameCenterFragment, event: Any?) {
            target.gameTaskViewModel.gameCenterTaskStatue()
        }

        @JvmStatic
        fun onLevelRewardLoaded(target: GameCenterFragment, rp: GameLevelRewardRp?) = target.onLevelRewardLoaded(rp)

        @JvmStatic
        fun onLoadStatusChanged(target: GameCenterFragment, state: Int?): Any? {
            // Returns Unit so callers typed on Any? always get a non-null result.
            target.onLoadStatusChanged(state)
            return Unit
        }

        @JvmStatic
        fun onValueChanged(target: GameCenterFragment, state: Int?) = target.onLoadStatusChanged(state)

        /** A request to open the money box (from the room bullet) opens it. */
        @JvmStatic
        fun onMoneyBoxRequested(target: GameCenterFragment, event: Any?): Any? {
            // Uses refer "bullet", as the OpenMoneyBoxEvent subscriber does; openMoneyBox returns
            // early while the fragment is not visible.
            target.openMoneyBox("bullet")
            return Unit
        }

        /** The refer of the page is taken from the event that opens it. */
        @JvmStatic
        fun onReferRequested(target: GameCenterFragment, event: Any?): Any? {
            // The event is not read: this reloads the game center info without the loading page
            // and reloads the task state.
            target.referAllData()
            return Unit
        }

        /**
         * Passes the fragment to runWithCheck along with the action, the same way the task group
         * click listener in initView does.
         */
        @JvmStatic
        fun onNewTaskClicked(target: GameCenterFragment) = runWithCheck({ target.clickTaskEntrance() }, target)

        @JvmStatic
        fun onRecommendItemAction(target: GameCenterFragment, item: GameRecommendListItemRp) =
            target.onRecommendItemClick(item, 0)

        @JvmStatic
        fun onRecommendItemClick(target: GameCenterFragment, item: GameRecommendListItemRp, position: Int?): Any? {
            // A null position falls back to 0.
            target.onRecommendItemClick(item, position ?: 0)
            return Unit
        }

        @JvmStatic
        fun onTaskShowChanged(target: GameCenterFragment, show: GameCenterTaskShow) = target.onTaskShowChanged(show)

        /**
         * Used as both the first delay and the period of the recommend auto-scroll timer, in
         * milliseconds.
         */
        private const val AUTO_LOOP_DELAY = 2000L
    }

    private val binding by lazy {
        ActivityGameCenterBinding.inflate(layoutInflater)
    }
    /**
     * activityViewModels scopes both view models to the host activity, so other fragments of that
     * activity share their LiveData and loads.
     */
    private val viewModel by activityViewModels<GameCenterViewModel>()

    private val gameTaskViewModel by activityViewModels<GameCenterTaskViewModel>()

    /**
     * The click callback is built once with this fragment and index 0; the adapter is set on
     * recGameVp only when the first non-empty recommend list arrives.
     */
    private val gameRecommendAdapter by lazy {
        GameRecommendAdapter().apply {
            onClick = GameRecommendCallback(this@GameCenterFragment, 0)
        }
    }

    /**
     * Reuses a banner already present under the "banner" tag, such as one restored after
     * recreation, and otherwise creates one. It is first read in initView, which adds it only when
     * it is not yet added.
     */
    private val simpleBannerWidget by lazy {
        childFragmentManager.findFragmentByTag("banner") as? SimpleBannerWidget ?: SimpleBannerWidget()
            .apply {
                arguments = Bundle().apply {
                    putString("refer", "gamecenter_topbanner")
                }
            }
    }

    /**
     * Set in startAutoLoop and cleared in stopLoop, so a non-null value means the auto-scroll is
     * scheduled.
     */
    private var timer: Timer? = null

    /**
     * Comes from setRefer or from the "refer" argument, and is sent as the label of the page_end
     * event.
     */
    private var refer: String? = null

    /**
     * Built when the fragment is constructed, so the same instance is both added under the "gift"
     * tag and used through giftService. The cast throws at construction if the routed fragment
     * does not implement RoomEventListener.
     */
    private val giftPlayerFragment: Fragment = giftPlayerFragment()
    private val giftService: RoomEventListener = giftPlayerFragment as RoomEventListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A value already given through setRefer wins over the argument; an empty string counts as
        // unset.
        if (refer.isNullOrEmpty()) {
            refer = arguments?.getString("refer")
        }
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser)
        if (isVisibleToUser) {
            // Marks when the page became visible; the hidden branch measures the duration from it.
            pageStartTime = System.currentTimeMillis()
        } else {
            val endTime = HashMap<String, Any?>()
            endTime["refer"] = "GameCenterPage"
            // Milliseconds become seconds with two decimals. For example, 12345 ms gives 12.34,
            // because HALF_DOWN rounds an exact half down, while 12346 ms gives 12.35.
            endTime["duration_s"] =
                (System.currentTimeMillis() - pageStartTime).toBigDecimal()
                    .divide(1000.toBigDecimal(), 2, RoundingMode.HALF_DOWN)
            endTime["label"] = refer

            EventTracker.trackMap("page_end", endTime)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the root of the lazy binding, so a recreated view reuses the same view tree and
        // its state.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load service must wrap the coordinator before initData runs, because loading-state
        // observers call showCallBack on it.
        registerLoadService(binding.coordinator)
        initView()

        initData()


        // Refresh events reload without switching to the loading page.
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(GameCenterRefreshEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.loadGameCenterInfoWithoutLoading() }
        )
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(OpenMoneyBoxEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { openMoneyBox("bullet") }
        )
        // Only the turntable game type reloads the task state; other game status events are
        // ignored.
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(GameStatusEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if ("game_turntable" == event.gameType) {
                        gameTaskViewModel.gameCenterTaskStatue()
                    }
                }
        )

        binding.root.let { root ->
            val options = BitmapFactory.Options().apply {
                // An inSampleSize above 1 makes BitmapFactory decode at 1/n of each dimension,
                // which keeps a large background from being decoded at full size.
                inSampleSize = BitmapSampler.calculateInSampleSize(1, root, R.drawable.bg_game_center)
            }
            val bitmap = BitmapFactory.decodeResource(root.context.resources, R.drawable.bg_game_center, options)
            // The background is decoded again each time the view is created and set directly on
            // the root.
            root.background = BitmapDrawable(root.context.resources, bitmap)
        }
    }


    private fun initRecommendGames() {
        //初始化游戏推荐组件
        binding.vpParent.visibility = View.GONE
        // The recommend pager starts hidden with the empty view shown. startAutoLoop does nothing
        // while the pager is hidden, until updateRecommendGames gets a non-empty list.
        binding.clRecommondEmpty.visibility = View.VISIBLE
    }

    private fun initView() {
        // isAdded keeps a banner that was already added or restored from being added a second
        // time.
        if (!simpleBannerWidget.isAdded) {
            childFragmentManager.beginTransaction()
                .add(binding.bannerHolder.id, simpleBannerWidget, "banner")
                .commit()
        }

        // The tag lookups keep child fragments restored by the fragment manager from being added
        // again after recreation.
        if (childFragmentManager.findFragmentByTag("gamePage") == null) {
            childFragmentManager.beginTransaction()
                .add(binding.gameHolder.id, GameCenterGamePagerFragment(), "gamePage")
                .commit()
        }
        if (childFragmentManager.findFragmentByTag("gamePlayTogether") == null) {
            childFragmentManager.beginTransaction()
                .add(
                    binding.flPlayTogether.id,
                    GameCenterPlayTogetherFragment(),
                    "gamePlayTogether"
                )
                .commit()
        }
        initRecommendGames()
        binding.taskGroup.setOnClickListener {
            runWithCheck({ clickTaskEntrance() }, this)
        }
        binding.llRanking.setOnClickListener { onRankingClick(it) }
        binding.llLevel.setOnClickListener { onGameLevelClick(it) }
    }

    private fun initData() {
        // Three loads start at once. Their results arrive through the observers below, which are
        // bound to viewLifecycleOwner so they stop when the view is destroyed.
        viewModel.loadGameCenterInfo()
        viewModel.loadGameLevelReward()
        gameTaskViewModel.gameCenterTaskStatue()
        viewModel.titleBarHeight.observe(viewLifecycleOwner) { titleHeight ->
            try {
                // A height of zero or less, or one equal to the current height, leaves the title
                // bar untouched.
                if (titleHeight > 0 && titleHeight != binding.titleBar.height) {
                    binding.titleBar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        height = titleHeight
                    }
                }
            } catch (e: Exception) {
            }
        }
        viewModel.gameCenterInfo.observe(viewLifecycleOwner) { rp -> onGameCenterLoaded(rp) }
        viewModel.loadingState.observe(viewLifecycleOwner) { state -> onLoadStatusChanged(state) }
        // A null task state is skipped.
        gameTaskViewModel.taskShowLiveData.observe(viewLifecycleOwner) { show -> show?.let { onTaskShowChanged(it) } }
        viewModel.gameLevelReward.observe(viewLifecycleOwner) { rp -> onLevelRewardLoaded(rp) }
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(ConfigHolderEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    val message = event?.config ?: return@subscribe
                    // Config messages reach the gift player only once it has been attached under
                    // the "gift" tag.
                    if (childFragmentManager.findFragmentByTag("gift") != null) {
                        giftService.commonNotifyMsg(message)
                    }
                }
        )
        addDisposable(
            RxBus.Holder.INSTANCE.toFlowable(GameRewardReceivedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    if (event.received) {
                        binding.ivRedPoint.visibility = View.GONE
                    }
                }
        )
    }


    private fun onGameCenterLoaded(rp: GameCenterRp?) {
            // A null response leaves every view as it is.
            if (rp != null) {
                updateRecommendGames(rp.recommendGameList)
                // A null or empty banner list is replaced by one default item, so the banner
                // always gets a non-empty list.
                val bannerList = if (!rp.bannerList.isNullOrEmpty()) rp.bannerList else listOf(SimpleBannerItemRp())
                simpleBannerWidget.refreshData(bannerList)
                // The gift player is attached once, after the first non-null response.
                // commitAllowingStateLoss lets the commit run even after state has been saved.
                if (childFragmentManager.findFragmentByTag("gift") == null) {
                    childFragmentManager.beginTransaction()
                        .replace(R.id.gift_player, giftPlayerFragment, "gift")
                        .commitAllowingStateLoss()
                }
                // The top icons need exactly three entries: entry 0 gives the level icon and its
                // notification flag, and entry 2 gives the rank icon. Any other size hides the
                // level and ranking entries and the up mark.
                if (!rp.topIconList.isNullOrEmpty() && rp.topIconList.size == 3) {
                    ImageLoader.load(binding.ivLevel, rp.topIconList[0].icon)
                    ImageLoader.load(binding.ivGameRank, rp.topIconList[2].icon)
                    binding.ivUp.visibility = if (rp.topIconList[0].notification) View.VISIBLE else View.GONE
                    binding.llLevel.visibility = View.VISIBLE
                    binding.llRanking.visibility = View.VISIBLE
                } else {
                    binding.ivUp.visibility = View.GONE
                    binding.llLevel.visibility = View.GONE
                    binding.llRanking.visibility = View.GONE
                }
            }
        }

    private fun onLoadStatusChanged(state: Int?) {
            // 0 shows loading, 1 empty and 3 error. Null, 2 and any other value show the content.
            when (state) {
                0 -> showCallBack(LoadingCallback::class.java)
                1 -> showCallBack(EmptyWhiteTextCallback::class.java)
                3 -> showCallBack(ErrorWhiteTextCallback::class.java)
                else -> showCallBack(SuccessCallback::class.java)
            }
        }

    private fun onTaskShowChanged(show: GameCenterTaskShow) {
            // The entrance shows when either the task or the newbie benefit is to be shown.
            binding.taskGroup.visibility =
                if (show.showGameCenterTask || show.showNewBieBenefit) View.VISIBLE else View.GONE
            binding.markNewTask.visibility = if (show.taskCanCollected) View.VISIBLE else View.GONE
            // One update can open both dialogs; each one returns early when the fragment is not
            // visible.
            if (show.openNewBieBenefit) {
                openNewBieBenefit()
            }
            if (show.openMoneyBox) {
                openMoneyBox("game_center")
            }
        }

    private fun onLevelRewardLoaded(rp: GameLevelRewardRp?) {
            if (rp != null) {
                // The red point shows only when yesterday's reward status is 0; a null
                // yesterdayReward hides it.
                binding.ivRedPoint.visibility =
                    if (rp.yesterdayReward?.status == 0) View.VISIBLE else View.GONE
            }
        }

    private fun onGameLevelClick(v: View) {
            if (FastClickChecker.isFastClick()) {
                return
            }
            // Opening the level dialog clears the up mark that the level icon's notification flag
            // turned on.
            binding.ivUp.visibility = View.GONE
            //游戏等级
            GameLevelDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("roomId", "")
                }
            }.show(childFragmentManager, "")
            ReportBuilder().eventName("game_center_click").actionParam("game_level").send(true)
        }

    private fun onRankingClick(v: View) {
            if (FastClickChecker.isFastClick()) {
                return
            }
            // If no router service is found, nothing opens, but the click is still reported.
            val router: UIRouter? = ServiceLocator.getService(UIBusService::class.java)
            router?.openUri(RANK_PAGE_URI, null)
            ReportBuilder().eventName("game_center_click").actionParam("honor_list").send(true)
        }

    private fun onRecommendItemClick(item: GameRecommendListItemRp, position: Int) {
                // No report is sent for an item without a full-screen link, but the game is still
                // opened below.
                item.fullScreenLink?.let { fullScreenLink ->
                    val params = UriUtils.parseParams(Uri.parse(fullScreenLink))
                    val builder = ReportBuilder().eventName("game_center_click").actionParam("recommend")
                    // The reported item id is the accessKey parameter when type is "1", and the
                    // gameId parameter otherwise.
                    if (TextUtils.equals(params["type"], "1")) {
                        builder.itemId(params["accessKey"])
                    } else {
                        builder.itemId(params["gameId"])
                    }
                    builder.send(true)
                }
                // The open goes through runThrottled with this fragment and a 1000 ms window; the
                // empty string and false are passed as they stand.
                runThrottled(this@GameCenterFragment, 1000L) {
                    viewModel.openGame(item.fullScreenLink, "", false)
                }
            }

    private fun clickTaskEntrance() {
        // A missing task state counts as no newbie benefit, so the money box opens instead.
        val subStatus = gameTaskViewModel.taskShowLiveData.value?.showNewBieBenefit ?: false
        if (subStatus) {
            openNewBieBenefit()
        } else {
            openMoneyBox("game_center")
        }
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming shown reloads the data and restarts the loop; becoming hidden only stops the
        // loop.
        if (!hidden) {
            referAllData()
            startAutoLoop()
        } else {
            stopLoop()
        }
    }

    override fun onPause() {
        super.onPause()
        stopLoop()
    }

    override fun onReload(v: View?) {
        super.onReload(v)
        // Reloading from the error page repeats the info and level-reward loads but not the task
        // state load.
        viewModel.loadGameCenterInfo()
        viewModel.loadGameLevelReward()
    }

    override fun onResume() {
        super.onResume()
        startAutoLoop()
    }

    /**
     * 刷新所有数据
     */
    private fun referAllData() {
        viewModel.loadGameCenterInfoWithoutLoading()
        gameTaskViewModel.gameCenterTaskStatue()
    }

    /**
     * 游戏推荐自动轮播
     */
    private fun startAutoLoop() {
        // At most one timer runs: a call while one is already scheduled returns.
        if (timer != null) {
            return
        }
        // No timer is started while the recommend pager is hidden; updateRecommendGames calls this
        // again once it has data.
        if (binding.vpParent.visibility!= View.VISIBLE){
            return
        }
        timer = Timer("vpScroll").also {
            it.schedule(object : TimerTask() {
                override fun run() {
                    runCatching {
                        // run executes on the timer thread. It only reads visibility here and
                        // posts the page change to the pager's UI thread.
                        if (binding.vpParent.visibility != View.VISIBLE) {
                            return
                        }
                        binding.recGameVp.post {
                            // Moves forward one page and stops at the last one without wrapping.
                            // With 5 items, nothing happens from index 4.
                            if (binding.recGameVp.currentItem + 1 < (binding.recGameVp.adapter?.itemCount ?: 0)) {
                                binding.recGameVp.setCurrentItem(binding.recGameVp.currentItem + 1, true)
                            }
                        }
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
            }, AUTO_LOOP_DELAY, AUTO_LOOP_DELAY)
        }
    }

    private fun stopLoop() {
        // cancel stops future runs, but a page change that was already posted to the pager can
        // still happen.
        timer?.cancel()
        timer = null
    }

    private fun updateRecommendGames(data: List<GameRecommendListItemRp>?) {
        if (data.isNullOrEmpty()) {
            binding.vpParent.visibility = View.GONE
            binding.clRecommondEmpty.visibility = View.VISIBLE
        } else {
            binding.vpParent.visibility = View.VISIBLE
            binding.clRecommondEmpty.visibility = View.GONE
            binding.recGameVp.updateLayoutParams<ConstraintLayout.LayoutParams> {
                val hPadding = DensityUtil.dp2px(6)
                // The width fits about 3.4 cards into the screen width minus four 6dp gaps. If
                // dp2px(6) is 18 px on a 1080 px screen, that gives (1080 - 72) / 3.4 = 296 px
                // wide and 296 * 1.29 = 381 px high.
                width = ((ScreenUtils.getScreenWidth(binding.flRecommend.context) - hPadding * 4) / 3.4).toInt()
                height = (width * 1.29).toInt()
            }

            if (binding.recGameVp.adapter == null) {
                binding.recGameVp.adapter = gameRecommendAdapter
            }
            gameRecommendAdapter.submitList(data)
            // Jumps to index 2 only when the pager is still at index 0, so later updates keep the
            // page the user is on.
            if (binding.recGameVp.currentItem == 0) {
                binding.recGameVp.currentItem = 2
            }
            // Keeps up to three pages on each side of the current one laid out, which gives the
            // gallery transformer neighbours to draw.
            binding.recGameVp.offscreenPageLimit = 3

            binding.recGameVp.setPageTransformer(RecommendGameGalleryTransformer())
            // The pager is visible now, so the loop can start; it does nothing if a timer already
            // runs.
            startAutoLoop()
        }
    }

    private fun giftPlayerFragment(): Fragment {
        // Routed with source "groupChat". The cast throws if navigation returns anything other
        // than a Fragment, null included.
        return RouteNavigator.getInstance().build("/gift_func/GiftPlayerFragment")
            .withString("giftPlaySource", "groupChat")
            .navigation() as Fragment
    }

    private fun openMoneyBox(refer: String) {
        // Requests while the fragment is not visible are dropped, not deferred.
        if (!isVisible) {
            return
        }
        // runCatching keeps a failing show, such as one after the state is saved, from crashing
        // the page; the error is only printed.
        runCatching {
            GameLuckyMoneyBoxDialog().apply {
                arguments = Bundle().apply {
                    putString("refer", refer)
                }
            }.show(childFragmentManager, "LuckyMoneyBox")
        }
            .onFailure {
                it.printStackTrace()
            }
    }

    private fun openNewBieBenefit() {
        if (!isVisible) {
            return
        }
        // Unlike openMoneyBox, failures here are caught and dropped without printing.
        runCatching {
            GameCenterTaskDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("refer", "game_center")
                }
            }.show(childFragmentManager, "game_task")
        }
            .onFailure { }
    }

    /**
     * A value set before onCreate is kept there unless it is null or empty; after that, it only
     * changes the page_end label.
     */
    fun setRefer(refer: String?) {
        this.refer = refer
    }

}
