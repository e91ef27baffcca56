/*
 * Starts the application: the base context gets Utils and MultiDex, and onCreate installs the
 * crash handler and records the first launch. It then parses the remote-config defaults XML into a
 * map and sets those defaults before super.onCreate, fetches and activates remote config through
 * RemoteConfigApplier, starts KOOM monitoring when a flag and the device memory allow it, and
 * initialises the WebView and game bundle services. initServices does most of its work only in the
 * main process. There it registers the activity trackers, the RxBus subscriptions, whose
 * disposables go to the helper objects that keep them, the user-info observers, the JS bridge
 * mappings and the room receiver. In every process it then posts the analytics tagging and
 * StartupTask(3).
 */
package com.galviza.audiolive.start

import app.analytics3.EventTracker
import app.analytics3.HeartBeatTracker
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Observer
import androidx.multidex.MultiDex
import device.DeviceInfoProvider
import callbacks.LoggerDispatcher
import callbacks.ServiceInitializer
import com.blankj.utilcode.util.Utils
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.kwai.koom.base.CommonConfig
import com.kwai.koom.base.MonitorManager
import com.kwai.koom.javaoom.monitor.OOMMonitor
import com.kwai.koom.javaoom.monitor.OOMMonitorConfig
import com.kwai.performance.overhead.thread.monitor.ThreadMonitor
import com.kwai.performance.overhead.thread.monitor.ThreadMonitorConfig
import com.soldaren.melnorix.R
import com.netease.caipiao.dcsdk.Sprite
import com.netease.plugin.webcontainer.WebViewLoadSirFactory
import com.netease.plugin.webcontainer.jsbridge.service.JSPluginService
import com.netease.plugin.webcontainer.utils.Foreground
import com.netease.plugin.webcontainer.utils.PluginUtils
import com.melnorix.user.badges.ActionHandler1 as BadgeEventAction
import com.melnorix.user.badges.VersionNameProvider
import com.melnorix.user.helper.UserInfoObserver
import com.melnorix.user.ui.ResultDispatcher
import com.melnorix.user.ui.mate.MateDispatchFunction
import com.melnorix.user.ui.setting.ConfigResponseHandler
import com.tencent.mars.xlog.Log as XLog
import com.tencent.trtcvoiceroom.model.impl.event.C2cCallEvent
import com.tencent.trtcvoiceroom.model.impl.event.C2cCallEvent2
import com.tencent.trtcvoiceroom.model.impl.event.InviteCancelEvent
import com.galviza.audiolive.common.BaseAPP
import com.galviza.audiolive.common.config.StartupTask
import com.galviza.audiolive.common.helper.ActionRunnable
import com.galviza.audiolive.common.helper.ActivityStackCallbacks
import com.galviza.audiolive.common.helper.CallbackFunction
import com.galviza.audiolive.common.helper.MessageStrategyHelper
import com.galviza.audiolive.common.helper.TaskRunnable
import com.galviza.audiolive.common.helper.UserInfoLoader
import com.galviza.audiolive.common.helper.UserInfoLoginObserver
import com.galviza.audiolive.common.loadsir.ErrorWhiteBgCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.service.AppInfoProvider
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.DeviceLevel
import com.galviza.audiolive.common.utils.ShowOncePerDayUtils
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.utils.KoomHprofUploader
import com.galviza.audiolive.utils.KoomReportUploader
import com.galviza.audiolive.utils.checkAndUploadLogs
import com.galviza.framework.base.FwApp
import com.galviza.func.match.response.CallInLifecycleCallbacks
import com.galviza.func.match.response.CallJoinHandler
import com.galviza.func.match.response.CallResponseHelper
import com.galviza.func.match.response.IncomingCallHandler
import com.galviza.func.lantaren.receiver.RoomReceiver
import com.galviza.func.lantaren.ui.room.c2c.CallEventHandler
import com.galviza.func.lantaren.ui.room.c2c.LantaRenC2cManager
import com.galviza.game.GameJsPlugin
import com.galviza.melnorix.bundle.game.api.GameBundleManagerService
import app.compat.AndroidCompatUtils
import app.util2.AccountState
import app.util2.AppState
import app.util2.Md5Utils
import app.util2.ProcessUtils
import app.util2.RxBus
import app.util2.SpKv
import app.crash.CrashHandler2
import app.webbridge.WebBridgePlugins
import event.EmptyStateEvent
import event.JoinEvent
import event.MuteEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException
import lifecycle.ActivityTracker
import app.logging.AppLogger
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import com.kwai.performance.overhead.thread.monitor.ThreadLeakListener
import com.kwai.performance.overhead.thread.monitor.ThreadLeakRecord
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import router.RouteNavigator

