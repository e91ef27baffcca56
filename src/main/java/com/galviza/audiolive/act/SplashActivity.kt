/*
 * Runs the launch screen. It waits until a device id exists and any cached promotional splash has
 * finished, then checks the stored token and sends the user to login, the main screen, a room, a
 * chat or a notification target before finishing. onCreate calls initTasks, which merges two
 * Observables; afterGetDeviceId runs once both complete or either fails. The splash image comes
 * from the previous launch's cache, while a fresh one is fetched in the background and saved under
 * KEY_SPLASH for next time. afterGetDeviceId also starts push token, install referrer and deferred
 * deep link lookups.
 */
package com.galviza.audiolive.act

import util.putString
import util.putLong
import util.prefs
import util.putBoolean
import com.galviza.audiolive.common.utils.AppPrefs
import com.galviza.audiolive.common.report.ReportBuilder
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.installreferrer.api.InstallReferrerClient
import com.facebook.applinks.AppLinkData
import com.soldaren.melnorix.R
import com.netease.tech.uibus.UIBusService
import com.galviza.audiolive.FacebookDeepLinkHandler
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.notify.MessageService
import com.galviza.audiolive.common.notify.MelnoRixNotification
import com.galviza.audiolive.common.service.CallService
import com.galviza.audiolive.common.service.ChatService
import com.galviza.audiolive.common.service.EnterRoomService
import com.galviza.audiolive.common.service.RoomService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.user.UserLoginHelper
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.EventTracker
import com.galviza.audiolive.common.utils.GlobalNaviHolder
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.utils.ShowOncePerDayUtils
import com.galviza.audiolive.common.utils.StatusBarUtils
import com.galviza.audiolive.common.utils.SvgaBottomNavigationRemoteManager
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.common.utils.UrlParamUtils
import com.galviza.framework.base.FwApp
import com.galviza.gift.service.PreloadService
import com.galviza.login.act.LoginActivity
import com.galviza.melnorix.bundle.game.api.GameBundleManagerService
import app.api.BannerItem
import app.api.FeedbackApi
import app.util2.AccountState
import app.util2.JsonUtils
import app.util2.SpKv
import app.util2.ImageLoader.preload as preloadImage
import app.util2.ImageLoader
import app.router.ServiceRouter
import device.DeviceInfoProvider
import device.EmulatorCheckThread
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import lifecycle.ActivityTracker
import app.logging.AppLogger
import net.NetworkInitializer
import app.api2.ServiceFactory
import org.spark.apkplug.service.AsyncEventListener
import referrer.FilterHolder
import schedulers.AppSchedulers
import app.util.MiscUtils
import app.lantaren.LantaRenManager
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registered with ARouter under this path, so other modules can open it by route string as well as
 * by class.
 */
@Route(path = "/app/splash")
class SplashActivity : BaseActivity() {

    companion object {
        private const val EVENT_REFER = "startpage"
        /**
         * Key in the "temp_info" store that holds the opening page JSON, written by
         * initActiveSplash and read back on the next launch.
         */
        public const val KEY_SPLASH: String = "KEY_SPLASH"

        /** Refreshes the remote game bundle list 5 s later (posted through tuichat's ActionRunnable). */
        @JvmStatic
        fun refreshGameBundles() {
            // The work runs on a background thread after a 5000 ms delay, so it stays off the
            // startup path; nothing happens if the service cannot be found.
            ThreadHelper.postBackgroundDelayed(5000) {
                val service = ARouter.getInstance().navigation(GameBundleManagerService::class.java)
                if (service != null) {
                    // The current time in milliseconds is appended as a query value, so each
                    // request URL differs from the last.
                    val httpUrl: String = "https://static.example/app/game_list3.json?t=" + System.currentTimeMillis()
                    service.refreshRemoteGameBundleInfo(
                        httpUrl,
                        EmptyAsyncListener()
                    )
                }
            }
        }
    }

    /**
     * Listener passed to the bundle refresh that ignores both the final code and progress updates.
     */
    class EmptyAsyncListener : AsyncEventListener {
        override fun onFinish(code: Int) {
        }

        override fun onProgress(progress: Int, total: Int) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparent(this, null)
        // 首次启动时上报启动耗时埋点
        if (!SpKv.getInstance("sp_init").prefs.getBoolean("INIT_FIRST_MAIN_ACT_LOAD", false)) {
            SpKv.getInstance("sp_init").putBoolean("INIT_FIRST_MAIN_ACT_LOAD", true, true)
            EventTracker.reportEventWithDefaults("app_startboots_to_roomlist_controller_init", itemId = (System.currentTimeMillis() - BaseAPP.launchTime).toString())
        }

