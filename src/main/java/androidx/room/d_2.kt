package androidx.room

import app.util2.AccountState
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.media3.exoplayer.video.j_2
import androidx.work.impl.background.systemalarm.DelayMetCommandHandler
import appstate.AppStateMonitor
import callbacks.SharedCallbacks
import channel.ChannelHelper
import com.appsflyer.internal.AFb1tSDK
import com.google.android.gms.internal.measurement.z1_2
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.config.ConfigurationConstants
import com.google.firebase.perf.util.g_2
import com.tencent.qcloud.tuikit.tuichat.corpus.CorpusTextFragment
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageQuickHolder
import com.tencent.qcloud.tuikit.tuichat.ui.viewmodel.TUIC2CChatViewModel
import com.tencent.trtcvoiceroom.model.impl.trtc.LantaRenTRTCService
import com.galviza.audiolive.common.databinding.WidgetInputAreaBinding
import com.galviza.audiolive.common.notify.popup.BlockUpNotificationActivity
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.widget.CustomTagView
import com.galviza.audiolive.common.widget.TipView
import com.galviza.audiolive.start.App
import com.galviza.framework.base.FwApp
import com.galviza.func.family.invite.FamilySearchContactsFragment
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorEnterFragment
import com.galviza.func.lantaren.ui.room.fragment.BaseSeatListFragment
import com.galviza.func.lantaren.ui.room.fragment.RoomMsgFragment
import com.galviza.func.lantaren.ui.room.fragment.SeatListFragment
import com.galviza.gift.fragment.HomeGiftPlayerFragment
import com.galviza.gift.fragment.TopGiftViewHolder
import com.galviza.gift.fragment.VipViewHolder
import crash.KeySanitizer
import crash.UserIdPersistTask
import app.crash.CrashReporter
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import app.logging.AppLogger
import monitor.Reporting
import transport.EventRateLimiter
import transport.LogTransport
import transport.PerfSessionUpdater
import util.AppInfo

/**
 * Runnable whose work is chosen by kind; target is cast to the type that branch expects, so a
 * target of the wrong type fails with ClassCastException when run.
 */
