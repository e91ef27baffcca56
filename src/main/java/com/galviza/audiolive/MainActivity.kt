/*
 * Runs the app's main screen: a bottom navigation bar whose four tab fragments are added hidden
 * once and then switched by hiding the visible one and showing the chosen one, together with tab
 * badges, deep-link routing, the newbie floating ball and startup prompts. onCreate builds the
 * fragments, observers and bar, then jumpScheme picks the first tab by setting the bar's selected
 * item, which lands in onNavigationItemSelected and records currentFragment; onNewIntent repeats
 * that routing. Deep links come from GlobalNaviHolder and saved preferences through
 * jumpByDeepLinkV2 and jumpByDeepLink, which clear them once opened. Much state lives in
 * singletons and preference counters (GlobalNaviHolder, HandlerChain, DialogQueue, SpKv,
 * AppPrefs), which this class both reads and writes.
 */
package com.galviza.audiolive

import util.sp
import util.putString
import util.putLong
import util.putInt
import util.put
import app.util2.SpKv
import lifecycle.ActivityTracker
import app.analytics2.ThinkingAnalyticsHolder
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.chain2.ChainTrigger
import app.chain3.HandlerChain
import app.logging.AppLogger
import app.newbie.FloatingViewManager
import app.newbie.NewbieLifecycleCallbacks
import app.newbie.NewbieTaskHolder
import app.update.VersionCheckObserver
import app.update.VersionUpdateChecker
import app.util2.AccountState
import app.util2.NetworkUtils2
import app.util2.ReferrerUtils
import util.dpToPx
import region.DefaultDateFormatter
import io.reactivex.schedulers.Schedulers
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.soldaren.melnorix.R
import com.netease.caipiao.dcsdk.event.utils.CommonMsgUtils
import com.netease.tech.uibus.UIBusService
import com.netease.tech.uibus.UIRouter
import com.melnorix.user.ui.update.UpdateVersionDialogFragment
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.config.MessageTabConfig
import com.galviza.audiolive.common.data.NavigationConfigData
import com.galviza.audiolive.common.data.NavigationTabConfigData
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.custommsg.GiftInfo
import com.galviza.audiolive.common.dialog.CMPGoogleDialog
import com.galviza.audiolive.common.dialog.DialogQueue
import com.galviza.audiolive.common.dialog.Scene
import com.galviza.audiolive.common.fragment.SelectGenderFragment
import com.galviza.audiolive.common.livedata.ConversationUnreadLiveData
import com.galviza.audiolive.common.livedata.RedDotState
import com.galviza.audiolive.common.notify.NotifyEvent
import com.galviza.audiolive.common.notify.MelnoRixNotification
import com.galviza.audiolive.common.notify.popup.PopupSettingsDialogFragment
import com.galviza.audiolive.common.referrer.CustomReferrerHelper
import com.galviza.audiolive.common.referrer.ReferrerAdjustHelper
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.service.GiftEvent
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.AppPrefs
import com.galviza.audiolive.common.utils.DeviceLevel
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.GiftPreload
import com.galviza.audiolive.common.utils.GlobalNaviHolder
import com.galviza.audiolive.common.utils.NotifyPermission
import com.galviza.audiolive.common.utils.ScreenUtils
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.utils.VoicePlayer
import com.galviza.audiolive.common.utils.SvgaBottomNavigationRemoteManager
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.common.utils.chain.ChainTriggerFrom
import com.galviza.audiolive.databinding.ActivityMainBinding
import com.galviza.audiolive.dialog.feedback.FeedBackStatus
import com.galviza.audiolive.dialog.tasks.SignInDialogTask
import com.galviza.audiolive.fragment.FunFragment
import com.galviza.audiolive.fragment.MeFragment
import com.galviza.audiolive.fragment.RoomFragment
import com.galviza.audiolive.fragment.helper.dialog.LudoInviteInterceptor
import com.galviza.audiolive.fragment.helper.dialog.MatchingTabNewUserDialog
import com.galviza.audiolive.fragment.helper.dialog.LevelUpInterceptor
import com.galviza.audiolive.fragment.helper.dialog.NewUserRewardTask
import com.galviza.audiolive.fragment.helper.dialog.NewBieSeedResultIntercept
import com.galviza.audiolive.fragment.helper.dialog.NewbieSeedIntercept
import app.clicklisteners.ViewClickHandler
import com.galviza.func.backpack.ClickDispatchListener
import com.galviza.audiolive.fragment.helper.dialog.RecV3DialogUtils
import com.galviza.audiolive.fragment.helper.dialog.RechargeBackInterceptor
import com.galviza.audiolive.start.MMKV
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.databinding.FloatBallLayoutNewbieBinding
import com.galviza.func.lantaren.ui.newbie.helper.NewbieBallListener
import com.galviza.func.lantaren.ui.newbie.helper.NewbieTaskViewHelper
import com.galviza.func.lantaren.ui.newbie.helper.AnimatorAttachListener
import com.galviza.func.lantaren.ui.newbie.manager.DkFloatingView
import com.galviza.func.lantaren.ui.room.LantaRenActivity
import com.galviza.gift.data.AssembleGiftEvent
import com.galviza.gift.data.GiftTopEnum
import com.galviza.gift.fragment.HomeGiftPlayerFragment
import com.galviza.gift.service.PreloadService
import com.galviza.message.viewmodel.PaidAuthorRankViewModel
import org.spark.apkplug.service.AsyncEventListener
import com.galviza.melnorix.bundle.game.api.GameBundleManagerService
import com.galviza.wallet.viewmodel.BalanceCallback
import com.galviza.wallet.viewmodel.PayViewModel
import events.RefreshScreenMsgEvent
import events.UserTouchEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import playback.PlaybackManager
import app.util2.RxBus

/**
 * 程序的主入口
 */
@Route(path = "/app/main")
class MainActivity : BaseActivity(), NavigationBarView.OnItemSelectedListener {

    /**
     * Set when the activity object is built; the first onResume ever recorded in the sp_init store
     * reports the milliseconds since this value, and setStartTime can move it earlier or later.
     */
    private var startTime = System.currentTimeMillis()
    /**
     * Built through supplyDefault's factory; it supplies the upgrade popup, screen messages, sign
     * tasks and friend data observed or requested below.
     */
    private val mainViewModel: MainViewModel by viewModels { supplyDefault() }
    /**
     * Its showMask and emptyAreaRect values drive the accost mask laid over the fun tab in
     * onMatchingVisibilityChanged.
     */
    private val matchingUserViewModel: PaidAuthorRankViewModel by viewModels()
    /**
     * The tab fragment now shown, or null before the first tab selection; onNavigationItemSelected
     * hides it before showing the next, and getSignReportRefer and onMatchingVisibilityChanged
     * compare it by identity.
     */
    private var currentFragment: Fragment? = null
    /**
     * Inflated on first use, which is the setContentView call in onCreate, so every later binding
     * access sees views already attached to the window.
     */
    val binding: ActivityMainBinding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    /**
     * The four tab fragments are lazy, but initFragment touches all of them in onCreate, so each
     * exists from then on.
     */
    private val roomFragment by lazy { RoomFragment() }
    private val messageFragment by lazy { createMessageFragment() }
    private val meFragment by lazy { MeFragment().apply { arguments = Bundle() } }
    /**
     * True only while the gender picker is attached to full_fragment; hideSetGenderFragment checks
     * it so that removing an absent fragment is never attempted.
     */
    private var hasAddGenderFragment = false
    /**
     * Set the first time the picker is shown and never reset, so the picker appears at most once
     * per activity instance even if user info updates again.
     */
    private var hasShowedGenderSelect = false
    /**
     * The fun tab, a plain FunFragment from getInstance; jumpScheme and onNavigationItemSelected
     * set its page index and refer.
     */
    private val findFriendsFragment by lazy { getInstance() }
    private val selectGenderFragment by lazy { SelectGenderFragment.newInstance(null) }
    /**
     * Added into home_gift_fragment by initHomeGiftFragment at the end of onCreate, separate from
     * the tab container.
     */
    private val homeGiftPlayerFragment by lazy { HomeGiftPlayerFragment().apply { arguments = Bundle() } }
    /**
     * One helper per activity; initNewbie flips its isInitialized flag so listeners and the pulse
     * animation are wired once, and onDestroy disposes its two subscriptions (touching it there
     * creates it if initNewbie never did).
     */
    private val newbieTaskViewHelper by lazy { createNewbieTaskViewHelper() }
    /**
     * Wallet view model; onResume refreshes the balance and reloads the wallet repository each
     * time the screen comes back.
     */
    private val viewModel by viewModels<PayViewModel> { PayViewModel.Factory(application) }

