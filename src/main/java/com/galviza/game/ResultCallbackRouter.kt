/*
 * Routes activity results, task completions, Flutter channel messages and generic actions to one
 * stored target, and picks the branch from the kind given at construction. Each branch casts
 * target to the type that branch needs, so a mismatched target and kind fail with
 * ClassCastException when the callback fires. onComplete ignores kind.
 */
package com.galviza.game

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.galviza.audiolive.MultiActionFunction
import com.galviza.func.lantaren.ui.popwidget.valrilor.view.ValriLorResultFunction
import com.galviza.func.lantaren.ui.room.c2c.C2cMultiCallback
import com.galviza.gift.dialog.GiftDialogLaunchCallback
import com.galviza.gift.dialog.GiftDialogViewModel
import com.galviza.login.act.LoginActivity
import com.galviza.login.act.SetProfileActivity
import com.galviza.login.api.LoginServiceImpl
import com.galviza.mall.TaggedFunction
import com.galviza.wallet.fragment.CoinsDispatchFunction
import com.galviza.wallet.fragment.CoinsProductListFragment
import com.galviza.wallet.fragment.DialogPopFragment
import com.galviza.wallet.viewmodel.PayInitCallback
import com.galviza.wallet.viewmodel.PayViewModel
import app.flutter.bridge.FlutterBridgeHandler
import app.flutter.bridge.FlutterEvent
import event.JoinEvent
import io.flutter.plugins.pathprovider.Messages
import app.api2.RemoteConfigFetchTask
import io.flutter.plugin.common.BasicMessageChannel as MessageChannel
import app.im.LoginManager2 as ImLoginManager
import u4.C2cEvent
import u4.TaskCompletionListener
import functions.ActionConsumer

class ResultCallbackRouter(val target: Any, val kind: Int) :
    ActionConsumer<Any?>,
    ActivityResultCallback<Any>,
    MessageChannel.MessageHandler<Any?>,
    TaskCompletionListener {

    override fun accept(t: Any?) {
        // Kind 4 and any kind above 7 or below 0 reach the else branch, which needs an
        // ImLoginManager target and a JoinEvent payload.
        when (kind) {
            0 -> (target as MultiActionFunction).invoke(t)
            1 -> LudoFragment.invokeConsumer(target as ValriLorResultFunction, t)
            2 -> {
                val callback = target as GiftDialogLaunchCallback
                GiftDialogViewModel.tabCache
                callback.invoke(t)
            }
            3 -> LoginActivity.acceptEvent(target as MultiActionFunction, t)
            5 -> CoinsProductListFragment.dispatchToSecondFunction(target as CoinsDispatchFunction, t)
            6 -> DialogPopFragment.invokeErrorHandler(target as MultiActionFunction, t)
            7 -> {
                val callback = target as PayInitCallback
                PayViewModel.coinList
                callback.invoke(t)
            }
            else -> {
                val manager = target as ImLoginManager
                val event = t as JoinEvent
                // The JoinEvent's contents are not read. Its arrival triggers a fresh IM login,
                // followed by the offline push manager's foreground call.
                manager.login2(false)
                V2TIMManager.getOfflinePushManager().doForeground(ImLoginManager.DoForegroundCallback())
            }
        }
    }

    override fun onComplete(result: C2cEvent) {
        val task = target as RemoteConfigFetchTask
        // The completion result is not read. The task is wrapped in a C2cMultiCallback with kind
        // 17 and handed on to the remote-config instance.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().a().c(C2cMultiCallback(task, 17))
    }

    override fun onActivityResult(result: Any) {
        // Only kind 4 reaches the profile screen's country handler. Every other kind treats the
        // result as a login result.
        when (kind) {
            4 -> SetProfileActivity.onCountryResult(target as SetProfileActivity, result as ActivityResult)
            else -> {
                LoginServiceImpl.onLoginResult((target as LoginServiceImpl), (result as ActivityResult))
            }
        }
    }

    override fun onMessage(message: Any?, reply: MessageChannel.Reply<Any?>) {
        when (kind) {
            8 -> {
                // The message must be a list whose first element is a FlutterEvent. The reply is
                // not sent here: it is wrapped in a TaggedFunction so that sendEvent can answer
                // later.
                val args = message as List<*>
                val event = args[0] as FlutterEvent
                val bridge = target as FlutterBridgeHandler
                bridge.sendEvent(event, TaggedFunction(reply, 3))
            }
            else -> io.flutter.plugins.pathprovider.a_2.f(
                target as Messages.PathProviderApi,
                message,
                reply
            )
        }
    }
}
