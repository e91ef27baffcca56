/*
 * Hosts a web-based Ludo game in a fragment. The game layout is kept in GameSessionHolder, so a
 * later fragment for the same room, game and settlement type can reattach it instead of loading it
 * again. onCreate reads the arguments and refreshes the game list in the background, and
 * onCreateView returns an empty container. onViewCreated moves the cached layout into that
 * container, installs the JS bridge and starts the game bundle unless the holder is already ready.
 * If that start fails, UrlEvent posts drive handleGameEvent to retry, while RxBus events and
 * lifecycle callbacks become JavaScript calls or holder updates.
 */
package com.galviza.game

import com.galviza.audiolive.common.report.ReportBuilder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import callback.GameCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.soldaren.melnorix.R
import com.netease.plugin.webcontainer.service.WebViewWrapperService
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.common.webview.GameWebView
import com.galviza.framework.base.FwApp
import com.galviza.game.databinding.FragmentGameBinding
import com.galviza.game.databinding.FragmentLudoBinding
import com.galviza.melnorix.bundle.game.api.GameBundleManagerService
import event.LongValueEvent
import event.QueueEvent
import event.RefreshEvent
import event.UrlEvent
import event.UserAccountEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import java.lang.reflect.Method
import org.spark.apkplug.service.AsyncEventListener
import app.util2.RxBus
import app.webview.FullscreenChromeClient
import app.webview.WebResourceClient

