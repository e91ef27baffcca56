/*
 * While the app is in the foreground, sends active_client_heartbeat once a minute on a dedicated
 * HandlerThread. Coming to the foreground clears any pending tick and fires one at once. Going to
 * the background removes the tick, which ends the loop.
 */
package app.analytics3

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.netease.plugin.webcontainer.utils.Foreground
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService

object HeartBeatTracker: Foreground.Listener {

    /** Started by App before this tracker is added as a foreground listener. */
    val thread = HandlerThread("HeartBeat")
    /**
     * Being lazy, this reads thread.looper at the first callback rather than at object creation.
     */
    val heartbeatHandler: Lazy<HeartBeatHandler> = lazy { HeartBeatHandler(thread.looper) }

    override fun onBecameBackground() {
        heartbeatHandler.value.removeMessages(100)
    }

    override fun onBecameForeground() {
        heartbeatHandler.value.run {
            removeMessages(100)
            sendEmptyMessage(100)
        }
    }

    // Reports a heartbeat every minute while a user is logged in
    class HeartBeatHandler(looper: Looper) : Handler(looper) {
        /**
         * The handler reschedules itself even without a token, so the loop keeps running while
         * logged out.
         */
        override fun handleMessage(msg: Message) {
            val userToken = UserInfoService.getToken().takeIf { it.isNullOrEmpty().not() }
            if (userToken != null) {
                ReportBuilder().eventName("active_client_heartbeat").send(true)
            }
            sendEmptyMessageDelayed(100, 60000L)
        }
    }

}
