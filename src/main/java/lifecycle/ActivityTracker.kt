/*
 * Tracks the app's activities and its foreground state through Application lifecycle callbacks, as
 * a singleton that registers itself with FwApp.application on first getInstance. Created
 * activities are kept as weak references, oldest first, and pruned on destroy, and the last
 * resumed one is remembered. A resume marks the app foreground; on the first resume of a
 * foreground session it also posts JoinEvent and AppActiveEvent, notifies ForegroundListeners and
 * sends a session_start report. A pause schedules a 500 ms check that a later resume cancels, so
 * only a lasting pause notifies listeners. Resume and pause also start and stop FrameRateMonitor
 * sampling.
 */
package lifecycle

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.Choreographer
import app.util2.RxBus
import com.adjust.sdk.Adjust
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.netease.plugin.webcontainer.activities.WebViewActivity
import com.galviza.audiolive.common.dialog.Scene
import com.galviza.audiolive.common.helper.LocaleHelper
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.GlobalState
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.floatroom.FloatRoomService
import event.JoinEvent
import events.AppActiveEvent
import event.MemberEvent
import fps.FrameRateMonitor
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.util.ArrayList
import java.util.Locale

class ActivityTracker : Application.ActivityLifecycleCallbacks {

    /**
     * Appended in onActivityCreated and swept in onActivityDestroyed. Weak references do not keep
     * an activity alive, so entries whose activity was collected stay until the next destroy
     * sweep.
     */
    val activityRefs = ArrayList<WeakReference<Activity>>()

    /** The live activities, oldest first (entries may have been cleared). */
    val activityStack: List<WeakReference<Activity>>
        get() = activityRefs
    /**
     * Called on the main thread, from onActivityResumed and from the delayed pause check. Nothing
     * in this class removes listeners.
     */
    val foregroundListeners = ArrayList<ForegroundListener>()
    val listeners: ArrayList<ForegroundListener>
        get() = foregroundListeners

    /**
     * Main-looper handler for the 500 ms background check and the 3 s delayed frame-rate start, so
     * both run on the same thread as the lifecycle callbacks and cannot interleave with them.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the most recently scheduled background check, so that a later pause or resume can
     * cancel it.
     */
    private var pendingCheck: Runnable? = null
    /**
     * Holds the delayed frame-sampling start. It is cleared when it runs, or when a tracked
     * activity pauses before it runs.
     */
    private var pendingFpsStart: Runnable? = null
    /**
     * Starts true so that nothing counts as foreground before the first resume. It flips on every
     * resume and pause, so it is briefly true while one activity hands over to another.
     */
    var isAppInBackground: Boolean = true
        private set
    /** True from the first resume until the app is seen in the background. */
    @JvmField
    var firstResumed: Boolean = false
    val isFirstResumed: Boolean
        get() = firstResumed

    /** Whether an activity of the app is resumed now. */
    val isForeground: Boolean
        get() = !isAppInBackground

    /** Set while the app must keep its playback going in the background. */
    var keepAlive: Boolean = false
    var currentResumedActivity: WeakReference<Activity>? = null
        private set

    /**
     * This stamp and the elapsed one below are written on every entry into the foreground, not
     * only at process start, because the background check resets firstResumed.
     */
    var firstActivityResumedTime: Long = 0
        private set
    val startWallClock: Long
        get() = firstActivityResumedTime
    var firstActivityResumedElapsed: Long = 0
        private set

    var currentMainTab: Scene = Scene.MAIN_TAB_1
    var scene: Scene
        get() = currentMainTab
        set(value) {
            currentMainTab = value
        }
    val currentScene: Scene
        get() = currentMainTab