/**
 * The class is open, but its startup overrides are final, so a subclass cannot change the order of
 * the steps below.
 */
open class App : BaseAPP() {
    final override fun attachBaseContext(base: Context?) {
        // super runs first so that the base context is attached before Utils.init(this) and
        // MultiDex.install use this; a failing Utils.init is only printed, and MultiDex is still
        // installed.
        super.attachBaseContext(base)
        try {
            Utils.init(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MultiDex.install(this)
    }

    /**
     * Registers the main-process services and event subscriptions, then posts the startup tasks shared by all processes.
     */
    final override fun initServices() {
        super.initServices()

        // Everything inside this block runs only in the main process; the two posts after the
        // block run in every process.
        if (ProcessUtils.isMainProcess()) {
            // The new-device event is tracked only when Sprite already reports a non-empty
            // country.
            if (!TextUtils.isEmpty(Sprite.getInstance().getCountry())) {
                EventTracker.trackNewDeviceOnce(DeviceInfoProvider.deviceInfo())
            }
            ThreadHelper.postMain(UserInfoLoader())
            // IM: LoginManager2 initialises the SDK and logs in for the user; ImMessageListener takes the custom messages.
            ThreadHelper.postMain(TaskRunnable(4))

            // The tracker is created and registered only while the shared instance is still null,
            // so a repeated call does not register a second ActivityTracker.
            if (ActivityTracker.instance == null) {
                ActivityTracker.instance = ActivityTracker()
                registerActivityLifecycleCallbacks(ActivityTracker.instance)
            }
            FwApp.app.registerActivityLifecycleCallbacks(ActivityStackCallbacks())

            // JoinEvent gets three separate subscriptions in this method (the badge action, the
            // room join handler and the call join handler), and every subscription here delivers
            // on the main thread.
            val rxBus = RxBus.Holder.INSTANCE
            val joinEventAction = BadgeEventAction(4)
            val joinDisposable = rxBus.toFlowable(JoinEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { joinEventAction(it) }
            // Each disposable is handed to an owner (MessageStrategyHelper, LantaRenC2cManager,
            // CallResponseHelper) that holds it after this method returns.
            val disposables = MessageStrategyHelper.disposables
            disposables.add(joinDisposable)
            val emptyStateAction = CallbackFunction(1)
            val emptyStateDisposable = rxBus.toFlowable(EmptyStateEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { emptyStateAction(it) }
            disposables.add(emptyStateDisposable)

            // The observer is added directly only when already on the main looper; from any other
            // thread ActionRunnable(1) is posted to the main thread instead.
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                @Suppress("UNCHECKED_CAST")
                UserInfoService.observeUserInfoForever(UserInfoLoginObserver() as Observer<UserInfo?>)
            } else {
                ThreadHelper.postMain(ActionRunnable(1))
            }
            //HeartBeat
            Foreground.init(this)
            // Foreground is initialised just above, before Foreground.get() adds the listener; an
            // exception from starting the heartbeat thread or adding the listener is logged and
            // startup carries on.
            try {
                HeartBeatTracker.thread.start()
                Foreground.get().addListener(HeartBeatTracker)
            } catch (e: Exception) {
                Log.e("HeartBeat", "HeartBeat init error", e)
            }

            // LantaRenC2cManager gets the user info as returned at this moment; the three
            // subscriptions that follow are owned by the manager through addDisposable.
            LantaRenC2cManager.userInfo = UserInfoService.getUserInfo()
            val callEventHandler = CallEventHandler()
            LantaRenC2cManager.addDisposable(
                rxBus.toFlowable(C2cCallEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { callEventHandler(it) }
            )
            val inviteCancelHandler = ConfigResponseHandler(9)
            LantaRenC2cManager.addDisposable(
                rxBus.toFlowable(InviteCancelEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { inviteCancelHandler(it) }
            )
            val roomJoinHandler = MateDispatchFunction(8)
            LantaRenC2cManager.addDisposable(
                rxBus.toFlowable(JoinEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { roomJoinHandler(it) }
            )

            FwApp.app
                .registerActivityLifecycleCallbacks(CallInLifecycleCallbacks())
            val incomingCallHandler = IncomingCallHandler()
            CallResponseHelper.addSubscriber(
                rxBus.toFlowable(C2cCallEvent2::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { incomingCallHandler(it) }
            )
            val callJoinHandler = CallJoinHandler()
            CallResponseHelper.addSubscriber(
                rxBus.toFlowable(JoinEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { callJoinHandler(it) }
            )
            val resultDispatcher = ResultDispatcher(3)
            CallResponseHelper.addSubscriber(
                rxBus.toFlowable(MuteEvent::class.java)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { resultDispatcher(it) }
            )
            // The framework is started before the JS plugin service is looked up; if getService
            // returns null, the game plugin and all nine mappings below are skipped.
            PluginUtils.startFramework(this)
            PluginUtils.getService(JSPluginService::class.java.name)?.let {
                (it as JSPluginService).addJSPlugin("game", GameJsPlugin())
                WebBridgePlugins.register(it)
                it.addJsMapping(
                    "game",
                    "reload",
                    "AFJsApi.game.reload",
                    true,
                    true
                )
                it.addJsMapping(
                    "game",
                    "closeGame",
                    "AFJsApi.game.closeGame",
                    true,
                    true
                )
                it.addJsMapping(
                    "game",
                    "getToken",
                    "AFJsApi.game.getToken",
                    true,
                    true
                )
                it.addJsMapping(
                    "game",
                    "setOrientation",
                    "AFJsApi.game.setOrientation",
                    true,
                    true
                )
                it.addJsMapping(
                    "game",
                    "ludoJoin",
                    "AFJsApi.game.ludoJoin",
                    true,
                    true
                )
                it.addJsMapping(
                    "game",
                    "gameHide",
                    "AFJsApi.game.gameHide",
                    true,
                    true
                )
                it.addJsMapping(
                    "game",
                    "showMiniCard",
                    "AFJsApi.game.showMiniCard",
                    true,
                    true
                )
                it.addJsMapping(
                    "game",
                    "logEvent",
                    "AFJsApi.game.logEvent",
                    true,
                    true
                )
                it.addJsMapping(
                    "game",
                    "firebasePayEvent",
                    "AFJsApi.game.firebasePayEvent",
                    true,
                    true
                )
            }
            // This is a second user-info observer, registered alongside the UserInfoLoginObserver
            // above.
            @Suppress("UNCHECKED_CAST")
            UserInfoService.observeUserInfoForever(UserInfoObserver() as Observer<UserInfo?>)
            // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, so initServices
            // does not wait for the log check.
            GlobalScope.launch { checkAndUploadLogs(false) }

            // One filter carries both back-to-room actions, so a single RoomReceiver handles
            // either broadcast.
            val filter = IntentFilter()
            filter.addAction("com.soldaren.melnorix.ACTION_BACK_TO_ROOM")
            filter.addAction("com.soldaren.melnorix.ACTION_BACK_TO_ROOM_1V1")
            // From API 34 (Android 14), context-registered receivers must state whether they are
            // exported, so that level goes through the compat helper; older levels use the plain
            // registerReceiver.
            if (Build.VERSION.SDK_INT >= 34) {
                AndroidCompatUtils.registerRoomReceiver(this, RoomReceiver(), filter)
            } else {
                registerReceiver(RoomReceiver(), filter)
            }
            AppLogger.info("LogUpload init")
        }
        // These run in every process: analytics tagging on a background thread and StartupTask(3)
        // on the main thread.
        ThreadHelper.postBackground { initAnalyticsUser() }
        ThreadHelper.postMain(StartupTask(3))
    }

    final override fun onCreate() {
        XLog.setLevel(6, false)
        AppLogger.debug("App.onCreate.MLog")

        AppState.enabled = true
        // The previous default handler is stored on the new CrashHandler2 before the new handler
        // takes its place as the thread default.
        val handler = CrashHandler2()
        handler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        if (handler.defaultHandler != handler) {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }

        val firebaseInstance = FirebaseRemoteConfig.getInstance()
        // 首次启动的标记
        if (!SpKv.getInstance("sp_init").preferences.getBoolean("INIT_FIRST_APP_LOAD", false)) {
            SpKv.getInstance("sp_init").putBoolean2(
                "INIT_FIRST_APP_LOAD",
                true,
                true
            )
            ShowOncePerDayUtils.enabled = true
        }

        // Read the remote config defaults from XML into key/value pairs
        val context = firebaseInstance.context
        // Holds only complete key/value entries; when the resources are missing or parsing fails
        // early, it stays empty or partly filled.
        val map: HashMap<String, String> = HashMap<String, String>()

        try {
            val resources = context.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val xmlDefaultsFile =
                    resources.getXml(R.xml.remote_rconfig_defaults)
                try {
                // The event numbers are XmlPullParser constants: 1 END_DOCUMENT ends the loop, 2
                // START_TAG, 3 END_TAG and 4 TEXT.
                var xmlEvent = xmlDefaultsFile.eventType
                var currentTag: String? = null
                var currentKey: String? = null
                var currValue: String? = null

                while (xmlEvent != 1) {
                    when (xmlEvent) {
                        2 -> currentTag = xmlDefaultsFile.name
                        3 -> {
                            // At </entry> the pair is stored only if both key and value were read;
                            // then both are cleared for the next entry. Example:
                            // <entry><key>a</key><value>1</value></entry> gives map["a"]="1", an
                            // entry with only a key adds nothing, and a repeated key keeps the
                            // later value.
                            if (xmlDefaultsFile.name == "entry") {
                                if (currentKey != null && currValue != null) {
                                    map[currentKey] = currValue
                                }

                                currentKey = null
                                currValue = null
                            }
                            // The tag is cleared at every end tag, so whitespace text between
                            // </key> and <value> is not taken as the key.
                            currentTag = null
                        }
                        // Text is kept only under key or value tags; text directly inside entry or
                        // any other tag is ignored.
                        4 -> if (currentTag != null) {
                            when (currentTag) {
                                "key" -> currentKey = xmlDefaultsFile.text
                                "value" -> currValue = xmlDefaultsFile.text
                            }
                        }
                    }
                    xmlEvent = xmlDefaultsFile.next()
                }
                } finally {
                    // The parser is closed even when parsing throws; the exception then reaches
                    // the catches below.
                    xmlDefaultsFile.close()
                }
            }
        } catch (e: XmlPullParserException) {
            // On a parse error the entries stored before it remain in the map and still become
            // defaults.
            Log.e(
                "FirebaseRemoteConfig",
                "Encountered an error while parsing the defaults XML file.",
                e
            )
        } catch (e: IOException) {
            Log.e(
                "FirebaseRemoteConfig",
                "Encountered an error while parsing the defaults XML file.",
                e
            )
        }

        // The map is set as a JSONObject on the builder field a, and toMap on the built container
        // gives the map passed to setDefaultsAsync; a JSONException leaves the container null.
        val defaultsContainer: ConfigContainer? = try {
            val builder = ConfigContainer.newBuilder()
            builder.a = JSONObject(map)
            builder.build()
        } catch (e: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
            Tasks.forResult<Void?>(null)
            null
        }
        // With no container, no defaults are set here, and remote-config getters fall back to the
        // library's static defaults, such as false for getBoolean.
        if (defaultsContainer != null) {
            firebaseInstance.setDefaultsAsync(HashMap<String, Any>(defaultsContainer.toMap()))
        }
        // After the defaults: the services started here read them (AppUrls' DATA_REPORT_SCHEME).
        super.onCreate()

        // Each completion goes to a new RemoteConfigApplier; real-time updates activate again
        // below and are applied the same way, so the settings follow every activation.
        firebaseInstance.fetchAndActivate().addOnCompleteListener(RemoteConfigApplier())
        firebaseInstance.addOnConfigUpdateListener(object : ConfigUpdateListener {
            // Update errors are only logged; no retry is made here.
            override fun onError(error: FirebaseRemoteConfigException) {
                AppLogger.error(AppLogger.tag, "配置更新错误 code: " + error.code, error)
            }

            override fun onUpdate(configUpdate: ConfigUpdate) {
                AppLogger.debug("Updated keys: " + configUpdate.updatedKeys)
                firebaseInstance.activate().addOnCompleteListener(RemoteConfigApplier())
            }
        })

        // KOOM memory and thread monitoring, enabled by remote config on devices with at least 4 GB of RAM
        if (!FirebaseRemoteConfig.getInstance().getBoolean("koom_log_upload")) {
            XLog.d("koom", "koom.upload close, koom stop")
        } else if (DeviceLevel.getMemoryInfo().totalMem < 4294967296L) {
            XLog.d("koom", "total memory too small, koom stop totalMem=" + DeviceLevel.getMemoryInfo().totalMem)
        } else {
            XLog.d("koom", "init.koom")
            val builder = CommonConfig.Builder().setApplication(this)
                .setVersionNameInvoker(VersionNameProvider(5)).setDebugMode(false)
                .setLog(LoggerDispatcher()).setLogger(LoggerDispatcher())
            val sdkInt = Build.VERSION.SDK_INT
            // setSdkVersionMatch is true only for API 29 to 31 inclusive: 30 gives true, 28 or 32
            // gives false. The common config is set before onApplicationCreate and before the
            // monitor configs are added.
            MonitorManager.initCommonConfig(builder.setSdkVersionMatch(sdkInt <= 31 && sdkInt >= 29).build())
            MonitorManager.onApplicationCreate()
            MonitorManager.addMonitorConfig(
                OOMMonitorConfig.Builder()
                    .setHprofUploader(KoomHprofUploader())
                    .setReportUploader(KoomReportUploader()).build()
            )
            OOMMonitor.startLoop(true, false, 5000L)
            val threadMonitorBuilder = ThreadMonitorConfig.ThreadMonitorConfigBuilder()
            threadMonitorBuilder.intervalMillis = 5000L
            threadMonitorBuilder.intervalMillis = 30000L
            // Leaks found by the thread monitor go to the koom log.
            val threadLeakListener = object : ThreadLeakListener {
                override fun onError(error: String) {
                    XLog.e("koom", "thread monitor error: $error")
                }

                override fun onLeakRecords(leakRecords: MutableList<ThreadLeakRecord>) {
                    XLog.w("koom", "thread leaks: $leakRecords")
                }
            }
            threadMonitorBuilder.listener = threadLeakListener
            // The config takes the interval as it stands here, 30000 ms, together with the listener.
            MonitorManager.addMonitorConfig(ThreadMonitorConfig(threadMonitorBuilder.intervalMillis, threadLeakListener))
            ThreadMonitor.startTrackAsync()
        }

        // These two classes set the loading and error views that WebViewLoadSirFactory uses for
        // web pages.
        WebViewLoadSirFactory.setLoadingClass(LoadingCallback::class.java)
        WebViewLoadSirFactory.setErrorClass(ErrorWhiteBgCallback::class.java)

        //init GameBundleManagerService
        RouteNavigator.getInstance()
            .navigation(GameBundleManagerService::class.java)?.let {
                it.init(this, ServiceInitializer())
            }

    }
    /**
     * Background step of every process: tags analytics with the channel, version, SDK and device, and
     * with the user's country when known.
     */
    private fun initAnalyticsUser() {
        // One exception here skips every later step, including the country code.
        try {
            // The user id and the properties below are set through this instance, and collection
            // is enabled only after they are all set.
            val analytics = FirebaseAnalytics.getInstance(this)
            analytics.setUserId(AccountState.instance.currentUserId())
            analytics.setUserProperty("channel", AppInfoProvider().getChannel())
            analytics.setUserProperty("versionCode", AccountState.getVersionCode(this).toString())
            analytics.setUserProperty("sdk_int", Build.VERSION.SDK_INT.toString())
            analytics.setUserProperty("brand", Build.BRAND)
            analytics.setUserProperty("model", Build.MODEL)
            analytics.setAnalyticsCollectionEnabled(true)
            val countryCode = UserInfoService.country
            // country_code is set only when non-empty, and through FwApp.appContext rather than this.
            if (!TextUtils.isEmpty(countryCode)) {
                AppLogger.debug("FirebaseAnalytics.init.country_code=$countryCode")
                FirebaseAnalytics.getInstance(FwApp.appContext).setUserProperty("country_code", countryCode)
            }
        } catch (e: Exception) {
            // analytics setup is best effort
        }
    }

    companion object{
        const val DEFAULT_FLAG = 0
    }
}
