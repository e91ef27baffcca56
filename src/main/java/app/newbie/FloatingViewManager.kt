/*
 * Keeps one floating view and moves it into the content layout of whichever listed activity is
 * current. The lifecycle callbacks set viewRef to that layout and then call attachToActivity.
 * Pausing or destroying a listed activity detaches the view and drops the reference, while hide
 * detaches it but keeps the reference.
 */
package app.newbie

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.galviza.func.lantaren.ui.newbie.helper.NewbieBallListener
import com.galviza.func.lantaren.ui.newbie.manager.DkFloatingView
import java.lang.ref.WeakReference

/**
 * 浮窗管理
 */
class FloatingViewManager(builder: NewbieTaskHolder.Builder) {
    val floatingView = DkFloatingView(builder.application, builder.view)
    val activityClasses = builder.activityClasses
    /**
     * Held weakly so a finished activity's layout is not kept alive by this manager.
     */
    var viewRef: WeakReference<FrameLayout?>? = null
    var newbieHelper: NewbieBallListener? = null
    var shown = false

    /**
     * Registers with the lifecycle callbacks so they drive attaching and removal.
     */
    init {
        builder.lifecycleCallbacks.floatingManager = this
    }

    fun removeIfTargetActivity(activity: Activity) {
        if (isTargetActivity(activity)) {
            removeFromLayout(findContentLayout(activity))
        }
    }

    fun attachToActivity() {
        if (viewRef?.get() == null) {
            return
        }
        // A view can have only one parent, so it is taken off any previous layout before being
        // added again.
        if (floatingView.parent != null) {
            val parent = floatingView.parent as ViewGroup
            parent.removeView(floatingView)
        }
        // When not shown, the view stays detached after the removal above.
        if (shown && !ViewCompat.isAttachedToWindow(floatingView)) {
            viewRef?.get()?.addView(floatingView, floatingView.params)
        }
    }

    fun removeFromLayout(decorView: FrameLayout?) {
        // Each check acts only on its own match, so an unrelated activity's layout changes
        // nothing.
        if (decorView != null && floatingView.parent === decorView) {
            decorView.removeView(floatingView)
        }
        // compares the referent of the reference with the layout
        if (decorView != null && viewRef?.get() === decorView) {
            viewRef?.clear()
            viewRef = null
        }
    }

    fun hide() {
        shown = false
        val layout = viewRef?.get()
        removeFromLayout(layout)
        // The layout is still the current one, so a later show attaches to it again.
        if (layout != null) viewRef = WeakReference(layout)
    }

    /**
     * Matches by exact class name, so subclasses do not count; a null activity yields false.
     */
    fun isTargetActivity(activity: Activity?): Boolean {
        for (cls in activityClasses) {
            if (cls.name == activity?.javaClass?.name) {
                return true
            }
        }
        return false
    }

    companion object {
        @JvmStatic
        fun findContentLayout(activity: Activity?): FrameLayout? {
            if (activity == null) {
                return null
            }
            // Returns the android.R.id.content frame, or null for a null activity or when the
            // lookup throws.
            var decorView: FrameLayout? = null
            try {
                decorView =
                    activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return decorView
        }
    }
}