class d_2(
    val target: Any?,
    val kind: Int
) : Runnable {

    /**
     * Fills in context, config, rate limiter, transport and app info on the manager, then releases
     * events queued in pendingEvents.
     */
    private fun preSelectVoiceTimeBubble() {
        val manager = target as PerfSessionUpdater
        val firebaseApp = manager.firebaseApp
        firebaseApp.a()
        val context = firebaseApp.a
        manager.appContext = context
        manager.packageName = context.packageName
        manager.configResolver = com.google.firebase.perf.config.a_2.e()
        manager.rateLimiter = EventRateLimiter(manager.appContext, g_2(100L, 1L, TimeUnit.MINUTES))
        manager.appStateMonitor = AppStateMonitor.getInstance()
        val transportFactoryProvider = manager.transportFactoryProvider
        val resolver = manager.configResolver
        // The class lock keeps two threads from each creating a LogSourceName.
        val logSourceName = synchronized(ConfigurationConstants.LogSourceName::class.java) {
            if (ConfigurationConstants.LogSourceName.a == null) {
                ConfigurationConstants.LogSourceName.a = ConfigurationConstants.LogSourceName()
            }
            ConfigurationConstants.LogSourceName.a
        }
        // Remote value first, then the cached value, then the default
        val remoteLogSource = resolver.a.getRemoteConfigValueOrDefault("fpr_log_source", -1L)
        val logSourceNames = ConfigurationConstants.LogSourceName.b
        // A remote value with no entry in logSourceNames falls through to the cached lookup below.
        val mappedName = if (logSourceNames.containsKey(remoteLogSource)) logSourceNames[remoteLogSource] else null
        val logSource: String
        if (mappedName != null) {
            logSource = mappedName
            // The mapped name is written back under this key so a later cached lookup finds it.
            resolver.c_3.f("com.google.firebase.perf.LogSourceName", mappedName)
        } else {
            val cached = resolver.d(logSourceName)
            // With no remote mapping and nothing cached, the source name is "FIREPERF".
            logSource = if (cached.b()) cached.a() else "FIREPERF"
        }
        manager.logTransport = LogTransport(transportFactoryProvider, logSource)
        val pendingEvents = manager.pendingEvents
        // Held through a WeakReference, so registering here does not keep
        // PerfSessionUpdater.instance alive.
        manager.appStateMonitor.registerClient(WeakReference(PerfSessionUpdater.instance))
        val applicationInfo = com.google.firebase.perf.v1.c.s()
        manager.applicationInfoBuilder = applicationInfo
        val currentApp = manager.firebaseApp
        currentApp.a()
        applicationInfo.l(currentApp.c_3.b)
        val androidAppInfo = com.google.firebase.perf.v1.a_2.n()
        androidAppInfo.g(manager.packageName)
        androidAppInfo.h()
        val appContext = manager.appContext
        // Stays empty when the package is not found or its versionName is null.
        var versionName = ""
        try {
            val name = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
            if (name != null) {
                versionName = name
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // version name stays empty
        }
        androidAppInfo.i(versionName)
        applicationInfo.i(androidAppInfo)
        // initialized is set only after every field above is assigned, and the queue is drained
        // only after that.
        manager.initialized.set(true)
        // Each queued event is handed to manager.executor and is not run on this thread; poll()
        // can still return null, so null is checked.
        while (!pendingEvents.isEmpty()) {
            val event = pendingEvents.poll()
            if (event != null) {
                manager.executor.execute(j_2(12, manager, event))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Kinds 0 to 18 have their own branch; any other value, negatives included, goes to
        // FamilySearchContactsFragment.
        when (kind) {
            0 -> QueryInterceptorStatement.e(target as QueryInterceptorStatement)
            1 -> DelayMetCommandHandler.b(target as DelayMetCommandHandler)
            2 -> AFb1tSDK.a(target as AFb1tSDK)
            3 -> CorpusTextFragment.i(target as CorpusTextFragment)
            4 -> MessageQuickHolder.a(target as MessageQuickHolder)
            5 -> TUIC2CChatViewModel.g(target as WidgetInputAreaBinding)
            6 -> ValriLorEnterFragment.preReBuild(target as ValriLorEnterFragment)
            7 -> BaseSeatListFragment.preReBuild(target as BaseSeatListFragment)
            8 -> RoomMsgFragment.preReBuild(target as RoomMsgFragment)
            9 -> SeatListFragment.preReBuild(target as SeatListFragment)
            10 -> HomeGiftPlayerFragment.findThemes(target as () -> Unit)
            11 -> {
                val holder = target as TopGiftViewHolder
                // 1 is View.LAYOUT_DIRECTION_RTL; the background is mirrored horizontally only for
                // right-to-left layouts.
                if (holder.binding.bgView.layoutDirection == 1) {
                    holder.binding.bgView.scaleX = -1f
                }
            }
            12 -> {
                val holder = target as VipViewHolder
                if (holder.binding.bgView.layoutDirection == 1) {
                    holder.binding.bgView.scaleX = -1f
                }
            }
            13 -> LantaRenTRTCService.a(target as LantaRenTRTCService)
            14 -> (target as BlockUpNotificationActivity).finish()
            15 -> {
                val app = target as App
                val accountState = AccountState.instance
                if (accountState.currentUserId() != null) {
                    val crashReporter = CrashReporter.getInstance()
                    val userId = accountState.currentUserId()
                    val userMetadata = crashReporter.core.controller.userMetadata
                    val sanitizedId = KeySanitizer.sanitize(1024, userId)
                    // Only a changed user id is stored and persisted
                    val changed = synchronized(userMetadata.userId) {
                        val current = userMetadata.userId.reference
                        if (sanitizedId == current) {
                            false
                        } else {
                            userMetadata.userId.set(sanitizedId, true)
                            true
                        }
                    }
                    if (changed) {
                        // Persisting is queued on the worker after the lock is released, so the
                        // lock is not held while it runs.
                        userMetadata.worker.submit(UserIdPersistTask(userMetadata))
                    }
                }
                // One exception here skips every later step, including the country code and the
                // Reporting.reporter assignment.
                try {
                    FirebaseAnalytics.getInstance(app).setUserProperty("channel", ChannelHelper.getChannel())
                    FirebaseAnalytics.getInstance(app).setUserProperty("versionCode", AppInfo.getVersionCode(app).toString())
                    FirebaseAnalytics.getInstance(app).setUserProperty("sdk_int", Build.VERSION.SDK_INT.toString())
                    FirebaseAnalytics.getInstance(app).setUserProperty("brand", Build.BRAND)
                    FirebaseAnalytics.getInstance(app).setUserProperty("model", Build.MODEL)
                    val measurement = FirebaseAnalytics.getInstance(app).a
                    measurement.e(z1_2(measurement, true))
                    val countryCode = UserInfoService.countryCode
                    // country_code is set only when non-empty, and through FwApp.appContext rather
                    // than app.
                    if (!TextUtils.isEmpty(countryCode)) {
                        AppLogger.d("FirebaseAnalytics.init.country_code=$countryCode")
                        FirebaseAnalytics.getInstance(FwApp.appContext).setUserProperty("country_code", countryCode)
                    }
                    Reporting.reporter = SharedCallbacks(0)
                } catch (e: Exception) {
                    // analytics setup is best effort
                }
            }
            16 -> preSelectVoiceTimeBubble()
            17 -> CustomTagView.preReBuild(target as CustomTagView)
            18 -> {
                // Null-safe calls and nulled fields make a second run over the same TipView do
                // nothing.
                val tipView = target as TipView
                tipView.animator?.removeAllUpdateListeners()
                tipView.animator?.cancel()
                tipView.animator = null
                tipView.container?.removeView(tipView)
                tipView.container = null
            }
            else -> FamilySearchContactsFragment.findThemes(target as FamilySearchContactsFragment)
        }
    }
}
