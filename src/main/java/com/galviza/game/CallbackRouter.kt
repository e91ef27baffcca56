/*
 * Routes callbacks from four listener interfaces to one stored target. The kind fixed at
 * construction picks the branch in accept and onMessage. Each branch casts target, and often the
 * payload, to the type it needs, so a target and kind that don't match throw ClassCastException
 * when the callback fires. onRefresh and onResult ignore kind: they always treat target as a
 * gallery fragment and an analytics proxy.
 */
package com.galviza.game

import b6.C2cResult
import b6.DeferredValue
import b7.ErrorWrapper
import c5.AnalyticsConnection
import app.refresh.RefreshLayoutHost
import com.melnorix.user.ui.ResultDispatcher
import com.galviza.func.match.service.FloatCallService
import com.galviza.func.lantaren.ui.mate.MateDispatchFunction
import com.galviza.gift.fragment.HomeGiftPlayerFragment
import com.galviza.gift.fragment.UserGiftGalleryListFragment
import com.galviza.login.act.BindPhoneActivity
import com.galviza.login.act.LoginActivity
import com.galviza.login.act.UnbindActivity
import app.flutter.bridge.FlutterBridgeHandler
import event.UserAccountEvent
import f9.RefreshListener
import h5.AnalyticsProxy
import h5.ConnectorListener
import io.flutter.plugins.pathprovider.Messages
import j5.BreadcrumbRelay
import j5.OriginEventLogger
import j5.TimedEventLogger
import k5.BreadcrumbSink
import io.flutter.plugin.common.BasicMessageChannel as MessageChannel
import functions.ActionConsumer
import java.util.concurrent.TimeUnit

class CallbackRouter(val target: Any, val kind: Int) :
    ActionConsumer<Any?>,
    RefreshListener,
    MessageChannel.MessageHandler<Any?>,
    DeferredValue.C2cResultCallback {

    override fun accept(t: Any?) {
        // Kind 4 has no branch of its own, so it reaches the else branch and is treated as a
        // MateDispatchFunction, as is any kind above 7 or below 0.
        when (kind) {
            0 -> (target as GoldBalanceCallback).invoke(t as UserAccountEvent)
            1 -> (target as GoldBalanceCallback).invoke(t as UserAccountEvent)
            2 -> (target as MateDispatchFunction).invoke(t)
            3 -> HomeGiftPlayerFragment.acceptValue(target as MateDispatchFunction, t)
            5 -> BindPhoneActivity.dispatchItem(target as MateDispatchFunction, t)
            6 -> LoginActivity.acceptMate(target as MateDispatchFunction, t)
            7 -> UnbindActivity.invokeSecondHandler(target as ResultDispatcher, t)
            else -> {
                val dispatch = target as MateDispatchFunction
                FloatCallService.TAG
                dispatch.invoke(t)
            }
        }
    }
    override fun onRefresh(layout: RefreshLayoutHost) {
        UserGiftGalleryListFragment.refreshGallery(target as UserGiftGalleryListFragment, layout)
    }
    override fun onResult(source: C2cResult) {
        val remoteConfig = target as AnalyticsProxy
        val firebaseConfig = source.get() as AnalyticsConnection
        val key = OriginEventLogger(firebaseConfig)
        val crashlytics = ConnectorListener()
        // Registers under "clx" first, and tries "crash" only when that returns null. The relay
        // and logger are wired only if one of the two registrations returned non-null.
        val intent = firebaseConfig.registerListener("clx", crashlytics)
        if ((intent ?: firebaseConfig.registerListener("crash", crashlytics)) != null) {
            val candidate = BreadcrumbRelay()
            val unit = TimeUnit.MILLISECONDS
            val callback = TimedEventLogger(key)
            // Locking on the proxy makes the listener's receivers and the proxy's fields change
            // together for any other code that synchronizes on the same object.
            synchronized(remoteConfig) {
                // Each handler overwrites the relay's handler, so with handlers [a, b] the relay
                // ends up pointing at b, and an empty collection leaves it unset.
                remoteConfig.handlers.forEach { migration ->
                    candidate.handler = migration as BreadcrumbSink
                }
                crashlytics.breadcrumbReceiver = candidate
                crashlytics.originReceiver = callback
                remoteConfig.breadcrumbSource = candidate
                remoteConfig.eventLogger = callback
            }
        }
    }
    override fun onMessage(
        message: Any?,
        reply: MessageChannel.Reply<Any?>
    ) {
        when (kind) {
            8 -> {
                val handler = target as FlutterBridgeHandler
                // Any Throwable from fetchState becomes a wrapped error value, so the channel
                // always gets exactly one reply: a one-element list with the state, or the wrapped
                // error.
                val result = try {
                    listOf(handler.fetchState())
                } catch (error: Throwable) {
                    ErrorWrapper.wrap(error)
                }
                reply.reply(result)
            }
            else -> io.flutter.plugins.pathprovider.a_2.e(
                target as Messages.PathProviderApi,
                message,
                reply
            )
        }
    }
}
