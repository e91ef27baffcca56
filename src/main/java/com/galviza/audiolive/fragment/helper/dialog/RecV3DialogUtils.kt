/*
 * Decides when to show the recommended-room popup on the main screen. Touch and app-activity
 * events schedule delayed checks, while login and resume-pop events check at once. checkShow tests
 * foreground state, activity state, game display and the daily limits. It then reuses a model
 * fetched under two minutes ago or fetches a new one. onReceiveResponse either shows it through
 * showAndCount, which stores the date, count and time in user_info_sp for canShow, or sets
 * toShowAgain so a later check retries. Volatile fields shared by all paths hold the cached model,
 * the request flag and the pending trigger.
 */
package com.galviza.audiolive.fragment.helper.dialog

import util.put
import app.util2.SpKv
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.galviza.audiolive.MainActivity
import com.galviza.audiolive.common.config.AppConfig
import com.galviza.audiolive.common.data.RoomRecommendV3
import com.galviza.audiolive.common.utils.ThreadHelper
import events.AppActiveEvent
import events.LoginChangedEvent
import events.ResumePopEvent
import events.UserTouchEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch
import app.logging.AppLogger
import app.api2.AppApiService
import app.api2.ServiceFactory
import com.galviza.audiolive.common.dialog.RoomRecV3Dialog
import lifecycle.ActivityTracker
import app.util2.RxBus

object RecV3DialogUtils {

    /**
     * Set when a result couldn't be shown. It lets a checkShow with requestIfNeed false (login or
     * resume events) go ahead.
     */
    @Volatile
    var toShowAgain = false

    /**
     * Holds the fetch time of model, not the time it was shown. checkShow reuses model only within
     * 120000 ms of it.
     */
    @Volatile
    var lastShowTime = 0L

    /**
     * Last fetched recommendation. It is cleared once handed to showAndCount, or by reset.
     */
    @Volatile
    var model: RoomRecommendV3? = null

    /**
     * Stops loadRecRoomData from starting a second fetch while one is running. reset clears it as
     * well.
     */
    @Volatile
    var isRequesting = false

    /**
     * Each task re-checks against the current usable MainActivity with requestIfNeed true, so it
     * may fetch. If no such activity is in front, nothing happens.
     */
    private val touchTask = Runnable {
        getActiveMainActivity()?.let { checkShow(it, "touchStart", true) }
    }
    val activeTask = Runnable {
        getActiveMainActivity()?.let { checkShow(it, "activeStart", true) }
    }

    /**
     * Written only by activeStart and touchStart. Running a task doesn't clear it; only reset sets
     * it back to 0.
     */
    @Volatile
    var showType = 0

    /** The trigger whose check is pending: 1 after app activity, 2 after a touch, 0 none. */
    val pendingDialogType: Int
        get() = showType

    /** Runs the pending activity-triggered check now (a config change allowed the popup). */
    fun showFirstDialog() = activeTask.run()

    /** Runs the pending touch-triggered check now. */
    fun showSecondDialog() = touchTask.run()

    /** Today's date as the popup's daily record stores it. */
    fun todayDate(): String = getTodayDateString()