        // A relaunch that only brought an existing task forward and carries no data or extras has
        // nothing to route, so the activity closes before the layout or any startup work.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0 && intent.data == null && intent.extras == null) {
            finish()
            return
        }
        setContentView(R.layout.activity_splash)
        // Starts the device id and splash waits; routing happens later in afterGetDeviceId, not in
        // onCreate.
        initTasks()
        val lastStartDate = SpKv.getInstance("no_point_config").prefs.getLong("KEY_LAST_BOOT", 0L)
        val sf: Format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val sec = System.currentTimeMillis()
        if (lastStartDate != 0L) {
            sf.format(lastStartDate) == sf.format(sec)
        }
        // Stores the current time as the last boot time in "no_point_config".
        SpKv.getInstance("no_point_config").putLong(sec, "KEY_LAST_BOOT", false)
        // Gift resources are preloaded only when ShowOncePerDayUtils.enabled is true.
        if (ShowOncePerDayUtils.enabled) {
            preload()
        }
        // The emulator check starts at most once, guarded by sHasCheckDeviceEmulator, and only
        // when the device model name is non-empty and starts with "R".
        if (!DeviceInfoProvider.sHasCheckDeviceEmulator && !TextUtils.isEmpty(DeviceInfoProvider.sDeviceModelName)
            && DeviceInfoProvider.sDeviceModelName?.startsWith("R") == true
        ) {
            DeviceInfoProvider.sHasCheckDeviceEmulator = true
            EmulatorCheckThread(DeviceInfoProvider, this).start()
        }
    }

    private fun initTasks(){
        // merge completes only after both sources complete, so the next screen waits for the
        // device id and for the splash timer or click, whichever path ends that Observable.
        val disposable = Observable.merge(
            initDeviceId(),
            initActiveSplash()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {
                // An error from either source still leads to routing, so a failure never leaves
                // the user stuck on the splash.
                afterGetDeviceId()
            }, {
                afterGetDeviceId()
            })
        addDisposable(disposable)
    }

    /**
     * 获取到设备 id 后校验登录状态并跳转
     */
    private fun afterGetDeviceId() {
        val shareSchemeData = intent?.data
        // Network initialization is posted to the main looper instead of running inline, so it
        // happens after the current call returns.
        Handler().post(NetworkInitializer::initialize)
        GlobalNaviHolder.requestHomePageUrl()
        // Routing runs in a lifecycle coroutine because getToken may suspend; finish at the end of
        // this block runs after whichever branch was taken, including the login branch.
        lifecycleScope.launch {
            val token = UserInfoService.getToken()
            // A missing token, or a guest account while login is enabled, clears user data and
            // opens login instead of the main screen.
            if (token.isNullOrEmpty() || (UserLoginHelper.isGuest() && UserLoginHelper.loginEnabled)) {
                UserInfoService.clearUserInfo()
                LoginActivity.start(this@SplashActivity, "splash_not_login")
            } else {
                if (intent.action == "NotificationManager.action") {
                    val data = intent.getParcelableExtra<MelnoRixNotification>("NotificationManager.data")
                }
                val actionUrl = intent.getStringExtra("actionUrl")
                // An actionUrl extra marks the intent as a notification launch, and that action is
                // copied to the main-screen intent below.
                if (actionUrl != null) {
                    intent.action = "NotificationManager.action"
                }
                // A shared link whose path is the room screen is opened directly through
                // UIBusService, skipping the main screen.
                if (shareSchemeData != null && "/LantaRen/LantaRenActivity" == shareSchemeData.path) {
                    ServiceLocator.getService(UIBusService::class.java)?.openUri(shareSchemeData, null)
                } else {
                    val notification = MelnoRixNotification(actionUrl = actionUrl)
                    val startMainIntent = Intent(this@SplashActivity, MainActivity::class.java)
                    val activity = this@SplashActivity
                    if (!UserLoginHelper.isGuest()) {
                        startMainIntent.putExtra("SHARE_SCHEME", shareSchemeData)
                    }
                    startMainIntent.action = activity.intent.action
                    // Guests get neither the share link nor notification data; others get the
                    // notification parcel from the intent, or one built from actionUrl when none
                    // is present.
                    if (!UserLoginHelper.isGuest()) {
                        val data = activity.intent.getParcelableExtra<MelnoRixNotification>("NotificationManager.data")
                        startMainIntent.putExtra("NotificationManager.data", data ?: notification)
                    }
                    val service = ServiceRouter.findService(CallService::class.java)
                    // When a chat page is already showing, nothing is launched, so the user
                    // returns to that chat.
                    if (service != null && service.isInChattingPage()) {
                        // 如果有聊天页面，则不用拉起主页面
                    } else {
                        val service2 = ServiceRouter.findService(RoomService::class.java)
                        // While in a room, the target depends on how the room is shown. With a
                        // floating room: start the main screen if it is absent, otherwise follow
                        // actionUrl if present, else start the main screen. Without a floating
                        // room: release the room and start the main screen if the room screen is
                        // gone, otherwise follow actionUrl, else re-enter pendingRoomId.
                        if (service2 != null && service2.isInLantaRen()) {
                            if (ActivityTracker.isFloatRoomRunning(this@SplashActivity)) {
                                if (!ActivityTracker.getInstance().hasActivityNamed("MainActivity")) {
                                    startActivity(startMainIntent)
                                } else {
                                    if (!notification.actionUrl.isNullOrEmpty()) {
                                        jumpUrl(notification)
                                    } else {
                                        startActivity(startMainIntent)
                                    }

                                }
                            } else {
                                when {
                                    !ActivityTracker.getInstance().hasActivityNamed("LantaRenActivity") -> {
                                        LantaRenManager.getInstance().releaseRoom()
                                        startActivity(startMainIntent)
                                    }
                                    !notification.actionUrl.isNullOrEmpty() -> {
                                        jumpUrl(notification)
                                    }
                                    else -> {
                                        ServiceRouter.findService(EnterRoomService::class.java)?.enterRoom(this@SplashActivity, LantaRenManager.getInstance().pendingRoomId)
                                    }
                                }
                            }

                        } else {
                            startActivity(startMainIntent)
                        }
                    }
                    // An offline message from the launch intent is handled 500 ms later, after the
                    // screen chosen above has been started.
                    val message = MiscUtils.parseOfflineMessage(getIntent())
                    if (message != null) {
                        message.toString()
                        ThreadHelper.postMainDelayed(500) {
                            var isGuest = false
                            // Guest status is read from the stored user type, except in a debug
                            // build on the test environment, where the user is always treated as
                            // non-guest.
                            if (!(AccountState.isDebug() && AppUrls.isTestEnv)) {
                                val userInfo = UserInfoService.getUserInfo()
                                isGuest = userInfo?.userType == "GUEST"
                            }
                            if (!isGuest) {
                                // Action 1 from a sender with chat type 1 opens a one-to-one chat;
                                // action 2 with the same conditions only reports an offline call
                                // click.
                                if (message.action == 1) {
                                    if (!TextUtils.isEmpty(message.sender) && message.chatType == 1) {
                                        val chatService = ServiceRouter.findService(ChatService::class.java)
                                        if (chatService != null) {
                                            chatService.enterC2CChat(
                                                FwApp.appContext,
                                                message.sender,
                                                message.nickname,
                                                null,
                                                null
                                            )
                                            return@postMainDelayed
                                        }
                                    }
                                } else if (message.action == 2) {
                                    if (!TextUtils.isEmpty(message.sender) && message.chatType == 1) {
                                        ReportBuilder().eventName("offline_call_click")
                                            .itemId(message.sender)
                                            .send()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Configs are refreshed and the splash finishes once routing has been queued; the
            // delayed offline message block was scheduled before this point.
            AppConfig.refreshConfigs()
            this@SplashActivity.finish()
        }
        // This and the steps after it run right away, without waiting for the token check
        // coroutine above.
        MessageService.fetchPushToken()
        // 获取安装来源
        if (AppPrefs.getNewsPreferences().getBoolean("get_refer_enabled", true)) {
            val client = InstallReferrerClient.newBuilder(this@SplashActivity).build()
            try {
                client.startConnection(FilterHolder(client))
            } catch (ignored: Throwable) {
            }
        }
        // 拉取 Facebook 延迟深链
        if (AppPrefs.getNewsPreferences().getBoolean("fetch_facebook_data", true)) {
            try {
                AppLinkData.fetchDeferredAppLinkData(FwApp.appContext, FacebookDeepLinkHandler())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        SvgaBottomNavigationRemoteManager.preloadRemoteResource()
    }

    private fun checkDeviceId() {
        val deviceInfoProvider = DeviceInfoProvider
        val deviceId = deviceInfoProvider.getDeviceId()
        if (deviceId == null) {
            deviceInfoProvider.observeDeviceId(this) { _, _ ->
                val devId = deviceInfoProvider.getDeviceId()
                if (devId != null) {
                    ThreadHelper.postMain {
                        afterGetDeviceId()
                    }
                }
            }
        } else {
            afterGetDeviceId()
        }
    }

    private fun initDeviceId(): Observable<Boolean> {
        // Completes at once when a device id is already known; otherwise it completes on the first
        // change reported by observeDeviceId. It never emits a value.
        return Observable.create<Boolean> { emitter: ObservableEmitter<Boolean> ->
            val deviceInfoProvider = DeviceInfoProvider
            val deviceId = deviceInfoProvider.getDeviceId()
            if (deviceId == null) {
                deviceInfoProvider.observeDeviceId(this@SplashActivity) { _, _ ->
                    emitter.onComplete()
                }
            } else {
                emitter.onComplete()
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
    }
    private fun initActiveSplash(): Observable<Boolean> {
        // A cached splash is shown only if it parses and its endTime is still in the future. The
        // emitter completes when showSplash calls back, or at once when there is nothing to show.
        return Observable.create<Boolean> { emitter: ObservableEmitter<Boolean> ->
            val sp = SpKv.getInstance("temp_info")
            val splashJson = sp.getString(SplashActivity.KEY_SPLASH)
            val splash = JsonUtils.fromJson(splashJson, BannerItem::class.java)
            if (splash != null && splash.endTime > System.currentTimeMillis()){
                lifecycleScope.launch(Dispatchers.Main) {
                    showSplash(splash){
                        emitter.onComplete()
                    }
                }
            } else {
                emitter.onComplete()
            }
            // The fetch runs independently of the emitter, so the splash on screen is always the
            // one cached earlier. A successful response replaces the cache and preloads its image
            // for the next launch; failures leave the old cache in place.
            GlobalScope.launch(Dispatchers.Main) {
                val entity = try {
                    ServiceFactory.obtain(FeedbackApi::class.java).getOpeningPage()
                } catch (e: Exception) {
                    null
                }
                if (entity != null && entity.isSuccess()){
                    val newSplashJson = JsonUtils.toJson(entity.body)
                    sp.putString(SplashActivity.KEY_SPLASH, newSplashJson,false)
                    val splash = JsonUtils.fromJson(newSplashJson, BannerItem::class.java)
                    preloadImage(this@SplashActivity, splash?.image)
                }
            }

        }.subscribeOn(AppSchedulers.io)
    }

/**
 * 处理通知跳转并上报点击
 */
    private fun jumpUrl(notification: MelnoRixNotification) {
        // Notification data carried by the intent takes priority over the one built from
        // actionUrl.
        var dataBean = intent.getParcelableExtra<MelnoRixNotification>("NotificationManager.data")
        if (dataBean == null) {
            dataBean = notification
        }
        val actionUrl = dataBean.actionUrl
        if (actionUrl != null) {
            val router = AppHelper.getRouter()
            // When the router cannot handle the URL, the main screen opens instead; with no router
            // at all, nothing opens.
            if (router?.openUri(actionUrl, null) == false) {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java));
            }
        }
        // The report label is the notification type, or the sender user id when the type is blank;
        // the report is sent even when there was no URL to open.
        val type = if (!dataBean.type.isNullOrBlank()) dataBean.type else dataBean.sendUserId
        ReportBuilder().eventName("push_click").itemId(dataBean.pushId)
            .label(type)
            .refer("")
            .actionParam(if (dataBean.isChat) "isChat" else "outApp")
            .extra(dataBean.actionUrl)
            .send(true)
    }


    private fun preload() {
        // The cast assumes the route resolves to a PreloadService; a null result or a different
        // type throws here.
        val service = ARouter.getInstance().build("/gift_func/PreloadServiceImpl")
            .navigation()
        (service as PreloadService).preloadMain()
    }

    /**
     * 延迟 5 秒后刷新远程游戏信息
     */


    internal fun showSplash(d: BannerItem, function: () -> Unit) {
        // Reports the banner view once, loads the image, and calls function after 2000 ms unless
        // the user taps first.
        EventTracker.reportEventOnce("activity_banner_view", "-1", EVENT_REFER, UrlParamUtils.getActivityIdFromUrl(d.link ?: ""), d.link ?: "")
        val view = findViewById<ImageView>(R.id.iv_splash)
        ImageLoader.load(view, d.image)
        // The timer runs on the IO dispatcher, so function is called off the main thread on this
        // path.
        val job = lifecycleScope.launch(Dispatchers.IO) {
            delay(2000L)
            function()
        }
        view?.setOnClickListener { v: View ->
            EventTracker.reportEventWithDefaults("activity_banner_click", itemId = "-1", refer = EVENT_REFER, actionParam = UrlParamUtils.getActivityIdFromUrl(d.link ?: ""), label = d.link ?: "", extra = true)
            val link = d.link
            AppLogger.error("GlobalNaviHolder", "setDeepLinkUrl: $link", null)
            // The tapped link is stored in GlobalNaviHolder and persisted to preferences, with
            // "splashpage" as the pending marker, so a later screen can open it after startup.
            GlobalNaviHolder.deeplink = link
            AppPrefs.getNewsPreferences().edit().putString("save_global_deeplink", GlobalNaviHolder.deeplink).apply()
            GlobalNaviHolder.pendingDeeplink = "splashpage"
            AppPrefs.getNewsPreferences().edit().putString("save_global_deeplink_extra", GlobalNaviHolder.pendingDeeplink).apply()
            // Cancelling the timer before calling function keeps a tap from finishing the splash a
            // second time.
            job.cancel()
            function()
        }
    }

}