    /**
     * Maps the visible tab to the refer label used in sign reports; returns an empty string before
     * any tab is selected or for any other fragment.
     */
    fun getSignReportRefer(): String {
        return when (currentFragment) {
            roomFragment -> {
                "home_tab"
            }
            findFriendsFragment -> {
                "fun_tab"
            }
            messageFragment -> {
                "message_tab"
            }
            meFragment -> {
                "me_tab"
            }
            else -> ""
        }
    }

    /**
     * True only when the fun tab is the visible one and that fragment itself reports a game on
     * screen; the mask logic and callers use it to tell game from matching.
     */
    fun isGameShowing(): Boolean {
        return currentFragment == findFriendsFragment && findFriendsFragment.isGameShowing()
    }

    /**
     * Chat notifications get no popup while the message tab is selected, since the conversation
     * list is already on screen; every other case defers to the base rule.
     */
    override fun needShowPopMsg(notification: MelnoRixNotification?): Boolean {
        if (notification != null && notification.isChat) {
            if (binding.navigationView.selectedItemId == R.id.message) {
                return false//在聊天主页不显示pop
            }
        }
        return super.needShowPopMsg(notification)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before any other step so that later binding and navigation calls
        // work on attached views.
        setContentView(binding.root)
        StatusBarUtils.setTransparent(this, null)
        UserLoginHelper.hasPrompted = false
        // Registered only here; onStop and onServerDeeplinkReceived both clear it, so after the
        // first stop or first callback this instance no longer hears server deep links.
        listenServerDeeplink()
        // Every user-info update re-runs the custom-referrer deep link (when that flag is saved),
        // the newbie ball setup and the gender check; exceptions are printed instead of reaching
        // the observer.
        UserInfoService.observeUserInfo(this) {
            AppLogger.debug("UserInfoService update doDeeplinkByCustomReferrer")
            try {
                if (AppPrefs.getNewsPreferences().getBoolean("is_custom_referrer", false)) {
                    jumpByDeepLinkV2()
                }
                initNewbie()
                checkGender()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The fragments must exist before jumpScheme below selects a tab, since selection only
        // hides and shows them.
        initFragment()
        initObserver()
        initNavigationTab()
        // Set before jumpScheme so its selectedItemId assignments go through
        // onNavigationItemSelected and switch the fragment.
        binding.navigationView.setOnItemSelectedListener(this)
        // A null tint list keeps the icons' own colors instead of tinting them by selection state.
        binding.navigationView.itemIconTintList = null
        jumpScheme(intent)
        clearNavigationToast()
        observeConversationUnread()
        preloadGift()
        // NotifyEvent items are consumed with an empty handler; errors go to onSubscribeError, and
        // addDisposable ties the subscription to the activity.
        addDisposable(RxBus.getDefault().toFlowable(NotifyEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { onSubscribeError(it) }))
        // Set when the notification permission dialog is scheduled; the version-update check below
        // runs only when it stays false, so the two prompts never start on the same launch.
        var notifyDialogPosted = false
        if (!NotifyPermission.isGranted()
            && !SpKv.getInstance("sp_init").sp.getBoolean("notify_not_ask_again", false)
        ) {
            // The prompt is capped by a remote maximum count and a minimum gap in hours; times and
            // last time are read from sp_init, defaulting to 0 when never stored.
            val notifyShowMax = FirebaseRemoteConfig.getInstance().getLong("notify_perm_show_max")
            val notifyShowInterval = FirebaseRemoteConfig.getInstance().getLong("notify_perm_show_interval")
            val notifyShowTimes = SpKv.getInstance("sp_init").sp.getLong("notify_perm_show_times", 0L)
            val notifyLastShowTime = SpKv.getInstance("sp_init").sp.getLong("notify_perm_last_show_time", 0L)
            // 距上次展示的小时数
            val intervalHours = Math.abs(System.currentTimeMillis() - notifyLastShowTime) / 3600000L
            if (notifyShowTimes < notifyShowMax && intervalHours >= notifyShowInterval) {
                // The request dialog is posted one second later on the main thread rather than
                // shown inside onCreate.
                ThreadHelper.postMainDelayed(1000L) {
                    NotifyPermission.showRequestDialog()
                }
                notifyDialogPosted = true
            }
        }
        if (!notifyDialogPosted) {
            // The update config is fetched by a language-specific key on the io scheduler and
            // handed to VersionCheckObserver on the main thread, which works with the checker
            // bound to this activity.
            val updateChecker = VersionUpdateChecker(this)
            ServiceFactory.createApi(AppApiService::class.java)
                .getApolloConfigByList(arrayOf("app_version_update_" + AppHelper.getLanguage()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(VersionCheckObserver(updateChecker))
        }
        // Also run from the user-info observer; repeat calls reuse the existing builder and skip
        // wiring because of the helper's isInitialized flag.
        initNewbie()
        logStart()
        // MMKV is initialised only when the remote flag use_mmkv is on; the matching migrate call
        // further down uses the same flag.
        if (FirebaseRemoteConfig.getInstance().getBoolean("use_mmkv")) {
            MMKV.init(applicationContext)
        }
        // Reports the signing certificate's hash under the use_mmkv event; failures are swallowed
        // inside logMMKV.
        logMMKV()
        val unreadLiveData = ConversationUnreadLiveData.getInstance()
        com.tencent.mars.xlog.Log.d("ConversationUnreadLiveData", "refreshCount")
        // The unread count is loaded now so the message tab badge observed in
        // observeConversationUnread has data right away.
        unreadLiveData.loadUnread()
        unreadLiveData.updateConversation(null)
        // An empty id is passed when no user info exists yet.
        mainViewModel.initMateInfo(UserInfoService.getUserInfo()?.userId ?: "")
        try {
            // Any failure while building the dialog handler chain is ignored so the screen still
            // opens.
            initTaskHelper()
        } catch (e: Exception) {
        }
        // Device and language facts are set as analytics user properties; mcc -1 is sent as an
        // empty string and is_open_push as 1 or 0, and the call is skipped when the analytics SDK
        // holder is null.
        try {
            val statisticsInfo = JSONObject()
            statisticsInfo.put("phone_brand", CommonMsgUtils.checkNull(Build.BRAND))
            statisticsInfo.put("phone_model", CommonMsgUtils.checkNull(Build.MODEL))
            statisticsInfo.put(
                "phone_lang", CommonMsgUtils.checkNull(
                    ReferrerUtils.getSystemLanguage()
                )
            )
            statisticsInfo.put("app_lang", CommonMsgUtils.checkNull(AppHelper.getLanguage()))
            statisticsInfo.put("mcc", if (DefaultDateFormatter.mcc == -1) "" else DefaultDateFormatter.mcc)
            statisticsInfo.put(
                "package_name",
                CommonMsgUtils.checkNull(FwApp.getApplication().packageName)
            )
            statisticsInfo.put("is_open_push", if (NotifyPermission.isGranted()) 1 else 0)
            statisticsInfo.toString()
            val thinkingAnalyticsSDK = ThinkingAnalyticsHolder.sdk
            thinkingAnalyticsSDK?.user_set(statisticsInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Starts the register check coroutine only when AppConfig.registerCheckEnabled is on.
        checkRegister()
        // Each change of the skin version rebuilds the bottom bar from the new resource folder, in
        // addition to the build done earlier in onCreate.
        SvgaBottomNavigationRemoteManager.versionLiveData.observe(this) {
            initNavigationTab()
        }
        if (FirebaseRemoteConfig.getInstance().getBoolean("use_mmkv")) {
            MMKV.migrate(applicationContext)
        }
        mainViewModel.checkBtComing()
        CMPGoogleDialog.showSafe(this, false)
        mainViewModel.checkUpgradePopup()
        mainViewModel.initFriend()
        RecV3DialogUtils.reset()
        // DialogQueue holds this activity weakly so a queued dialog cannot keep a destroyed screen
        // alive; the new-user reward and sign-in tasks are queued in that order, and the queue
        // listens to ActivityTracker events.
        DialogQueue.currentActivity = WeakReference(this)
        DialogQueue.addTask(NewUserRewardTask())
        DialogQueue.addTask(SignInDialogTask())
        ActivityTracker.getInstance().listeners.add(DialogQueue)
        initHomeGiftFragment()
    }

    @SuppressLint("CommitTransaction")
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Any item selection is refused while the wall clock reads 500 ms or less.
        if (System.currentTimeMillis() <= 500) return false
        System.currentTimeMillis()
        // Guests may open only the room and game tabs; any other tap reports guest_registershow,
        // opens login, and posts a reselection of room that runs after this selection finishes,
        // which re-enters this method for the room tab.
        if (UserLoginHelper.isGuest() && item.itemId != R.id.room && item.itemId != R.id.game) {
            EventTracker.report("guest_registershow")
            ARouter.getInstance().build("/login_func/LoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .withString("withGuest", "false")
                .withString("from", "guest_login")
                .navigation(this)
            binding.navigationView.post {
                binding.navigationView.selectedItemId = R.id.room
            }
            return true
        }
        // Stays null for an item id not matched below; the transaction is committed only inside
        // fragment?.let, so such an id leaves the screen unchanged.
        var fragment: Fragment? = null
        when (item.itemId) {
            R.id.me -> {
                fragment = meFragment
                // Opening the me tab refreshes the sign task list and records the MAIN_TAB_4 scene
                // for dialog rules.
                mainViewModel.getSignTaskList()
                ActivityTracker.getInstance().scene = Scene.MAIN_TAB_4
            }
            R.id.message -> {
                fragment = messageFragment
                // The overlay-permission popup is offered only on Android Q or later, when the
                // activity is not finishing, overlay drawing is not yet allowed, and the device is
                // not low-RAM (a missing ActivityManager counts as not low-RAM).
                if (!isFinishing && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (!Settings.canDrawOverlays(this)) {
                        val activityManager =
                            getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                        if (activityManager == null || !ActivityManagerCompat.isLowRamDevice(
                                activityManager
                            )
                        ) {
                            val sp = AppPrefs.getPopupPrefs()
                            val floatingWindowPopShowMax =
                                FirebaseRemoteConfig.getInstance()
                                    .getLong("floating_window_pop_show_max")
                            val floatingWindowPopShowInterval =
                                FirebaseRemoteConfig.getInstance()
                                    .getLong("floating_window_pop_show_interval")
                            // The shown count and last time come from the popup preferences,
                            // defaulting to 0, and are capped by remote max and interval values.
                            val floatingWindowPopCurrentShowTime =
                                sp.getInt("floating_window_pop_show_times", 0)
                            val floatingWindowPopLastShowTime =
                                sp.getLong("floating_window_pop_last_show_time", 0)
                            // 间隔时间
                            val intervalTime =
                                (System.currentTimeMillis() - floatingWindowPopLastShowTime) / (60 * 60 * 1000)
                            // Example: max 2, interval 48, shown once, last shown 50 hours ago: 1
                            // < 2 and 50 >= 48, so the time and a count of 2 are saved and the
                            // popup shows; on the next visit 2 >= 2 blocks it for good. The
                            // counters are saved before showing, so a failed show still counts.
                            val isAllowShow = if (floatingWindowPopCurrentShowTime >= floatingWindowPopShowMax) {
                                false
                            } else if (intervalTime >= floatingWindowPopShowInterval) {
                                sp.edit().putLong(
                                    "floating_window_pop_last_show_time",
                                    System.currentTimeMillis()
                                ).putInt(
                                    "floating_window_pop_show_times",
                                    floatingWindowPopCurrentShowTime + 1
                                ).apply()
                                true
                            } else {
                                false
                            }
                            if (isAllowShow) {
                                val dialogFragment = PopupSettingsDialogFragment()
                                try {
                                    // Added over android.R.id.content with a back-stack entry so
                                    // Back removes it; commitAllowingStateLoss lets the add run
                                    // after state is saved, and any exception is printed.
                                    supportFragmentManager
                                        .beginTransaction()
                                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                                        .add(android.R.id.content, dialogFragment)
                                        .addToBackStack(null).commitAllowingStateLoss()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
                // The scene is set after the popup check, so dialog rules read MAIN_TAB_3 from
                // here on.
                ActivityTracker.getInstance().scene = Scene.MAIN_TAB_3
                MessageTabConfig.anchorView?.postDelayed({
                }, 100)
            }
            R.id.game -> {
                // A one-shot page index left in GlobalNaviHolder is applied once, then reset to -1
                // and locked so later selections keep the user's page.
                if (GlobalNaviHolder.funTabDefaultIndex >= 0) {
                    findFriendsFragment.setCurrentPageIndex(GlobalNaviHolder.funTabDefaultIndex)
                    GlobalNaviHolder.funTabDefaultIndex = -1
                    GlobalNaviHolder.funTabIndexLocked = true
                }
                fragment = findFriendsFragment
                ActivityTracker.getInstance().scene = Scene.MAIN_TAB_2_1
            }
            R.id.room -> {
                fragment = roomFragment
                ActivityTracker.getInstance().scene = Scene.MAIN_TAB_1
            }
        }
        // The previous tab, copied before this.currentFragment is replaced below.
        val currentFragment = currentFragment
        // The reason string carries the previous fragment so RecV3DialogUtils can log where the
        // check came from.
        RecV3DialogUtils.checkShow(this, "onNavigationItemSelected.currentFragment=$currentFragment", false)
        val supportFragmentTransaction = supportFragmentManager.beginTransaction()
        // If the same fragment is selected again, it is hidden and shown in one transaction and
        // stays visible.
        currentFragment?.let {
            supportFragmentTransaction.hide(it)
        }
        fragment?.let {
            // Normally all tabs were added by initFragment; this add covers a fragment missing
            // from the manager so show has something to act on.
            if (!it.isAdded) {
                supportFragmentTransaction.add(R.id.content, it)
            }
            supportFragmentTransaction.show(it).commitAllowingStateLoss()
            this.currentFragment = it
        }
        // The RefreshScreenMsgEvent subscription set up in initObserver reloads the big-screen
        // messages after every tab switch.
        RxBus.getDefault().post(RefreshScreenMsgEvent())
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent is routed directly; getIntent() still returns the one that started the
        // activity.
        jumpScheme(intent)
    }

    /**
     * The newbie helper's subscriptions are disposed, and the shared VoicePlayer is reset and
     * released.
     */
    override fun onDestroy() {
        super.onDestroy()
        val helper = newbieTaskViewHelper
        val timerDisposable = helper.userSubscription
        val taskDisposable = helper.taskSubscription
        if (!taskDisposable.isDisposed) {
            taskDisposable.dispose()
        }
        if (!timerDisposable.isDisposed) {
            timerDisposable.dispose()
        }
        // HandlerChain.INSTANCES is emptied when the screen is destroyed, alongside the chain
        // handlers that initTaskHelper appends.
        HandlerChain.INSTANCES.clear()
        VoicePlayer.active = false
        VoicePlayer.currentUrl = null
        VoicePlayer.mediaPlayer?.release()
        VoicePlayer.mediaPlayer = null
        // Playback is released only when the app is in the background and
        // ActivityTracker.keepAlive is false; otherwise it keeps running after this screen is
        // gone.
        val playbackManager = PlaybackManager.getInstance()
        if (playbackManager.isActive) {
            if (!ActivityTracker.getInstance().isAppForeground(FwApp.getContext())
                && !ActivityTracker.getInstance().keepAlive
            ) {
                playbackManager.release()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag in sp_init is written on the first resume, so the time-to-appear event is
        // reported once for the life of that store, not once per launch.
        if (!SpKv.getInstance("sp_init").sp.getBoolean("INIT_FIRST_MAIN_ACT_RESUME", false)) {
            SpKv.getInstance("sp_init").put("INIT_FIRST_MAIN_ACT_RESUME", true, true)
            EventTracker.report(
                "roomlist_controller_init_to_didappear",
                extra = (System.currentTimeMillis() - startTime).toString()
            )
        }
        (HandlerChain.getInstance() as ChainTrigger).trigger(ChainTriggerFrom.MainActivityResume)
        viewModel.refreshBalance()
        viewModel.walletRepository.load(BalanceCallback(viewModel))
        NetworkUtils2.networkTypeName()
        mainViewModel.getSignTaskList()
        // Re-checks the room recommendation dialog on each resume, with onResume as the logged
        // reason.
        RecV3DialogUtils.checkShow(this, "onResume", false)
        MessageTabConfig.anchorView?.postDelayed({
        }, 100)
        FeedBackStatus.showIfNeeded(this)
        // Reloads the big-screen messages through the initObserver subscription whenever the
        // screen comes back.
        RxBus.getDefault().post(RefreshScreenMsgEvent())
    }

    /**
     * Only ACTION_DOWN posts, so one gesture posts once; the event is always passed on to normal
     * dispatch afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Each touch restarts the room recommendation's countdown (RecV3DialogUtils).
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) RxBus.getDefault().post(UserTouchEvent())
        return super.dispatchTouchEvent(ev)
    }

    override fun onStop() {
        super.onStop()
        // Marks the chain as not done when the screen stops.
        HandlerChain.getInstance().setDone(false)
        ReferrerAdjustHelper.setServerDeepLinkListener(null)
    }

    /**
     * The picker is shown only when user info exists, gender is -1 and
     * UserInfoService.needGenderSelect is true; any other case removes the picker if it is
     * attached.
     */
    private fun checkGender() {
        val info = UserInfoService.getUserInfo()
        if (info != null && info.gender == -1 && UserInfoService.needGenderSelect) {
            showSetGenderFragment()
        } else {
            hideSetGenderFragment()
        }
    }

    private suspend fun checkRegisterBody() {
    }

    private fun checkRegister() {
        if (AppConfig.registerCheckEnabled) {
            // lifecycleScope cancels the coroutine when the activity is destroyed.
            lifecycleScope.launch {
                checkRegisterBody()
            }
        }
    }

    private fun observeConversationUnread() {
        // Badge rules: a total above 0 shows the count. At 0 with the family-center flag unset
        // (the default) a dot is shown; with it set, hasNotice shows the badge without setting a
        // number, hasPoint shows a dot, and otherwise a 0 count hides the badge.
        ConversationUnreadLiveData.getInstance().unreadData.observe(this) { data ->
            if (data.getTotal() > 0) {
                setBadgeNumber(data.getTotal(), R.id.message, true)
            } else {
                // The family-center flag lives in a per-user store named by the user id plus
                // USER_INFO_SP, with an empty prefix when no user is known.
                val userId = UserInfoService.getUserInfo()?.userId?.toString() ?: ""
                val sp = SpKv.getInstance(userId + "USER_INFO_SP")
                val familyCenterRedDot = sp.sp.getBoolean(
                    "family_center_red_dot",
                    false
                )
                if (!familyCenterRedDot) {
                    setBadgeNumber(1, R.id.message, false, true)
                } else {
                    if (data.hasNotice) {
                        setBadgeNumber(1, R.id.message, false)
                    } else if (data.hasPoint) {
                        setBadgeNumber(1, R.id.message, false, true)
                    } else {
                        setBadgeNumber(data.getTotal(), R.id.message, true)
                    }
                }
            }
        }
        // The combined red-dot state drives the me tab badge: true shows it, false hides it.
        RedDotState.combinedRed.observe(this) { onMeUnreadChanged(this, it) }
    }

    private fun preloadGift() {
        // GiftPreload.isPreloaded is set only after the preload call returns, so it gates later
        // calls; MainScope is not bound to this activity's lifecycle.
        if (!GiftPreload.isPreloaded) {
            MainScope().launch {
                preloadGiftBody()
            }
        }
        val gameBundleManagerService: GameBundleManagerService? =
            ARouter.getInstance().navigation(GameBundleManagerService::class.java)
        // The current time in milliseconds is appended as a query value so each request URL
        // differs; progress and result are ignored by NoopAsyncEventListener.
        gameBundleManagerService?.refreshRemoteGameBundleInfo(
            "https://cdn.example/app/game_list3.json?t=" + System.currentTimeMillis(),
            NoopAsyncEventListener()
        )
    }

    /**
     * When the route does not resolve to a PreloadService the safe cast gives null, no preload
     * runs, and the flag is still set.
     */
    private suspend fun preloadGiftBody() {
        (ARouter.getInstance().build("/gift_func/PreloadServiceImpl").navigation() as? PreloadService)?.preload()
        GiftPreload.isPreloaded = true
    }

    @SuppressLint("CommitTransaction")
    private fun initFragment() {
        // All four tabs are added and hidden in one synchronous commit, so they exist before
        // jumpScheme selects the first one and each switch is only a hide and show.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.content, findFriendsFragment)
            .add(R.id.content, messageFragment)
            .add(R.id.content, meFragment)
            .add(R.id.content, roomFragment)
            .hide(findFriendsFragment)
            .hide(meFragment)
            .hide(messageFragment)
            .hide(roomFragment)
            .commitNowAllowingStateLoss()
    }

    @SuppressLint("CommitTransaction")
    private fun initHomeGiftFragment() {
        // Committed now so the gift player sits in its container before any AssembleGiftEvent is
        // posted.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.home_gift_fragment,
                homeGiftPlayerFragment
            )
            .commitNowAllowingStateLoss()
    }

    private fun initNavigationTab() {
        // File scanning runs on the IO dispatcher; only setDynamicConfig runs on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val path = SvgaBottomNavigationRemoteManager.versionLiveData.value
            // Null is passed to the bar when there is no skin path, the folder is missing, the
            // config is not valid, or any exception occurs.
            val data = if (!path.isNullOrBlank()) {
                try {
                    val dir = File(SvgaBottomNavigationRemoteManager.getResCacheDir(), path)
                    val bottomBarTarget = if (dir.exists() && dir.isDirectory) {
                        val hasConfig = NavigationConfigData(version = path)
                        val homeItem = NavigationTabConfigData(version = path)
                        val messageItem = NavigationTabConfigData(version = path)
                        val exploreItem = NavigationTabConfigData(version = path)
                        val meItem = NavigationTabConfigData(version = path)

                        // Only files directly in the skin folder count; their base names pick the
                        // slot and the full name is stored, e.g. home-selected.svga sets
                        // homeItem.selectImg to home-selected.svga. Names not listed below are
                        // ignored.
                        dir.walkTopDown().maxDepth(1).filter { it.isFile }.forEach { file ->
                            when (file.nameWithoutExtension) {
                                "background" -> {
                                    hasConfig.background = file.name
                                }
                                "home-selected" -> {
                                    homeItem.selectImg = file.name
                                }
                                "home-unselected" -> {
                                    homeItem.unSelectImg = file.name
                                }
                                "matching-selected" -> {
                                    exploreItem.selectImg = file.name
                                }
                                "matching-unselected" -> {
                                    exploreItem.unSelectImg = file.name
                                }
                                "message-selected" -> {
                                    messageItem.selectImg = file.name
                                }
                                "message-unselected" -> {
                                    messageItem.unSelectImg = file.name
                                }
                                "me-selected" -> {
                                    meItem.selectImg = file.name
                                }
                                "me-unselected" -> {
                                    meItem.unSelectImg = file.name
                                }
                            }
                        }
                        hasConfig.homeItem = homeItem
                        hasConfig.exploreItem = exploreItem
                        hasConfig.messageItem = messageItem
                        hasConfig.meItem = meItem
                        // The assembled config is used only if
                        // SvgaBottomNavigationRemoteManager.isConfigValid accepts it.
                        if (SvgaBottomNavigationRemoteManager.isConfigValid(hasConfig)) {
                            hasConfig
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    bottomBarTarget
                } catch (ex: Exception) {
                    null
                }
            } else {
                null
            }
            withContext(Dispatchers.Main) {
                binding.navigationView.setDynamicConfig(data)
            }
        }
    }

    private fun initNewbie() {
        // On debug accounts with AppUrls.skipGuestCheck set, the guest check is skipped; otherwise
        // a GUEST userType means no ball.
        val isGuest = if (AccountState.isDebug() && AppUrls.skipGuestCheck) {
            false
        } else {
            UserInfoService.getUserInfo()?.userType == "GUEST"
        }
        if (isGuest) return // 游客不显示
        val isNeedRequest =
            SpKv.getInstance("user_info_sp").sp.getBoolean("needRequest", true)
        // needRequest false (default true) means the ball was set up before: the existing manager
        // is marked shown and attached here, and nothing else runs.
        if (!isNeedRequest) {
            NewbieTaskHolder.builder?.floatingViewManager?.apply {
                shown = true
                attachToActivity()
            }
            return
        }
        // Remote group B reports B and saves needRequest false, so the builder below is not
        // created now and later calls take the early branch; any other value reports A and keeps
        // needRequest.
        if (FirebaseRemoteConfig.getInstance().getString("newbie_guild_ab_pop_android") == "B") {
            EventTracker.report("newbie_guild_ab_pop", itemId = "B")
            SpKv.getInstance("user_info_sp").put("needRequest", false, true)
        } else {
            EventTracker.report("newbie_guild_ab_pop", itemId = "A")
        }
        val needRequestBody =
            SpKv.getInstance("user_info_sp").sp.getBoolean("needRequest", true)
        // The builder and its lifecycle callbacks are created only while needRequest is true and
        // no floating manager exists, so repeat calls do not register the callbacks twice.
        if (needRequestBody && NewbieTaskHolder.builder?.floatingViewManager == null) {
            val application = FwApp.getApplication()
            val lifecycleCallbacks = NewbieLifecycleCallbacks()
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            val config = NewbieTaskHolder.Builder(application, R.layout.float_ball_layout_newbie, lifecycleCallbacks)
            NewbieTaskHolder.builder = config
            // The ball is attached only to MainActivity and LantaRenActivity.
            config.activityClasses.addAll(arrayOf(MainActivity::class.java))
            config.activityClasses.addAll(arrayOf(LantaRenActivity::class.java))
            config.floatingViewManager = FloatingViewManager(config)
        }
        val ballView = NewbieTaskHolder.builder?.floatingViewManager?.floatingView
        if (ballView is DkFloatingView) {
            // RTL适配，如果是从rtl切到普通的或相反，则要重新布局
            if (ballView.rtl != ScreenUtils.isRtlLayout()) {
                ballView.run {
                    rtl = ScreenUtils.isRtlLayout()
                    removeAllViews()
                    val layout = View.inflate(context, resource, ballView)
                    view = layout
                }
            }
        }
        val helper = newbieTaskViewHelper
        // Without a ball view containing cl_base nothing more is set up.
        val baseView = NewbieTaskHolder.builder?.floatingViewManager?.floatingView?.view
            ?.findViewById<View>(R.id.cl_base) ?: return
        val ballBinding = FloatBallLayoutNewbieBinding.bind(baseView)
        // Listeners and animation are set up once per helper; the flag is set first, so a failure
        // later in this block is not retried.
        if (!helper.isInitialized) {
            helper.isInitialized = true
            NewbieTaskHolder.builder?.floatingViewManager?.newbieHelper = NewbieBallListener(helper, ballBinding)
            // The ball and its expand icon open or fold the task card (refreshing it when opened); close folds it.
            ballBinding.clContent.setOnClickListener(ViewClickHandler(8, ballBinding, helper))
            ballBinding.ivClose.setOnClickListener(ClickDispatchListener(ballBinding, 12))
            ballBinding.btnNext.setOnClickListener { }
            ballBinding.ivExpand.setOnClickListener(ViewClickHandler(8, ballBinding, helper))
            val flBg = ballBinding.flBg
            // The background pulses from 0.92 to 1.0 and back to 0.92 in both axes over 1200 ms,
            // repeating without end; the set's own 1200 ms duration applies to both children.
            val scaleXAnimator = ObjectAnimator.ofFloat(flBg, "scaleX", 0.92f, 1.0f, 0.92f)
            val scaleYAnimator = ObjectAnimator.ofFloat(flBg, "scaleY", 0.92f, 1.0f, 0.92f)
            scaleXAnimator.duration = 1200L
            scaleXAnimator.repeatCount = ObjectAnimator.INFINITE
            scaleXAnimator.repeatMode = ObjectAnimator.RESTART
            scaleYAnimator.duration = 1200L
            scaleYAnimator.repeatCount = ObjectAnimator.INFINITE
            scaleYAnimator.repeatMode = ObjectAnimator.RESTART
            val animatorSet = AnimatorSet()
            animatorSet.duration = 1200L
            animatorSet.playTogether(scaleXAnimator, scaleYAnimator)
            animatorSet.interpolator = LinearInterpolator()
            // The set is handed to a listener on flBg's attach state instead of being started
            // here.
            flBg.addOnAttachStateChangeListener(AnimatorAttachListener(animatorSet))
        }
    }

    private fun initObserver() {
        mainViewModel.upgradePopup.observe(this, Observer { response ->
            if (response != null) {
                // upgradeType 1 opens the update dialog, 2 opens the transparent update activity,
                // and any other type or a null response does nothing.
                if (response.upgradeType == 1) {
                    UpdateVersionDialogFragment.Launcher.show(
                        supportFragmentManager,
                        0,
                        response.upgradeText,
                        response.upgradeLink
                    )
                } else if (response.upgradeType == 2) {
                    ARouter.getInstance().build("/user_func/UpdateVersionTransparentActivity")
                        .withString("desc", response.upgradeText)
                        .withString("link", response.upgradeLink)
                        .navigation()
                }
            }
        })
        // A null show value from the view model is treated as false.
        matchingUserViewModel.showMask.observe(this, Observer { show -> onMatchingVisibilityChanged(show) })
        mainViewModel.screenMsgList.observe(this, Observer { list ->
            if (list != null && list.size > 0) {
                val events = ArrayList<GiftEvent>()
                for (data in list) {
                    val playData = GiftEvent()
                    val sender = UserInfo()
                    sender.userId = data.userId
                    sender.nickName = data.nickName
                    sender.headAvatar = data.headAvatar
                    playData.from = sender
                    val receiver = UserInfo()
                    // The banner text travels in the receiver's nickname field; the sender carries
                    // the item's user fields.
                    receiver.nickName = data.content
                    playData.to = receiver
                    playData.type = 1
                    playData.giftPosition = arrayListOf(1)
                    val giftInfo = GiftInfo()
                    giftInfo.backgroundUrl = data.activityBackgroundUrl
                    giftInfo.goImgUrl = data.goImgUrl
                    playData.giftInfo = giftInfo
                    playData.jumpUrl = data.activityUrl
                    // Each item becomes a view type 21 banner at position 1, shown for 3000 ms in
                    // the home top slot, with the activity id as extra and the activity url as
                    // jump target.
                    playData.viewType = 21
                    playData.animationDuration = 3000L
                    playData.source = GiftTopEnum.TOP_HOME.value
                    playData.extra = data.activityId
                    events.add(playData)
                }
                RxBus.getDefault().post(AssembleGiftEvent(events))
            }
        })
        //刷新大屏消息
        val disposable = RxBus.getDefault().toFlowable(RefreshScreenMsgEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Errors in this stream are ignored; the subscription is disposed with the
                // activity through addDisposable.
                mainViewModel.screenMsgList()
            }, {
            })
        addDisposable(disposable)
    }

    private fun initTaskHelper() {
        val isNewUser = UserInfoService.getUserInfo()?.isNewUser ?: false
        // The shared chain holds this activity weakly, so handlers can reach it without keeping it
        // alive.
        val chain = HandlerChain.getInstance() as ChainTrigger
        chain.activityRef = WeakReference(this)
        WeakReference(mainViewModel)
        // The interceptors are appended in this order after any handlers already present, then the
        // chain runs with the create trigger.
        val interceptors = arrayListOf(
            NewbieSeedIntercept(),
            NewBieSeedResultIntercept(),
            LudoInviteInterceptor(),
            MatchingTabNewUserDialog(),
            RechargeBackInterceptor(),
            LevelUpInterceptor(),
        )
        for (interceptor in interceptors) {
            chain.handlers.add(interceptor)
        }
        chain.trigger(ChainTriggerFrom.MainActivityCreate)
    }

    private fun isTarget(type: String?): Boolean {
        // The user type is matched against AppConfig.targetUserTypes; a match sends new users to
        // the game tab instead of room.
        return AppConfig.targetUserTypes.contains(type)
    }

    /**
     * Routing has two phases: first a tab is chosen by setting the bar's selected item, then at
     * most one link is opened, in order of share Uri, deep link, notification, and saved home page
     * URL.
     */
    private fun jumpScheme(intent: Intent) {
        val uiBus: UIRouter? = ServiceLocator.getService(UIBusService::class.java)
        val isGuest = if (AccountState.isDebug() && AppUrls.skipGuestCheck) {
            false
        } else {
            UserInfoService.getUserInfo()?.userType == "GUEST"
        }
        // Guests are never routed by intent extras: new target users land on game, everyone else
        // on room.
        if (isGuest) {
            val userInfoData = UserInfoService.getUserInfo()
            if (userInfoData != null && userInfoData.isNewUser) {
                if (isTarget(UserInfoService.getUserInfo()?.newUserType)) {
                    binding.navigationView.selectedItemId = R.id.game
                } else {
                    binding.navigationView.selectedItemId = R.id.room
                }
            } else {
                binding.navigationView.selectedItemId = R.id.room
            }
        } else {
            val bottomIndex = intent.getStringExtra("bottomIndex")
            when (bottomIndex) {
                "message" -> {
                    binding.navigationView.selectedItemId = R.id.message
                }
                "home" -> {
                    binding.navigationView.selectedItemId = R.id.room
                    val tabName = intent.getStringExtra("tabName")
                    // The home tab's page is chosen by tabName: polular 1, related 0, discover 2;
                    // other values keep the current page.
                    when (tabName) {
                        "polular" -> {
                            roomFragment.changePageIndex(1)
                        }
                        "related" -> {
                            roomFragment.changePageIndex(0)
                        }
                        "discover" -> {
                            roomFragment.changePageIndex(2)
                        }
                    }
                }
                "game" -> {
                    // The one-shot default index is cleared and locked before selection, so
                    // onNavigationItemSelected does not override the page set just after from
                    // tabName.
                    GlobalNaviHolder.funTabDefaultIndex = -1
                    GlobalNaviHolder.funTabIndexLocked = true
                    binding.navigationView.selectedItemId = R.id.game
                    val tabName = intent.getStringExtra("tabName")
                    if ("game" == tabName) {
                        findFriendsFragment.setRefer(intent.getStringExtra("refer"))
                        findFriendsFragment.setCurrentPageIndex(0)
                    } else if ("matching" == tabName) {
                        findFriendsFragment.setRefer(intent.getStringExtra("refer"))
                        findFriendsFragment.setCurrentPageIndex(1)
                    }
                }
                "me" -> {
                    binding.navigationView.selectedItemId = R.id.me
                }
                else -> {
                    // Read before the tab is chosen; defaults to true, so the paid-match shortcut
                    // below is taken at most once, after which false is stored.
                    val isFirstPaidMatchLogin =
                        SpKv.getInstance("user_info_sp").sp.getBoolean(
                            "IS_FIRST_PAID_MATCH_LOGIN",
                            true
                        )
                    val userInfo = UserInfoService.getUserInfo()
                    if (userInfo?.isNewUser ?: false) {
                        if (isTarget(UserInfoService.getUserInfo()?.newUserType)) {
                            binding.navigationView.selectedItemId = R.id.game
                        } else {
                            binding.navigationView.selectedItemId = R.id.room
                        }
                    } else {
                        binding.navigationView.selectedItemId = R.id.room
                    }
                    val newUserType = UserInfoService.getUserInfo()?.newUserType
                    // 付费匹配，新用户直接进入
                    if (newUserType == "paidtextchat"
                        && GlobalNaviHolder.getDeeplink() == "melnorix://melnorix/user/paidtextchat"
                        && isFirstPaidMatchLogin
                        && uiBus != null
                    ) {
                        SpKv.getInstance("user_info_sp").put(
                            "IS_FIRST_PAID_MATCH_LOGIN",
                            false,
                            false
                        )
                        uiBus.openUri(
                            "melnorix://melnorix/user/EmptyHolderActivity?" +
                                    "routerStr=" +
                                    "/message/PaidChatAnchorRankFragment" +
                                    "&statusBar=false" +
                                    "&from=deeplink",
                            null
                        )
                        return
                    }
                }
            }
        }
        // A share Uri is opened and reported as h5; the deep link and notification checks are then
        // skipped.
        val parcelableExtra: Uri? = intent.getParcelableExtra(SHARE_SCHEME)
        if (parcelableExtra != null) {
            uiBus?.openUri(parcelableExtra, null)
            ReportBuilder()
                .itemId(parcelableExtra.toString())
                .eventName("social_deeplink_jump")
                .extra("h5")
                .send(true)
        } else {
            // A true result means a deep link was opened or queued for the custom referrer, so
            // notification and home page handling are skipped.
            if (jumpByDeepLinkV2()) {
                return
            }
            // Notification taps open the action URL when present; the click is reported even when
            // the payload is missing, with its fields reported as null.
            if (intent.action == "NotificationManager.action") {
                val msg: MelnoRixNotification? =
                    intent.getParcelableExtra("NotificationManager.data")
                msg?.actionUrl?.let {
                    uiBus?.openUri(it, null)
                    ReportBuilder()
                        .itemId(it)
                        .eventName("social_deeplink_jump")
                        .extra("push")
                        .send(true)
                }
                // The report label is the notification type when it is not blank, otherwise the
                // sender's user id.
                val id = if (!msg?.type.isNullOrBlank()) {
                    msg?.type
                } else {
                    msg?.sendUserId
                }
                ReportBuilder()
                    .eventName("push_click")
                    .itemId(msg?.pushId)
                    .label(id)
                    .refer("")
                    .actionParam(if (msg?.isChat == true) "isChat" else "outApp")
                    .extra(msg?.actionUrl)
                    .send(true)
                return
            }
            // The saved home page URL is opened once, then cleared and locked.
            if (!GlobalNaviHolder.homePageUrl.isNullOrBlank()) {
                uiBus?.openUri(GlobalNaviHolder.homePageUrl, null)
                GlobalNaviHolder.homePageUrl = null
                GlobalNaviHolder.homePageUrlLocked = true
            }
        }
    }

    private fun jumpByDeepLinkV2(): Boolean {
        AppLogger.debug("jumpByDeepLinkV2")
        // With the custom referrer flag, the deep link is resolved asynchronously and
        // jumpByDeepLink runs in its callback; true is returned at once, before any link is known
        // to open.
        if (AppPrefs.getNewsPreferences().getBoolean("is_custom_referrer", false)) {
            AppLogger.debug("jumpByDeepLinkV2 start getDeeplink")
            CustomReferrerHelper.doDeeplinkByCustomReferrer {
                jumpByDeepLink()
            }
            // The server listener is removed so a server deep link arriving later does not open a
            // second link.
            ReferrerAdjustHelper.setServerDeepLinkListener(null)
            return true
        }
        return jumpByDeepLink()
    }

    private fun jumpByDeepLink(): Boolean {
        // Acts only when a deep link is pending and the user is not a guest; otherwise returns
        // false and leaves the link in place.
        if (GlobalNaviHolder.getDeeplink() != null) {
            val isGuest = if (AccountState.isDebug() && AppUrls.skipGuestCheck) {
                false
            } else {
                UserInfoService.getUserInfo()?.userType == "GUEST"
            }
            if (!isGuest) {
                ReferrerAdjustHelper.setServerDeepLinkListener(null)
                val reportBuilder =
                    ReportBuilder()
                        .itemId(GlobalNaviHolder.getDeeplink())
                        .eventName("social_deeplink_jump")
                // The deep-link source falls back to the value saved in preferences when memory
                // holds none.
                if (GlobalNaviHolder.pendingDeeplink.isNullOrEmpty()) {
                    GlobalNaviHolder.pendingDeeplink = AppPrefs.getNewsPreferences().getString(
                        "save_global_deeplink_extra",
                        null
                    )
                }
                // For the system source, the report's three extras come from the live attribution
                // network, adgroup and campaign, each falling back to its saved value, and the
                // saved values are deleted afterwards.
                if (GlobalNaviHolder.pendingDeeplink == "system") {
                    if (!ReferrerAdjustHelper.network.isNullOrEmpty()) {
                        reportBuilder.extra1(ReferrerAdjustHelper.network)
                    } else {
                        reportBuilder.extra1(
                            AppPrefs.getNewsPreferences().getString(
                                "save_global_deeplink_extra1",
                                null
                            )
                        )
                    }
                    if (!ReferrerAdjustHelper.adgroup.isNullOrEmpty()) {
                        reportBuilder.extra2(ReferrerAdjustHelper.adgroup)
                    } else {
                        reportBuilder.extra2(
                            AppPrefs.getNewsPreferences().getString(
                                "save_global_deeplink_extra2",
                                null
                            )
                        )
                    }
                    if (!ReferrerAdjustHelper.campaign.isNullOrEmpty()) {
                        reportBuilder.extra3(ReferrerAdjustHelper.campaign)
                    } else {
                        reportBuilder.extra3(
                            AppPrefs.getNewsPreferences().getString(
                                "save_global_deeplink_extra3",
                                null
                            )
                        )
                    }
                    AppPrefs.getNewsPreferences().edit()
                        .remove("save_global_deeplink_extra1")
                        .remove("save_global_deeplink_extra2")
                        .remove("save_global_deeplink_extra3")
                        .apply()
                }
                if (GlobalNaviHolder.pendingDeeplink.isNullOrEmpty()) {
                    GlobalNaviHolder.pendingDeeplink = AppPrefs.getNewsPreferences().getString(
                        "save_global_deeplink_extra",
                        null
                    )
                }
                // The source value is reported as the event's extra before the link opens.
                reportBuilder
                    .extra(GlobalNaviHolder.pendingDeeplink)
                    .send(true)
                val uiBus: UIRouter? = ServiceLocator.getService(UIBusService::class.java)
                uiBus?.openUri(GlobalNaviHolder.getDeeplink(), null)
                AppLogger.error("GlobalNaviHolder", "setDeepLinkUrl: null", null)
                // The deep link and its source are cleared in memory and in preferences after
                // opening (putString with null removes the key), so the same link never opens
                // twice.
                GlobalNaviHolder.deeplink = null
                AppPrefs.getNewsPreferences().edit().putString(
                    "save_global_deeplink",
                    GlobalNaviHolder.deeplink
                ).apply()
                GlobalNaviHolder.pendingDeeplink = null
                AppPrefs.getNewsPreferences().edit().putString(
                    "save_global_deeplink_extra",
                    GlobalNaviHolder.pendingDeeplink
                ).apply()
                return true
            }
        }
        return false
    }

    private fun listenServerDeeplink() {
        // The listener is a bound method reference, so the helper keeps a reference to this
        // activity until it is cleared.
        ReferrerAdjustHelper.setServerDeepLinkListener(this::onServerDeeplinkReceived)
    }

    private fun onServerDeeplinkReceived(link: String) {
        AppLogger.info("ReferrerAdjustHelper.invoke.topActivity=${ActivityTracker.getInstance().getTopActivity()} this=${this}")
        // Only the top activity routes the link; in every case the listener is removed, so one
        // server deep link is handled at most once.
        if (ActivityTracker.getInstance().getTopActivity() == this) {
            jumpByDeepLinkV2()
        }
        ReferrerAdjustHelper.setServerDeepLinkListener(null)
    }

    private fun setBadgeNumber(
        unReadNum: Int,
        id: Int,
        isUpdate: Boolean,
        isShowPoint: Boolean = false,
    ) {
        // Example: 150 unread with a max of 3 characters shows as 99+, since the limit counts the
        // plus sign.
        if (unReadNum > 0) {
            val badgeDrawable = binding.navigationView.getOrCreateBadge(id)
            badgeDrawable.backgroundColor = Color.parseColor("#eb4d3d")
            badgeDrawable.badgeTextColor = Color.WHITE
            badgeDrawable.verticalOffset = dpToPx(12)
            badgeDrawable.maxCharacterCount = 3
            badgeDrawable.isVisible = true
            // The text appearance is set through a non-public BadgeDrawable method by reflection;
            // on any failure the default text style stays.
            try {
                val method =
                    BadgeDrawable::class.java.getDeclaredMethod(
                        "setTextAppearanceResource",
                        Int::class.java
                    )
                method.isAccessible = true
                method.invoke(badgeDrawable, R.style.CustomBadge)
            } catch (e: Exception) {
            }
            // Clearing the number turns the badge into a plain dot.
            if (isShowPoint) {
                badgeDrawable.clearNumber()
            }
            // Only isUpdate writes the number and uses a 10 dp offset; otherwise the offset is 9
            // dp and any earlier number is left as it was.
            if (isUpdate) {
                badgeDrawable.horizontalOffset = dpToPx(10)
                badgeDrawable.number = unReadNum
            } else {
                badgeDrawable.horizontalOffset = dpToPx(9)
            }
        } else {
            // A count of 0 or less hides and clears the badge; getBadge returns null when none was
            // ever created, and the safe calls skip it.
            val badgeDrawable = binding.navigationView.getBadge(id)
            badgeDrawable?.isVisible = false
            badgeDrawable?.clearNumber()
        }
    }

    fun getStartTime(): Long {
        return startTime
    }

    fun setStartTime(time: Long) {
        this.startTime = time
    }

    private fun clearNavigationToast() {
        val ids = arrayListOf(R.id.room, R.id.game, R.id.message, R.id.me)
        // The bar's first child holds the item views in menu order, so index i is matched with
        // ids[i]; returning true consumes the long press so no tooltip appears.
        val viewGroup = binding.navigationView.getChildAt(0) as ViewGroup
        for (i in ids.indices) {
            viewGroup.getChildAt(i).findViewById<View>(ids[i])
                ?.setOnLongClickListener { true }
        }
    }

    @SuppressLint("CommitTransaction")
    private fun showSetGenderFragment() {
        // Both flags block a second add: one while attached, the other once shown at all.
        if (hasAddGenderFragment) return
        if (hasShowedGenderSelect) return
        supportFragmentManager
            .beginTransaction()
            .add(R.id.full_fragment, selectGenderFragment)
            .commitNowAllowingStateLoss()
        hasAddGenderFragment = true
        hasShowedGenderSelect = true
        // A chosen gender removes the picker first, then saves the gender; close only removes it.
        selectGenderFragment.setOnSelectGenderListener(object :
            SelectGenderFragment.OnSelectGenderListener {
            override fun onGenderSelected(gender: Int) {
                hideSetGenderFragment()
                UserInfoService.updateGender(gender)
            }

            override fun close() {
                hideSetGenderFragment()
            }
        })
    }

    @SuppressLint("CommitTransaction")
    private fun hideSetGenderFragment() {
        // Removing runs synchronously; hasShowedGenderSelect stays set so the picker is not added
        // again.
        if (!hasAddGenderFragment) return
        supportFragmentManager
            .beginTransaction()
            .remove(selectGenderFragment)
            .commitNowAllowingStateLoss()
        hasAddGenderFragment = false
    }

    private fun logMMKV() {
        try {
            EventTracker.report(
                "use_mmkv", extra = getSignatures()
            )
        } catch (e: Exception) {
        }
    }

    private fun logStart() {
        try {
            // The device performance level is sent as the item id with the signature hash as
            // extra; any exception is swallowed.
            EventTracker.report(
                "phone_performance_level",
                extra = getSignatures(),
                itemId = DeviceLevel.performanceLevel.toString()
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the first signing certificate's hashCode as a decimal string, 0 when there is no
     * signature, and an empty string when the package lookup throws.
     */
    private fun getSignatures(): String {
        try {
            val sign: Array<Signature>? =
                packageManager.getPackageInfo("com.soldaren.melnorix", PackageManager.GET_SIGNATURES).signatures
            val signature: Signature? = sign?.get(0)
            Log.e(
                "SignatureLog",
                "hashcode:" + (signature?.hashCode() ?: 0) + "，sign：" + signature
            )
            return (signature?.hashCode() ?: 0).toString()
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * The mask shows only when show is true, a rect is known, and the fun tab is visible without a
     * game; e.g. rect top 300 and bottom 900 give the empty view height 600 and top margin 300.
     * Errors are swallowed by runCatching.
     */
    private fun onMatchingVisibilityChanged(show: Boolean) {
        runCatching {
            if (show) {
                val rect = matchingUserViewModel.emptyAreaRect.value
                rect.toString()
                if (rect == null) {
                    binding.accostMask.visibility = View.GONE
                } else {
                    val current = currentFragment
                    if (current is FunFragment && !current.isGameShowing()) {
                        val emptyView = binding.llEmptyView
                        val params = emptyView.layoutParams as ConstraintLayout.LayoutParams
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height = rect.bottom - rect.top
                        params.topMargin = rect.top
                        emptyView.layoutParams = params
                        // The masks get click listeners so the taps stop there instead of reaching
                        // the views beneath.
                        binding.topMask.setOnClickListener { }
                        binding.bottomMask.setOnClickListener { }
                        binding.maskEmptyArea.setOnClickListener { }
                        binding.accostMask.visibility = View.VISIBLE
                    } else {
                        binding.accostMask.visibility = View.GONE
                    }
                }
            } else {
                binding.accostMask.visibility = View.GONE
            }
        }
    }

    /**
     * Static forms of helpers used by lazy properties and observers; several simply forward to the
     * activity's private members.
     */
    companion object {
        /** The find-friends tab's page (lazy value). */
        @JvmStatic
        fun getInstance(): FunFragment = FunFragment()

        /** A failed subscription is ignored. */
        @JvmStatic
        fun onSubscribeError(t: Throwable): Any = Unit

        /**
         * A null value is treated as false before forwarding.
         */
        @JvmStatic
        fun onMatchingVisibilityChanged(activity: MainActivity, show: Boolean?): Any {
            activity.onMatchingVisibilityChanged(show == true)
            return Unit
        }

        @JvmStatic
        fun createNewbieTaskViewHelper() = NewbieTaskViewHelper()

        /**
         * True shows the me tab badge without a number; false hides and clears it.
         */
        @JvmStatic
        fun onMeUnreadChanged(activity: MainActivity, unread: Boolean): Any {
            activity.setBadgeNumber(if (unread) 1 else 0, R.id.me, false)
            return Unit
        }

        /** The message tab's page, from its route. */
        @JvmStatic
        fun createMessageFragment(): Fragment = ARouter.getInstance().build("/message/MessageFragment").navigation() as Fragment

        /** The main view model's factory (the screen's first deferred value), for the shared supplier. */
        @JvmStatic
        fun supplyDefault(): MainViewModel.Factory = MainViewModel.Factory()

        /** A tap that only keeps the views under it from getting it (the masks and the float ball's parts). */
        @JvmStatic
        fun onViewClick(v: View?) = Unit

        /** Static form the shared observer table calls for a server deep link. */
        fun onServerDeeplinkReceived(activity: MainActivity, link: String) = activity.onServerDeeplinkReceived(link)

        /** The bottom-bar skin path changed: the bar is rebuilt. */
        fun onSkinChanged(activity: MainActivity, path: String?) = activity.initNavigationTab()

        /** The binding the screen inflates lazily. */
        fun createBinding(activity: MainActivity): ActivityMainBinding = ActivityMainBinding.inflate(activity.layoutInflater)

        /**
         * Intent extra key under which jumpScheme reads a share Uri.
         */
        const val SHARE_SCHEME = "SHARE_SCHEME"
    }

    /**
     * Listener passed to the game bundle refresh; it ignores progress and the finish result.
     */
    class NoopAsyncEventListener : AsyncEventListener {
        override fun onFinish(result: Int) {
        }

        override fun onProgress(current: Int, total: Int) {
        }
    }
}
