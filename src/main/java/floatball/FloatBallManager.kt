/*
 * Manages a single FloatCallView shown as an overlay window for a call or a matching session. An
 * activity-lifecycle hook registered in init remembers the last resumed activity, and
 * updateVisibility combines it with the enabled flag and ActivityTracker.firstResumed to show or
 * hide the ball. showFloatBall sets enabled and passes the data to dispatchFloatCallData, which
 * routes floatType 1 through MatchThreadUtils and starts FloatCallService for other types. The
 * drag fields and layoutParams are shared with FloatBallTouchListener, which moves the window.
 * stopFloatCallService can arm resumeOnForeground, and a later WaitEvent then re-enters the match
 * pool.
 */
package floatball

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.router.ServiceRouter
import com.galviza.audiolive.common.service.CallService
import com.melnorix.user.badges.viewmodel.SwitchFunction1
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.framework.base.FwApp
import com.galviza.func.match.float_.FloatCallData
import com.galviza.func.match.service.FloatCallService
import com.galviza.func.match.utils.MatchThreadUtils
import com.galviza.func.match.view.FloatCallView
import event.WaitEvent
import app.util2.RxBus
import app.util2.dpToPx
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import lifecycle.ActivityTracker
import java.lang.ref.WeakReference

object FloatBallManager {

    const val TAG = "FloatBallManager"

    /** This object, for Java callers. */
    @JvmField
    val instance: FloatBallManager = this

    /** Whether the matching float ball may be shown; set by showFloatBall, cleared when the user leaves the match pool. */
    @JvmStatic
    var enabled = false

    internal val tag = this::class.java.simpleName
    /**
     * The last pointer position in raw screen pixels, written on ACTION_DOWN and on each
     * ACTION_MOVE by the touch listener.
     */
    var lastRawX = 0
    var lastRawY = 0
    /**
     * Time of ACTION_DOWN. touchActive stays true until a move arrives more than 200 ms later, and
     * only a touch still active at ACTION_UP counts as a tap.
     */
    var lastTouchTime = 0L
    var touchActive = false
    /**
     * Held weakly because this object lives as long as the process and must not keep a finished
     * activity alive.
     */
    private var currentActivity: WeakReference<Activity>? = null
    private val disposables = CompositeDisposable()

    /**
     * Set by stopFloatCallService when a floatType 1 service was running. It is cleared by onExit
     * or once the pool has been re-entered.
     */
    private var resumeOnForeground = false

    /**
     * Created on first access, which the first updateVisibility triggers, with the shared touch
     * listener already attached.
     */
    @get:JvmName("floatBallViewLazy")
    val floatBallView: FloatCallView by lazy { createCallView() as FloatCallView }
    val windowManager by lazy { FwApp.appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    /**
     * Built once when the object initializes, so the gravity chosen from AppHelper.isArabic is
     * fixed from then on.
     */
    var layoutParams = createLayoutParams()

    @SuppressLint("ClickableViewAccessibility")
    internal val touchListener = FloatBallTouchListener()

    /**
     * Runs on first access to FloatBallManager, so the lifecycle hook only sees activities resumed
     * after that point.
     */
    init {
        // Each WaitEvent is handled on the main thread and may schedule a return to the match
        // pool.
        RxBus.Holder.INSTANCE.toFlowable(WaitEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                scheduleResume()
            }
            .let {
                disposables.add(it)
            }
        //记录最近一个resumed的Activity，用于决定小球是否显示
        FwApp.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            // Every resume records the activity and re-evaluates the ball, which also forces
            // floatBallView to be created.
            override fun onActivityResumed(activity: Activity) {
                currentActivity = WeakReference(activity)
                updateVisibility()
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

        })
    }

    /**
     * Does nothing unless armed. The flag is checked again after the 2000 ms delay, so an onExit
     * in between cancels the re-entry.
     */
    fun scheduleResume() {
        if (resumeOnForeground) {
            ThreadHelper.postMainDelayed(2000L, Runnable {
                // Back in the foreground after a match-pool float was stopped: enter the pool again.
                if (resumeOnForeground) {
                    resumeOnForeground = false
                    ServiceRouter.findService(CallService::class.java)?.enterMatchPool(null)
                }
            })
        }
    }

    /** Shows or hides the ball for the resumed screen (FloatCallService, on new call data). */
    @JvmStatic
    fun refresh() = updateVisibility()

    /**
     * Example: with enabled true and SplashActivity resumed, the ball is GONE. With any other
     * activity and firstResumed true, it is VISIBLE. A cleared or missing activity gives a null
     * name, which does not equal "SplashActivity" and so counts as visible.
     */
    internal fun updateVisibility() {
        val currentClsName = currentActivity?.get()?.javaClass?.simpleName
        val visibleActivity = currentClsName != "SplashActivity"
        floatBallView.visibility = if (enabled && visibleActivity && ActivityTracker.getInstance().firstResumed) View.VISIBLE else View.GONE
    }

    fun createLayoutParams(): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams()
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }

        // NOT_TOUCH_MODAL lets touches outside the ball reach the window below, and NOT_FOCUSABLE
        // leaves key input with that window.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        params.format = PixelFormat.RGBA_8888
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // With END gravity, x is measured from the right edge, and with START from the left. y is
        // measured up from the bottom. The touch listener's sign handling depends on this.
        params.gravity = if (AppHelper.isArabic()) Gravity.START or Gravity.BOTTOM else Gravity.END or Gravity.BOTTOM
        params.x = 17.dpToPx()
        params.y = 175.dpToPx()
        return params
    }

    private fun createCallView(): View {
        val floatCallView = FloatCallView(FwApp.appContext)
        floatCallView.setOnTouchListener(touchListener)
        return floatCallView
    }

    /** Shows the call ball for [floatData] (checked for the overlay permission by the caller). */
    fun showFloatBall(floatData: FloatCallData, callback: (Boolean) -> Unit) {
        enabled = true
        // The float service reports whether it could start.
        dispatchFloatCallData(floatData) { started -> callback(started == true) }
    }

    /** The call behind the ball has ended: the ball goes away. */
    fun onExit() {
        // Clearing the flag first makes any pending scheduleResume runnable a no-op.
        resumeOnForeground = false
        removeFloatBall()
    }

    fun dismiss() = removeFloatBall()

    fun removeFloatBall() {
        try {
            // removeViewImmediate throws when the view is not attached, so removing the ball twice
            // only logs an error here.
            windowManager.removeViewImmediate(floatBallView)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(tag, "doRemoveFloatBall error: ${e.message}")
        }
    }

    @JvmStatic
    fun dispatchFloatCallData(floatData: FloatCallData, dispatch: (Boolean) -> Unit) {
        // For floatType 1, when dispatch runs is decided by MatchThreadUtils.post. For other
        // types, FloatCallService.Launcher.start runs now and its result goes straight to
        // dispatch.
        if (floatData.floatType == 1) {
            MatchThreadUtils.post(SwitchFunction1(5, floatData, dispatch), true)
        } else {
            dispatch.invoke(
                FloatCallService.Launcher.start(
                    floatData
                )
            )
        }
    }

    fun getFloatBallView(): FloatCallView {
        return floatBallView as FloatCallView
    }

    fun stopFloatCallService() {
        // The flag is armed only when the running service was a type 1 float. The service is
        // stopped and the window is removed in every case.
        if (FloatCallService.running && FloatCallService.floatType == 1) {
            resumeOnForeground = true
        }
        FwApp.appContext.stopService(Intent(FwApp.appContext, FloatCallService::class.java))
        FloatBallManager.removeFloatBall()
    }
}
