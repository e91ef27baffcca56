package app.newbie

import android.app.Activity
import android.app.Application
import androidx.annotation.LayoutRes

/**
 * The process-wide newbie-task float ball: MainActivity builds it once (application, ball layout,
 * the lifecycle callbacks that move it between the target activities) and the newbie task helpers
 * show, hide and drop it through [builder].
 */
object NewbieTaskHolder {

    @JvmStatic
    var builder: Builder? = null

    /** The same holder as [builder], under the name the task helpers clear it by. */
    var builderField: Builder?
        get() = builder
        set(value) {
            builder = value
        }

    class Builder(
        val application: Application,
        @LayoutRes val view: Int,
        val lifecycleCallbacks: NewbieLifecycleCallbacks,
    ) {
        /** Activities the ball is attached to, matched by exact class name. */
        val activityClasses: MutableList<Class<out Activity>> = ArrayList()
        var floatingViewManager: FloatingViewManager? = null
    }
}
