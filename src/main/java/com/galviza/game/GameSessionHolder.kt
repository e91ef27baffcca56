/*
 * Holds process-wide state for one running Ludo game: the room identifiers, the view binding whose
 * web view shows the game, and the Rx subscriptions tied to it. It also acts as the web view's
 * game listener and turns page callbacks into RxBus events tagged with the current roomId.
 * releaseGame tears all of this down. Afterwards addSubscription starts a fresh container, and
 * ludoBinding must be set again before notifyUserUpdate has any effect.
 */
package com.galviza.game

import android.os.Handler
import android.view.ViewGroup
import android.view.ViewParent
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.webview.GameWebView
import com.galviza.game.databinding.FragmentLudoBinding
import event.UserIdNicknameEvent
import event.UserIdsEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.ThreadPoolExecutor
import org.json.JSONObject
import app.util2.RxBus

object GameSessionHolder : GameWebView.GameListener {
    @JvmField var subscriptions: CompositeDisposable? = null

    @JvmField var roomId: Long? = null
    @JvmField var roomKey: String? = null
    @JvmField var gameToken: String? = null
    @JvmField var ready: Boolean = false
    @JvmField var ludoBinding: FragmentLudoBinding? = null

    @JvmStatic
    fun addSubscription(task: Disposable) {
        // The container is created lazily. releaseGame nulls it, so a later subscription goes into
        // a new container instead of a disposed one, which would dispose the subscription at once.
        if (subscriptions == null) {
            subscriptions = CompositeDisposable()
        }
        subscriptions!!.add(task)
    }

    @JvmStatic
    fun releaseGame() {
        subscriptions?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        subscriptions = null
        // The listener is detached and blank content is loaded first, so the page sends no more
        // callbacks. The view is then removed from its parent before destroy.
        ludoBinding?.gameWebview?.setGameListener(null)
        ludoBinding?.gameWebview?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        ludoBinding?.gameWebview?.clearHistory()
        val parent: ViewParent? = ludoBinding?.gameWebview?.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(ludoBinding?.gameWebview)
        }
        ludoBinding?.gameWebview?.removeAllViews()
        ludoBinding?.gameWebview?.destroy()
        ludoBinding = null
    }

    /**
     * Tells the Ludo page that a player's state changed: (userId, joined or on top, refresh,
     * seat number) as the room's queue, balance and refresh events give them ("-1" = this user).
     * Values go to the page's notifyUserUpdate as JS string literals.
     */
    @JvmStatic
    fun notifyUserUpdate(userId: String?, joined: String?, refresh: String?, seatNum: String?) {
        val webView = ludoBinding?.gameWebview ?: return
        // Nulls become empty strings and quote escapes each value, so ("-1", null, "1", "3")
        // yields "-1","","1","3".
        val args = listOf(userId, joined, refresh, seatNum).joinToString(",") { JSONObject.quote(it ?: "") }
        webView.post { webView.loadUrl("javascript:notifyUserUpdate($args)") }
    }

    @JvmField var joinUsers: String? = null
    override fun updateJoinUsers(joinUsers: String?) {
        this.joinUsers = joinUsers
        val handler: Handler? = ToastUtils2.handler

        // For "12|34" the list is [12, 34], and a null string posts an empty list.
        val list = joinUsers?.split("|") ?: emptyList()
        val executor: ThreadPoolExecutor? = RxBus.executor
        RxBus.Holder.INSTANCE.post(UserIdsEvent(roomId, list))
    }

    override fun setOrientation(orientation: Int) {}
    override fun onGameClose() {
        val executor: ThreadPoolExecutor? = RxBus.executor
        RxBus.Holder.INSTANCE.post(UserIdNicknameEvent(roomId, roomKey, 4))
    }
}