    companion object {

        /**
         * Volatile so that the unlocked first read in getInstance sees an instance stored inside
         * the lock.
         */
        @Volatile
        private var sInstance: ActivityTracker? = null

        /** The tracker, created and registered on first use (as [getInstance]). */
        var instance: ActivityTracker
            /**
             * Reading goes through getInstance. Assigning replaces the stored tracker without
             * registering it for lifecycle callbacks.
             */
            @JvmName("instanceRef") get() = getInstance()
            @JvmName("setInstanceRef") set(value) {
                sInstance = value
            }

        @JvmStatic
        fun getInstance(): ActivityTracker {
            // Double-checked locking: once an instance is set, the outer read skips the lock.
            // Otherwise the tracker is created, stored and registered inside the lock, so
            // concurrent first calls do not register twice.
            return sInstance ?: synchronized(ActivityTracker::class.java) {
                sInstance ?: run {
                    val app = FwApp.application
                    sInstance?.let { it }
                        ?: ActivityTracker().also {
                            sInstance = it
                            app.registerActivityLifecycleCallbacks(it)
                        }
                }
            }
        }

        /**
         * Scans up to 100 running services for FloatRoomService by class name. It returns false
         * when the ActivityManager or the service list is null.
         */
        fun isFloatRoomRunning(activity: Context): Boolean {
            for (map in (activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)?.getRunningServices(
                100
            ) ?: return false) {
                if ( FloatRoomService::class.java.name == map.service.className) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Matches on simple class name only, so classes with the same name in different packages count
     * alike. Entries whose activity was collected are skipped.
     */
    fun hasActivityNamed(name: String): Boolean {
        return this@ActivityTracker.activityRefs.any { ref ->
            val activity = ref.get()
            activity != null &&  name == activity.javaClass.simpleName
        }
    }

    /**
     * The last resumed activity. It is not cleared on pause, so it may be paused already, or null
     * once collected.
     */
    val currentActivity: Activity?
        get() = currentResumedActivity?.get()

    /** The most recently created activity that is still alive. */
    fun getTopActivity(): Activity? = activityRefs.lastOrNull { it.get() != null }?.get()

    /** Whether the app has come to the foreground and not gone to the background since. */
    fun isAppActive(): Boolean = firstResumed

    /** Whether the system ranks this app's process as foreground. */
    fun isAppForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return false
        // True only if this process appears in the system's running list with
        // IMPORTANCE_FOREGROUND. A missing service or process list gives false.
        val pid = android.os.Process.myPid()
        return manager.runningAppProcesses?.any {
            it.pid == pid && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } ?: false
    }

    val isMainActivityShowing: Boolean
        get() {
            val activity = currentActivity
            // Relies on the current resumed activity, so it can stay true after that activity has
            // paused.
            return activity != null && "MainActivity" == activity.javaClass.simpleName
        }


    /**
     * Keeps one instance per name. When the activity being created has this simple name, every
     * tracked live activity with that name is finished and dropped. The new activity is added to
     * the list only after these calls, so it survives. Example: creating a second
     * TUIGroupChatActivity finishes the first one.
     */
    private fun finishActivitiesNamed(activity: Activity, name: String) {
        if (name == activity.javaClass.simpleName) {
            val iterator = activityRefs.iterator()
            // Removes entries through the iterator so that the list can shrink while it is being
            // walked.
            while (iterator.hasNext()) {
                val ref = iterator.next()
                val act = ref.get()
                if (act != null && name == act.javaClass.simpleName) {
                    act.toString()
                    // LantaRenActivity is marked with the sys_exit extra before it is finished.
                    if (TextUtils.equals(act.javaClass.simpleName, "LantaRenActivity")) {
                        // A null intent is replaced with an empty one so the extra can still be
                        // attached.
                        var intent = act.intent
                        if (intent == null) {
                            intent = Intent()
                        }
                        intent.putExtra("sys_exit", true)
                        act.intent = intent
                    }
                    act.finish()
                    iterator.remove()
                }
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Both checks run before the add at the end of this method, so only older instances are
        // finished.
        finishActivitiesNamed(activity, "LantaRenActivity")
        finishActivitiesNamed(activity, "TUIGroupChatActivity")

        if ("WebViewActivity" == activity.javaClass.simpleName) {
            // Only WebViewActivity gets its locale set here, from AppHelper.getLanguage2().
            LocaleHelper.setActivityLocale(activity, AppHelper.getLanguage2())
        }

        // Added last, so the list stays in creation order and getTopActivity returns the newest
        // live activity.
        activityRefs.add(WeakReference(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Drops the destroyed activity, together with any entries whose activity has already been
        // collected.
        val iterator = activityRefs.iterator()
        while (iterator.hasNext()) {
            val act = iterator.next().get()
            if (act == null || act == activity) {
                iterator.remove()
            }
        }

        // Destroying a WebViewActivity posts a MemberEvent on the default bus.
        if (activity is WebViewActivity) {
            RxBus.Default.post(MemberEvent())
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Once this is false, any background check that still runs does nothing.
        isAppInBackground = false

        // runCatching keeps a failing Adjust call from stopping the rest of the resume handling.
        runCatching {
            Adjust.onResume()
        }

        // A pause followed by a resume within 500 ms, as when one activity opens another, is
        // therefore never reported as going to the background.
        if (pendingCheck != null) {
            handler.removeCallbacks(pendingCheck!!)
        }
        currentResumedActivity = WeakReference(activity)
        // firstResumed is false at startup and after a confirmed background, so this block runs
        // once per foreground session.
        if (!firstResumed) {
            firstResumed = true
            firstActivityResumedElapsed = SystemClock.elapsedRealtime()
            firstActivityResumedTime = System.currentTimeMillis()
            RxBus.Default.post(JoinEvent())
            RxBus.Default.post(AppActiveEvent())

            foregroundListeners.forEach { listener ->
                listener.onBecameForeground()
            }

            val event: ReportBuilder = ReportBuilder().eventName("session_start")
            // The certificate fingerprint is computed only while GlobalState.current is empty, and
            // is cached there. If reading the signatures fails, the exception is printed and the
            // report goes out with the value unchanged.
            if (TextUtils.isEmpty(GlobalState.current)) {
                try {
                    val packageName = FwApp.context.packageName
                    val packageInfo = FwApp.context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                    val cert = packageInfo.signatures!![0].toByteArray()
                    val sha1 = MessageDigest.getInstance("SHA1").digest(cert)
                    val hexString = StringBuilder()
                    for (i in sha1.indices) {
                        // Masking with 0xFF turns the signed byte into 0..255. Example: byte -1
                        // gives FF, and byte 10 gives A, padded to 0A. Each byte adds two hex
                        // digits and a colon, so a 20-byte SHA-1 yields 60 characters that end
                        // with a colon.
                        var h = Integer.toHexString((sha1[i].toInt() and 0xFF)).uppercase(Locale.US)
                        if (h.length == 1) hexString.append("0")
                        hexString.append(h)
                        hexString.append(":")
                    }
                    GlobalState.current = hexString.toString()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            event.extra(GlobalState.current).send(true)
        }

        // 启动帧率采集
        fun isFpsEnabled(): Boolean {
            // Reads the open_fps remote config flag each time the function is called.
            return FirebaseRemoteConfig.getInstance().getBoolean("open_fps")
        }

        val activityName = activity.javaClass.simpleName
        var shouldRecord = false
        try {
            // Sampling only happens for activity names listed in
            // FrameRateMonitor.trackedActivities, and only while the flag is on.
            if (FrameRateMonitor.trackedActivities!=null&&FrameRateMonitor.trackedActivities!!.contains(activityName)) {
                shouldRecord = isFpsEnabled()
            }
            // collecting is set at once, before the delayed start, so another resume within the 3
            // s does not schedule a second start.
            if(shouldRecord&&!FrameRateMonitor.collecting){
                FrameRateMonitor.collecting=true
                // After 3000 ms this records the start time and registers the monitor as a
                // Choreographer frame callback.
                pendingFpsStart = Runnable {
                    pendingFpsStart = null
                    FrameRateMonitor.startNanos = System.currentTimeMillis()
                    Choreographer.getInstance().postFrameCallback(FrameRateMonitor.instance)
                }
                handler.postDelayed(pendingFpsStart!!, 3000L)
            }

        } catch (e: Exception) {
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Set on every pause. Whether the app has really gone to the background is decided by the
        // delayed check below.
        isAppInBackground = true

        runCatching {
            Adjust.onPause()
        }

        // Only the check from the latest pause stays scheduled.
        if (null != pendingCheck) {
            handler.removeCallbacks(pendingCheck!!)
        }
        // Runs 500 ms later on the main thread. The firstResumed test ensures listeners hear
        // onBecameBackground once per foreground session.
        pendingCheck = Runnable {
            // still paused after the delay, so the app has gone to the background
            if (isAppInBackground && firstResumed) {
                firstResumed = false
                foregroundListeners.forEach { listener ->
                    listener.onBecameBackground()
                }
            }
        }
        handler.postDelayed(pendingCheck!!, 500)

        val f = FrameRateMonitor.instance
        val activityName = activity.javaClass.simpleName
        var shouldStop = false
        try {
            // When a tracked activity pauses with the flag on, sampling ends. A start still
            // waiting is cancelled, the frame callback is removed and the result is reported under
            // this activity name. The counters are then zeroed for the next session.
            if (FrameRateMonitor.trackedActivities!=null&&FrameRateMonitor.trackedActivities!!.contains(activityName)) {
                shouldStop = FirebaseRemoteConfig.getInstance().getBoolean("open_fps")
            }
            if (shouldStop) {
                FrameRateMonitor.collecting = false
                pendingFpsStart?.let { handler.removeCallbacks(it) }
                pendingFpsStart = null
                FrameRateMonitor.endNanos = System.currentTimeMillis()
                Choreographer.getInstance().removeFrameCallback(f)
                FrameRateMonitor.reportFps(activityName)
                FrameRateMonitor.frameCount = 0L
                FrameRateMonitor.jankFrames = 0L
                FrameRateMonitor.frozenFrames = 0L
                FrameRateMonitor.lastFrameNanos = 0L
            }
        } catch (ex: Exception) {
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Notified from onActivityResumed on entering the foreground, and from the delayed pause check
     * on leaving it.
     */
    interface ForegroundListener {
        fun onBecameBackground()
        fun onBecameForeground()
    }
}
