package app.chain2

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.chain.ChainTriggerFilter
import app.chain3.HandlerChain
import com.galviza.audiolive.common.base.BaseActivity
import com.galviza.audiolive.common.base.SmartBaseFragment
import com.galviza.audiolive.common.utils.chain.ChainTriggerFrom
import java.lang.ref.WeakReference

class ChainTrigger : HandlerChain() {
    lateinit var listenerRef: WeakReference<Any>
    lateinit var activityRef: WeakReference<AppCompatActivity>
    var fragmentRef: WeakReference<Fragment>? = null
    var triggerFrom: ChainTriggerFrom = ChainTriggerFrom.DEFAULT
    var lastShowTime: Long = 0
    var triggered: Boolean = false // 记录是否触发过
    var pendingShow: Boolean = false // 记录当前是否有等待执行的任务
    var active: Boolean = false
    var lastEventTime: Long = 0

    companion object {
        /**
         * Arms a pending show for listener. The weak reference lets the listener be collected, and
         * advance then treats nothing as pending.
         */
        @JvmStatic
        fun arm(chain: ChainTrigger, listener: Any) {
            chain.triggered = true
            chain.pendingShow = true
            chain.done = false
            chain.lastShowTime = System.currentTimeMillis()
            chain.listenerRef = WeakReference(listener)
        }
    }

    /** Arms this chain with the dialog (or other listener) a link has just shown. */
    fun arm(listener: Any) = arm(this, listener)

    /** The links' names for moving on to the next link. */
    fun proceed() = advance()

    fun process() = advance()

    /** Links pass without showing anything when the run was started from a source the filter does not allow. */
    val isSkipped: Boolean
        get() = !ChainTriggerFilter.isChainAllowed(this)

    /** A dialog may be shown while the chain's activity is alive and at least started. */
    val canPopup: Boolean
        get() = activityRef.get()?.let {
            !it.isFinishing && !it.isDestroyed && it.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        } == true

    /** A run started with the main screen's creation waits before its next link, so the screen settles first. */
    fun shouldDelay(): Boolean = triggerFrom == ChainTriggerFrom.MainActivityCreate

    /**
     * Within 10 s of lastEventTime, advance re-posts itself after the elapsed time plus 400 ms, so
     * 3 s elapsed retries after 3.4 s.
     */
    override fun advance() {
        val timeMillis = System.currentTimeMillis() - lastEventTime
        if (timeMillis < 10 * 1000) {
            // 距上次事件不足10秒，延后再次执行
            val activity = activityRef.get()
            (activity as? BaseActivity)?.handler?.postDelayed({ advance() }, timeMillis + 400)
            done = false
        } else {
            // The chain moves on only when no show is pending or the listener is gone. Otherwise
            // done stays false.
            if (!pendingShow || listenerRef.get() == null) {
                super.advance()
            } else {
                done = false
            }
        }
    }

    /**
     * Only the armed listener clears the pending show. Advance then runs 10.4 s later, just past
     * the 10 s wait.
     */
    fun onContextMenuShown(listener: View.OnCreateContextMenuListener) {
        if (pendingShow && listener == listenerRef.get()) {
            lastEventTime = System.currentTimeMillis()
            pendingShow = false
            (activityRef.get() as? BaseActivity)?.handler?.postDelayed({
                advance()
            }, 10L * 1000 + 400)
        }
    }

    val isFragmentVisible: Boolean
        get() = (fragmentRef?.get() as? SmartBaseFragment)?.isVisibleToUser() == true

    fun trigger(triggerFrom: ChainTriggerFrom) {
        val currentTimeMillis = System.currentTimeMillis()
        // Once 300000 ms have passed since the last show, the state is reset so the chain can run
        // again.
        if (currentTimeMillis - lastShowTime >= 5 * 1000 * 60) {
            // 间隔5分钟后重置状态
            done = false
            pendingShow = false
        }
        if (done || (pendingShow && listenerRef.get() != null)) {
            return
        }
        lastShowTime = currentTimeMillis
        if (triggerFrom == ChainTriggerFrom.MainActivityCreate) {
        } else if (triggerFrom == ChainTriggerFrom.MainActivityResume) {

        }
        this.triggerFrom = triggerFrom
        if (done) {
            return
        }
        // Done is set before advance, so a repeat trigger returns early.
        done = true
        position = -1

        advance()
    }
}