    /**
     * Runs on first access to the object, so events are observed only from then on. All handlers
     * run on the main thread.
     */
    init {
        val supportyFlow = CompositeDisposable()
        supportyFlow.add(
            RxBus.getInstance().toFlowable(UserTouchEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { touchStart() }
        )

        supportyFlow.add(
            RxBus.getInstance().toFlowable(AppActiveEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { activeStart() }
        )

        // Login and resume events never fetch on their own. They act only when toShowAgain is
        // already set.
        supportyFlow.add(
            RxBus.getInstance().toFlowable(LoginChangedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { checkShow(getActiveMainActivity() ?: return@subscribe, "loginChanged", false) }
        )

        supportyFlow.add(
            RxBus.getInstance().toFlowable(ResumePopEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { checkShow(getActiveMainActivity() ?: return@subscribe, "resumePopSuccess", false) }
        )
    }

    /**
     * Called when a new main screen is created: pending checks and the state kept for the previous
     * one (cached model, show-again flag, request in flight) are dropped.
     */
    fun reset() {
        ThreadHelper.removeMainCallbacks(activeTask)
        ThreadHelper.removeMainCallbacks(touchTask)
        toShowAgain = false
        model = null
        isRequesting = false
        showType = 0
    }

    fun activeStart() {
        AppLogger.debug("RecV3DialogUtils.activeStart config=${AppConfig.recV3ActiveDelay}")
        // Removing the task first keeps only the latest schedule when events come in a burst. The
        // delay is set in seconds, so 5 gives 5000 ms. A value of 0 or less only cancels, and
        // showType keeps its old value.
        ThreadHelper.removeMainCallbacks(activeTask)
        if (AppConfig.recV3ActiveDelay > 0) {
            showType = 1
            ThreadHelper.postMainDelayed(AppConfig.recV3ActiveDelay * 1000L, activeTask)
        }
    }

    fun touchStart() {
        AppLogger.debug("RecV3DialogUtils.touchStart config=${AppConfig.recV3TouchDelay}")
        ThreadHelper.removeMainCallbacks(touchTask)
        if (AppConfig.recV3TouchDelay > 0) {
            showType = 2
            ThreadHelper.postMainDelayed(AppConfig.recV3TouchDelay * 1000L, touchTask)
        }
    }

    /**
     * All three must hold: no permanent block, today's count below the daily limit, and more than
     * the interval since the last show. Example: with an interval of 600 s and a show 300 s ago,
     * spTime is 300000, which is not above 600000, so the result is false. A record from another
     * day reads as count 0 and time 0, so spTime is the current time and passes.
     */
    fun canShow(): Boolean {
        val never = SpKv.getInstance("user_info_sp").getBoolean("rec_v3_dialog_show_never")
        val yetCount = getShowYetCount()
        val spTime = System.currentTimeMillis() - getShowYetTime()
        val configTime = AppConfig.recV3Interval * 1000L
        AppLogger.debug("RecV3DialogUtils.isCanShow.never=${never}, yetCount=${yetCount}, configCount=${AppConfig.recV3DailyCount}, spTime=${spTime}, configTime=${configTime}")
        return (never.not()
                && yetCount < AppConfig.recV3DailyCount
                && spTime > configTime)
    }

    private fun getTodayDateString(): String {
        val timeStamp = System.currentTimeMillis()
        // The stored date uses the device's default time zone, so a new local day resets the count
        // and interval.
        return SimpleDateFormat("dd/MM/yyyy").format(Date(timeStamp)) ?: ""
    }

    /**
     * A parse failure, a missing field or a different date all read as 0.
     */
    private fun getShowYetCount(): Int {
        return runCatching {
            val yet = SpKv.getInstance("user_info_sp").getString("rec_v3_dialog_show_yet")
            AppLogger.debug("RecV3DialogUtils.getShowYetCount,yet=${yet}")
            if (yet.isNullOrEmpty().not()) {
                val jo  = JsonParser.parseString(yet).asJsonObject
                if (jo.has("date")) {
                    if (jo.get("date").asString == getTodayDateString()) {
                        if (jo.has("count")) {
                            jo.get("count").asInt
                        } else 0
                    } else 0
                } else 0
            } else 0
        }.getOrDefault(0)
    }

    private fun getShowYetTime(): Long {
        return runCatching {
            val yet = SpKv.getInstance("user_info_sp").getString("rec_v3_dialog_show_yet")
            if (yet.isNullOrEmpty()) {
                0L
            } else {
                val jo  = JsonParser.parseString(yet).asJsonObject
                if (jo.has("date")) {
                    if (jo.get("date").asString == getTodayDateString()) {
                        if (jo.has("time")) {
                            jo.get("time").asLong
                        } else 0L
                    } else 0L
                } else 0L
            }
        }.getOrDefault(0L)
    }

    /**
     * Shows from the cached model field; the argument is only logged.
     */
    private fun onReceiveResponse(model: RoomRecommendV3?) {
        AppLogger.debug("RecV3DialogUtils.onReceiveResponse,model=${model}")
        // When the app isn't active, nothing happens and toShowAgain is left as it was.
        if (ActivityTracker.getInstance().isAppActive()) {
            val mainActivity = getActiveMainActivity() ?: run {
                toShowAgain = true
                return
            }
            // Whether to show depends only on canShow and the cached model. c only decides whether
            // a blocked show is retried later.
            val c = ActivityTracker.getInstance().isForeground
                    && mainActivity.isFinishing.not()
                    && mainActivity.isDestroyed.not()
                    && mainActivity.isGameShowing().not()
            val finalModel = this.model
            AppLogger.debug("RecV3DialogUtils.showDialog,isCanShow=${c} model=${finalModel} isForeground=${ActivityTracker.getInstance().isForeground} isFinishing=${mainActivity.isFinishing} isDestroyed=${mainActivity.isDestroyed} isGameShow=${mainActivity.isGameShowing()}")
            if (canShow() && finalModel != null) {
                // The model is cleared right after posting, so the next check has to fetch again.
                ThreadHelper.postMain {
                    showAndCount(finalModel, mainActivity)
                }
                this.model = null
            } else {
                // 代表此时不能显示，之后需要再次显示的
                if (c.not()) {
                    toShowAgain = true
                }
            }
        }
    }

    /** Shows the popup and, when it was shown, counts it in today's record that canShow reads. */
    private fun showAndCount(room: RoomRecommendV3, activity: MainActivity) {
        RoomRecV3Dialog.newInstance(room).apply {
            // The show is counted only when showSingleByTag reports that the dialog was shown
            // under this tag.
            if (showSingleByTag(activity.supportFragmentManager, "RoomRecV3Dialog")) {
                // Record how often the dialog has been shown today
                runCatching {
                    val spUtils = SpKv.getInstance("user_info_sp")
                    val saved = spUtils.getString("rec_v3_dialog_show_yet")
                    val record = if (saved.isNullOrEmpty()) null else JsonParser.parseString(saved).asJsonObject
                    // Same day ? count : 0 (a same-day record without a count counts 0)
                    val count = record?.takeIf { it.get("date")?.asString == todayDate() }?.get("count")?.asInt ?: 0
                    spUtils.put("rec_v3_dialog_show_yet", JsonObject().apply {
                        addProperty("date", todayDate())
                        addProperty("count", count + 1)
                        addProperty("time", System.currentTimeMillis())
                    }.toString(), false)
                }
            }
        }
    }

    /**
     * Timers call this with requestIfNeed true. Login and resume events call it with false, so
     * they act only when toShowAgain is set.
     */
    fun checkShow(mainActivity: MainActivity, from: String, requestIfNeed: Boolean) {
        val isCanShow = ActivityTracker.getInstance().isForeground == true
                && mainActivity.isFinishing.not()
                && mainActivity.isDestroyed.not()
                && mainActivity.isGameShowing().not()
                && canShow()

        AppLogger.debug("RecV3DialogUtils.checkShow isCanShow=${isCanShow} from=$from toShowAgain=${toShowAgain} request=${requestIfNeed} isRequesting=${isRequesting} model=${model} "
                + " isForeground=${ActivityTracker.getInstance().isForeground} isFinishing=${mainActivity.isFinishing} isDestroyed=${mainActivity.isDestroyed} isGameShow=${mainActivity.isGameShowing()}")

        if (isCanShow && (toShowAgain || requestIfNeed)) {
            // Cleared before each attempt; onReceiveResponse sets it again if the show is blocked.
            toShowAgain = false
            // 缓存的推荐数据在两分钟内有效，直接使用
            if (model != null && System.currentTimeMillis() - lastShowTime < 120000L) {
                onReceiveResponse(model)
            } else {
                mainActivity.lifecycleScope.launch {
                    loadRecRoomData()
                }
            }
        }
    }

    private suspend fun loadRecRoomData() {
        AppLogger.debug("RecV3DialogUtils.loadActConfig.isRequesting=${isRequesting}")
        // An overlapping call returns at once; the fetch already running delivers the result.
        if (isRequesting) {
            return
        }
        isRequesting = true
        val data = try {
            ServiceFactory.createApi(AppApiService::class.java)
                .getRecommendPopupInfo()
        } catch (e: Exception) {
            // Any exception counts as a failed fetch: nothing is cached and the flag is still
            // cleared below.
            null
        }
        if (data != null && data.isSuccess()) {
            model = data.body
            lastShowTime = System.currentTimeMillis()
            onReceiveResponse(data.body)
        } else if (data?.code == -4) {
            SpKv.getInstance("user_info_sp").put("rec_v3_dialog_show_never", true, false)
        }
        isRequesting = false
    }

    /**
     * Same checks as checkShow except canShow. Returns null when the app is in the background or
     * the front activity isn't a usable MainActivity.
     */
    fun getActiveMainActivity(): MainActivity? {
        val currentActivity = ActivityTracker.getInstance().currentActivity
        if (ActivityTracker.getInstance().isForeground
            && currentActivity is MainActivity
            && currentActivity.isFinishing.not()
            && currentActivity.isDestroyed.not()
            && currentActivity.isGameShowing().not()
        ) {
            return currentActivity
        }
        return null
    }
}