@Route(path = "/game/LudoFragment")
class LudoFragment : SmartBaseFragment(),
    WebResourceClient.PageLoadingListener, GameCallback {

    /**
     * Resolved through ARouter on first use and may be null, so every use is a safe call; with no
     * service the game bundle is never started or stopped.
     */
    private val gameBundleManagerService by lazy { lookupGameBundleManagerService() }
    /**
     * Resolved through ServiceLocator on first use; when null, the JS bridge is neither installed
     * nor uninstalled.
     */
    private val webViewWrapperService by lazy { lookupWebViewWrapperService() }
    /**
     * The first read must come after onCreate, because inflateBinding keys the cache on
     * roomSystemId, gameId and gameSettlementType; in this class that first read is in
     * onViewCreated.
     */
    private val binding by lazy { inflateBinding(this) }
    /**
     * Empty host whose root receives the cached game layout; unlike binding, it is inflated from
     * this fragment's own layoutInflater and belongs to this fragment only.
     */
    private val containerBinding by lazy { inflateContainerBinding(this) }

    /**
     * Set from the arguments in onCreate with a default of -1, so it stays null only when there
     * are no arguments; null is passed on as -1.
     */
    private var roomSystemId: Long? = null
    private var gameId: String? = null
    private var isRoomOwner = false
    private var gameSettlementType: String? = null
    private var refer: String? = null
    /**
     * Stays true until a retried start in handleGameEvent succeeds; after that, later UrlEvents
     * are ignored.
     */
    private var retry = true
    /**
     * Starts true, so the first onResume also sends appShowNotify; a pause and resume with no stop
     * in between sends nothing.
     */
    private var isStop = true


    // 划重点 我们会在Fragment生命周期结束仍然保留binding，便于复用提升响应速度。
    companion object {
        /** The game bundle manager (the screen's first lazy value), for the shared supplier. */
        @JvmStatic
        fun supplyDefault(): Any? = lookupGameBundleManagerService()


        private const val TAG = "LudoFragment"

        private const val ARG_ROOM_ID = "ARG_ROOM_ID"
        private const val ARG_IS_OWNER = "ARG_IS_OWNER"

        /**
         * Puts the room id, owner flag and settlement type into the arguments that onCreate reads;
         * gameId and gameRefer are not set here, so onCreate leaves them null unless those keys
         * are added to the arguments.
         */
        @JvmStatic
        fun newInstance(
            roomSystemId: Long,
            isRoomOwner: Boolean,
            gameSettlementType: String?
        ): LudoFragment {
            val fragment = LudoFragment()
            val args = Bundle()
            args.putLong(ARG_ROOM_ID, roomSystemId)
            args.putBoolean(ARG_IS_OWNER, isRoomOwner)
            args.putString("gameSettlementType", gameSettlementType)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun inflateContainerBinding(self: LudoFragment) =
            FragmentGameBinding.inflate(self.layoutInflater)

        //获取GameBundle管理模块插件。不要直接使用此方法，麻烦使用gameBundleManagerService
        @JvmStatic
        fun lookupGameBundleManagerService(): GameBundleManagerService? {
            // Looks up the service by its interface class; the result may be null.
            return ARouter.getInstance().navigation(
                GameBundleManagerService::class.java
            )
        }

        /**
         * Returns the holder's layout when room id, gameId and settlement type all equal the
         * cached keys. Otherwise it stores the new keys, clears ready and joinUsers, inflates and
         * configures a fresh layout and subscribes it to RxBus. Example: room 42 and game "a" are
         * cached with type "x", and type changes to null; the keys differ, so a new layout is
         * built and ready is false.
         */
        @JvmStatic
        fun inflateBinding(self: LudoFragment): FragmentLudoBinding {
            val roomId = self.roomSystemId
            val gameId = self.gameId
            val gameSettlementType = self.gameSettlementType

            // The comparisons use ==, so two nulls match: a fragment with no gameId reuses a
            // layout cached with no gameId.
            if (GameSessionHolder.ludoBinding == null
                || !(roomId == GameSessionHolder.roomId && gameId == GameSessionHolder.roomKey && gameSettlementType == GameSessionHolder.gameToken)
            ) {
                GameSessionHolder.roomId = roomId
                GameSessionHolder.roomKey = gameId
                GameSessionHolder.gameToken = gameSettlementType
                // Clearing ready makes onViewCreated start the game bundle in the new WebView.
                GameSessionHolder.ready = false
                GameSessionHolder.joinUsers = null
            } else {
                // Reuse path: no new subscriptions are made, because the existing ones read
                // GameSessionHolder.ludoBinding when each event arrives and so follow the current
                // layout.
                GameSessionHolder.run {
                    updateJoinUsers(joinUsers)
                    return ludoBinding!!
                }
            }

            // Inflated with the app-wide context and no parent, so the view is not tied to the
            // fragment that first built it and can move between containers.
            val rootView = LayoutInflater.from(FwApp.context)
                .inflate(R.layout.fragment_ludo, null, false)
            val rootView2: View = rootView
            // If any of the three views is missing, an exception naming its resource is thrown;
            // the holder then keeps the new keys but no binding.
            val gameLayer =
                ViewBindings.findChildViewById<View>(rootView2, R.id.game_layer) as FrameLayout?
            if (gameLayer != null) {
                val gameWebview =
                    ViewBindings.findChildViewById<View>(rootView2, R.id.game_webview) as GameWebView?
                if (gameWebview != null) {
                    val progressBar =
                        ViewBindings.findChildViewById<View>(rootView2, R.id.progress_bar) as ProgressBar?
                    if (progressBar != null) {
                        GameSessionHolder.ludoBinding = FragmentLudoBinding(
                            rootView as ConstraintLayout,
                            gameLayer,
                            gameWebview, progressBar
                        )
                        // delayInit runs about 500 ms later through the holder, so it acts on
                        // whatever binding the holder has at that moment.
                        gameWebview.postDelayed({
                            GameSessionHolder.ludoBinding?.gameWebview?.delayInit()
                        }, 500L)
                    } else {
                        val resourceName =
                            rootView2.resources.getResourceName(R.id.progress_bar)
                        throw NullPointerException("Missing required view with ID: $resourceName")
                    }
                } else {
                    val resourceName = rootView2.resources.getResourceName(R.id.game_webview)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
            } else {
                val resourceName = rootView2.resources.getResourceName(R.id.game_layer)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            // Color 0 is fully transparent ARGB; together with alpha 0 on the background, the
            // layers below show through the WebView.
            GameSessionHolder.ludoBinding?.gameWebview?.setBackgroundColor(0)
            GameSessionHolder.ludoBinding?.gameWebview?.background?.alpha = 0
            //下面三个接口很重要
            GameSessionHolder.ludoBinding?.gameWebview?.settings?.allowUniversalAccessFromFileURLs = false
            // With these settings, pages loaded from file URLs may read other file URLs but not
            // content from other origins.
            GameSessionHolder.ludoBinding?.gameWebview?.settings?.allowFileAccess = true
            GameSessionHolder.ludoBinding?.gameWebview?.settings?.allowFileAccessFromFileURLs = true
            GameSessionHolder.ludoBinding?.gameWebview?.setGameListener(GameSessionHolder)

            // Each LongValueEvent value is passed to the page's onListenBackView through a
            // javascript: URL on the main thread.
            RxBus.getDefault().toFlowable(LongValueEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    GameSessionHolder.ludoBinding?.gameWebview?.loadUrl("javascript:onListenBackView(${it.value})")
                }.run {
                    // The subscription is stored in the holder, so its lifetime follows the cached
                    // layout, not this fragment.
                    GameSessionHolder.addSubscription(this)
                }

            RxBus.getDefault().toFlowable(UserAccountEvent::class.java).observeOn(
                AndroidSchedulers.mainThread()
            )
                .subscribe {
                    // Every account event sends the same fixed arguments; no data is taken from
                    // the event.
                    GameSessionHolder.notifyUserUpdate(
                        "-1",
                        "false",
                        "false",
                        ""
                    )
                }.run {
                    GameSessionHolder.addSubscription(this)

                }

            // A join sends the user id, "true", "false" and the seat; an exit sends "false",
            // "false". Any other event sends fixed arguments, with isTop as the second value and
            // the retrieveTargetActivity result choosing the third. Flags are passed as the
            // strings "true" and "false".
            RxBus.getDefault().toFlowable(QueueEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { queueEvent: QueueEvent ->
                    if (queueEvent.isJoin) {
                        GameSessionHolder.notifyUserUpdate(
                            queueEvent.userId, "true", "false",
                            queueEvent.seatNum
                        )
                    } else {
                        if (queueEvent.isExit) {
                            GameSessionHolder.notifyUserUpdate(
                                queueEvent.userId,
                                "false",
                                "false",
                                queueEvent.seatNum
                            )
                        } else {
                            queueEvent.apply {
                                if (retrieveTargetActivity()) {
                                    GameSessionHolder.notifyUserUpdate(
                                        "-1",
                                        if (queueEvent.isTop) "true" else "false",
                                        "true",
                                        ""
                                    )
                                } else {
                                    GameSessionHolder.notifyUserUpdate(
                                        "-1",
                                        if (queueEvent.isTop) "true" else "false",
                                        "false",
                                        ""
                                    )
                                }
                            }
                        }
                    }
                }.run {
                    GameSessionHolder.addSubscription(this)
                }

            RxBus.getDefault().toFlowable(RefreshEvent::class.java).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {
                // A refresh sends the same fixed arguments as an account change, except the third
                // flag is "true".
                GameSessionHolder.notifyUserUpdate(
                    "-1",
                    "false",
                    "true",
                    ""
                )
            }.run {
                GameSessionHolder.addSubscription(this)
            }

            return GameSessionHolder.ludoBinding!!
        }

        private fun lookupWebViewWrapperService(): WebViewWrapperService? {
            return ServiceLocator.getService(
                WebViewWrapperService::class.java
            )
        }

        /**
         * Sends the exit click under a fixed event name, passing the given values in their slots,
         * nulls in the unused ones, true and a fixed number.
         */
        private fun reportExitClick(
            source: String?,
            battleID: String?,
            roomOwnerID: String?,
            gameConfigID: String?,
            gameType: String?,
            globalGameId: String?
        ) {
            EventTracker.reportEventWithDefaults(
                "room_exit_click_ludo",
                source,
                battleID,
                null,
                gameConfigID,
                globalGameId,
                null,
                roomOwnerID,
                gameType,
                null,
                true,
                584
            )
        }

        /**
         * Called from the companion, which has no instance, so the service is looked up directly;
         * the current time in milliseconds is added as the t parameter, so each request URL
         * differs.
         */
        fun refreshGameList() {
            ARouter.getInstance().navigation(GameBundleManagerService::class.java)
                ?.refreshRemoteGameBundleInfo(
                    "https://assets.example/app/game_list3.json?t=${System.currentTimeMillis()}",
                    GameRefreshListener()
                )
        }

        @JvmStatic
        fun handleGameEvent(fragment: LudoFragment, data: UrlEvent): Any {
            // Acts only when the event url equals this fragment's gameId and retry is still true.
            // Example: gameId "g1" and an event "g1" where the start returns true set retry to
            // false and ready to true, so a second "g1" does nothing. A null result, for example
            // with no service, leaves retry true.
            if (data.url == fragment.gameId && fragment.retry) {
                var str2: String? = null
                val result = fragment.gameBundleManagerService?.startGameBundle(
                    fragment.binding.gameWebview, fragment.gameId,
                    fragment.roomSystemId?.toLong() ?: -1L,
                    fragment.isRoomOwner, fragment.refer
                )
                fragment.retry = java.lang.Boolean.TRUE != result
                GameSessionHolder.ready = java.lang.Boolean.TRUE == result
                // A null room id becomes the string "null" here.
                val gameId2 = fragment.roomSystemId.toString()
                //埋点调用
                val build = ReportBuilder().eventName("LoadMelsaLorResult").itemId(gameId2)
                    .actionParam(fragment.gameId)
                    .extra(if (java.lang.Boolean.TRUE == result) "true" else "false")
                    .extra1("step2")
                // A version string is reported only when an installed bundle with bundleInfo
                // exists; otherwise extra2 gets null.
                fragment.gameBundleManagerService?.getInstallGameBundle(fragment.gameId)?.let {
                    str2 = it.bundleInfo?.toVersionString() ?: null
                }
                build.extra2(str2).send()
            }
            // The declared return type is Any, so Unit is returned explicitly.
            return Unit
        }
    }

    /**
     * Argument keys other than room id and owner flag are plain strings here. This must run before
     * binding is first read, since the cache key is built from these fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roomSystemId = it.getLong(ARG_ROOM_ID, -1L)
            isRoomOwner = it.getBoolean(ARG_IS_OWNER, false)
            gameId = it.getString("gameId")
            gameSettlementType = it.getString("gameSettlementType")
            refer = it.getString("gameRefer")
        }
        // 后台刷新游戏列表
        ThreadHelper.postBackground { refreshGameList() }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns only the empty container; the cached game layout is added in onViewCreated.
        return containerBinding.root
    }

    /**
     * Uninstalls the bridge and stops the game bundle for gameId (skipped when gameId is null);
     * the cached layout itself stays in the holder.
     */
    override fun onDestroy() {
        super.onDestroy()
        webViewWrapperService?.uninstallJsBridge(binding.gameWebview)
        gameId?.run {
            gameBundleManagerService?.stopGameBundle(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the cached layout so the next fragment can adopt it without a parent conflict.
        containerBinding.root.removeAllViews()
    }

    override fun onExitClick(
        source: String,
        battleID: String,
        roomOwnerID: String,
        gameConfigID: String,
        gameType: String
    ) {
        // evaluateJavascript is asynchronous, so the report is sent from this callback; WebView
        // delivers the result JSON-encoded, so a JavaScript string arrives in quotes.
        val s = ValueCallback<String> { globalGameId ->
            reportExitClick(source, battleID, roomOwnerID, gameConfigID, gameType, globalGameId)
        }
        binding.gameWebview.evaluateJavascript("window.getGlobalGameId()", s)
    }

    override fun onPause() {
        super.onPause()
        binding.gameWebview.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.gameWebview.apply {
            onResume()
        }
        // Calls a static WebView method by reflection, with a null receiver; any failure to find
        // or invoke it is ignored.
        try {
            val enablePlatformNotificationsMethod: Method =
                WebView::class.java.getMethod("enablePlatformNotifications")
            enablePlatformNotificationsMethod.invoke(
                null,
                *arrayOfNulls<Any>(0)
            )
        } catch (e: Exception) {
        }
        // The page is told it is shown only on the first resume or after a stop.
        if (isStop) binding.gameWebview.loadUrl("javascript:appShowNotify()")
        isStop = false
    }

    override fun onStop() {
        super.onStop()
        try {
            val disablePlatformNotificationsMethod: Method =
                WebView::class.java.getMethod("disablePlatformNotifications")
            disablePlatformNotificationsMethod.invoke(
                null,
                *arrayOfNulls<Any>(0)
            )
        } catch (e: Exception) {
        }
        // The page is told it is hidden on every stop, after the reflective call whatever its
        // outcome.
        binding.gameWebview.loadUrl("javascript:appHideNotify()")
        isStop = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // A view may have only one parent, and addView throws if the cached root is still
            // attached elsewhere; any exception here is printed and setup continues.
            if (binding.root.parent != null) {
                (binding.root.parent as ViewGroup).removeView(binding.root)
            }
            containerBinding.root.addView(binding.root)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs each time a view is created, so a reused WebView gets the bridge installed again.
        initWebView()
        //游戏状态
        if (!GameSessionHolder.ready) {
            // Skipped when the holder is ready, for example when a reused layout already runs this
            // game.
            val result = gameBundleManagerService?.startGameBundle(
                binding.gameWebview, gameId, roomSystemId?.toLong() ?: -1L, isRoomOwner, refer
            )
            GameSessionHolder.ready = java.lang.Boolean.TRUE == result
            //埋点调用
            val build = ReportBuilder().eventName("LoadMelsaLorResult")
                .itemId(roomSystemId.toString()).actionParam(gameId)
                .extra(if (java.lang.Boolean.TRUE == result) "true" else "false").extra1("step1")
            val installGameBundle = gameBundleManagerService?.getInstallGameBundle(gameId)
            var str2: String? = null
            if (installGameBundle != null) {
                val bundleInfo = installGameBundle.bundleInfo
                if (bundleInfo != null) {
                    str2 = bundleInfo.toVersionString()
                }
            }
            build.extra2(str2).send()
            //游戏启动失败时候,打开开关
            if (java.lang.Boolean.TRUE != result) {
                // Subscribes to UrlEvent only after a failed start, so handleGameEvent can retry;
                // the subscription is passed to addDisposable.
                addDisposable(
                    RxBus.getDefault().toFlowable(UrlEvent::class.java).observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe {
                        handleGameEvent(this, it)
                    }
                )
            }

        }
    }

    /**
     * Sets the hardware acceleration flag on the window, gives the fullscreen chrome client the
     * game layer, and installs the bridge with a WebResourceClient built with this fragment.
     */
    private fun initWebView() {
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )

        val fullscreenChromeClient = FullscreenChromeClient(
                activity,
                binding.gameLayer
        )

        webViewWrapperService?.installJsBridge(
                context?.applicationContext,
                binding.gameWebview,
                WebResourceClient(this, false),
                fullscreenChromeClient
        )

    }

    override fun showLoading(loading: Boolean) {
        // GONE also removes the bar from layout, not only from view.
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * Ignores both progress and finish, so the result of the list refresh is not observed here.
     */
    class GameRefreshListener : AsyncEventListener {

        override fun onProgress(i: Int, progress: Int) {}

        override fun onFinish(i: Int) {}
    }
}
