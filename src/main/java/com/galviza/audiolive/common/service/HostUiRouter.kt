/*
 * Routes in-app URIs of one scheme to dialogs, screens, event-bus posts or services, and passes
 * anything it does not special-case to generic path navigation. The String openUri parses the
 * string and delegates to the Uri openUri. That method first requires a stored token and a
 * matching scheme, then copies the query into a Bundle of strings and tests host and path against
 * a long chain of cases. Most cases return true even when they do nothing, so the caller treats
 * the URI as consumed; cases that leave the route block or skip a return fall through to a
 * Postcard navigation with the merged extras. Two flags on the instance keep a second dynamic-link
 * or third-game launch from starting while one runs, and LaunchFlagResetHandler clears them when
 * that coroutine throws.
 */
package com.galviza.audiolive.common.service

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import app.helpers.MiscHelpers
import app.logging.AppLogger
import app.router.ServiceRouter
import app.util2.RxBus
import router.RouteNavigator

import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.service.PathReplaceService
import com.soldaren.melnorix.R
import com.netease.tech.uibus.UIBusService
import com.netease.tech.uibus.UIRouter
import com.netease.plugin.webcontainer.WebContainerUIRouter
import com.galviza.audiolive.common.dialog.ChangeAreaDialog
import com.galviza.audiolive.common.helper.LevelUpgradeHelper
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.PermissionUtils2
import com.galviza.audiolive.common.utils.PermissionRequest
import com.galviza.audiolive.common.utils.ServiceLocator
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.UriUtils
import com.galviza.audiolive.common.utils.match.ImCallPermissionListener
import com.galviza.framework.base.FwApp

import event.ChatAckEvent
import event.ActiveStateEvent
import event.DialogEvent
import event.EnterRoomEvent
import event.TokenEvent
import event.LoadEvent
import event.UserProfileEvent
import events.WelcomeAtEvent
import events.AtSendEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import lifecycle.ActivityTracker

/**
 * Both launch flags are instance fields, so each guard applies per router instance.
 */
class HostUiRouter : UIRouter {
    /**
     * Set before the dynamic-link coroutine starts. While it is true, further /dynamicLink URIs
     * are consumed without launching another request; LaunchFlagResetHandler with thirdGame false
     * sets it back when the coroutine throws.
     */
    @JvmField
    var dynamicLinkLaunching = false
    /**
     * Set before the third-game coroutine starts. While it is true, further game launches are
     * consumed without a new request; LaunchFlagResetHandler with thirdGame true resets it when
     * that coroutine throws.
     */
    @JvmField
    var thirdGameLaunching = false
    /**
     * A null or empty string returns false without parsing. Any other string goes through
     * Uri.parse to the Uri overload, so both entry points share the token and scheme checks.
     */
    override fun openUri(uriStr: String?, bundle: Bundle?): Boolean {
        if (!TextUtils.isEmpty(uriStr)) {
            val uri = Uri.parse(uriStr)
            return openUri(uri, bundle)
        }
        return false
    }

    /**
     * Returns true only when the scheme equals the web container's scheme constant. A null uri
     * gives a null scheme, which is compared the same way.
     */
    override fun verifyUri(uri: Uri?): Boolean {
        if (WebContainerUIRouter.SCHEME != uri?.scheme) {
            return false
        }
        return true
    }

    /**
     * Returns false when there is no token, the scheme does not match, the mate dialog throws, or
     * a dismiss request names another dialog. It throws HandlerException for an empty URI string,
     * and every other path returns true whether or not anything was shown.
     */
    override fun openUri(uri: Uri, bundle: Bundle?): Boolean {
        // Without a login token no route runs, and the URI is reported as unhandled.
        val token = UserInfoService.getToken()
        if (token.isNullOrEmpty()) {
            return false
        }
        if (!verifyUri(uri)) {
            return false
        }
        val ctx = FwApp.app
        // Every query parameter is copied into extras as a String, so room_id=42 arrives as "42"
        // and is converted where needed, as with toLong in the room branch.
        val map = UriUtils.parseParams(uri)
        val extras = Bundle().also { b ->
            map.keys.forEach { k ->
                b.putString(k, map[k])
            }
        }
        // The escaped host and path constants are compared exactly as given; a mismatch falls
        // through to the later checks.
        if ("\u0064\u0069\u0061\u006c\u006f\u0067" == uri.host) {
            if ("\u002f\u0073\u0069\u0067\u006e\u0049\u006e" == uri.path) {
                val service = ServiceRouter.findService(
                    AppRouteService::class.java
                )
                service?.showTaskDialog()
                return true
            }
            if ("\u002f\u006e\u006f\u0074\u0045\u006e\u006f\u0075\u0067\u0068" == uri.path) {
                // If either escaped parameter is missing, the URI is still consumed (true) and no
                // dialog opens.
                val ct = map["\u0063\u006f\u0069\u006e\u0074\u0079\u0070\u0065"]
                val refer = map["\u0072\u0065\u0066\u0065\u0072"]
                if (ct == null || refer == null) {
                    return true
                }
                val s =
                    ServiceRouter.findService(NotEnoughService::class.java)
                s?.showNotEnoughDialog(ct, refer)
                return true
            }
        }
        // Matched on the path alone, whatever the host. The escaped day values go through toInt,
        // so a non-numeric value such as "abc" throws NumberFormatException; the catch logs it and
        // still reports the URI as handled.
        if ("/dialog/luckyPots" == uri.path) {
            try {
                // 用户当前签到天数
                val signInDay = map["\u0073\u0069\u0067\u006e\u0069\u006e\u0044\u0061\u0079"]?.toInt()
                // 用户连续签到天数
                val continuousDay = map["\u0063\u006f\u006e\u0074\u0069\u006e\u0075\u006f\u0075\u0073\u0044\u0061\u0079\u0073"]?.toInt()
                // 奖励锦鲤数量
                val luckyPots = map["\u006c\u0075\u0063\u006b\u0079\u0050\u006f\u0074\u0073"]
                // This value may be null and is passed on as it is, unlike the three values
                // checked next.
                val refer = map["\u0072\u0065\u0066\u0065\u0072"]
                if (signInDay == null || continuousDay == null || luckyPots == null) {
                    return true
                }
                val service = ServiceRouter.findService(
                    AppRouteService::class.java
                )
                service?.showLuckyDialog(
                    signInDay,
                    continuousDay,
                    luckyPots,
                    refer
                )
                return true
            } catch (e: Exception) {
                AppLogger.errorWithTrace("\u0048\u006f\u0073\u0074\u0055\u0069\u0052\u006f\u0075\u0074\u0065\u0072", e)
                return true
            }
        }
        // Host and path must both match. When the service is missing, the URI is still consumed.
        if ("ngame" == uri.host) {
            if ("/sail" == uri.path) {
                val service =
                    ServiceRouter.findService(SailRouteService::class.java) ?: return true
                service.showSailDialog()
                return true
            }
        }
        // Handled only by posting an event on the bus; no UI is opened here.
        if ("/ludoGame/closeRoom" == uri.path) {
            RxBus.Holder.INSTANCE.post(ChatAckEvent())
            return true
        }

        // Room entry uses the top activity as context and falls back to the application. Errors
        // such as a non-numeric room_id failing toLong are printed, and the URI still counts as
        // handled.
        if ("/LantaRen/LantaRenActivity" == uri.path) {
            try {
                val service =
                    ServiceRouter.findService(EnterRoomService::class.java)
                        ?: return true
                val context = ActivityTracker.getInstance().getTopActivity() ?: FwApp.app
                // checkPermission is true for any value except the exact string "false", including
                // when it is absent.
                service.enterRoom(
                    context,
                    extras.getString("room_id")?.toLong(),
                    "false" != extras.getString("checkPermission"),
                    extras.getString("from"),
                    extras.getString("inviteUserId"),
                    extras.getString("invite_user_id"),
                    extras.getString("invite_lang_user_id"),
                    map["inputPassword"],
                    map["redPackageId"],
                    RoomLocationUtils.buildRefreshJson(
                        map["refresh_times"],
                        map["room_location"]
                    )
                )
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
        // The nested url parameter is handed to the UI bus service with no bundle. A missing url
        // or service still consumes the URI.
        if ("/web" == uri.path) {
            val url = map["\u0075\u0072\u006c"]
            url ?: return true
            val router = ServiceLocator.getService(UIBusService::class.java) ?: return true
            router.openUri(url, null)
            return true
        }
        if ("/dynamicLink" == uri.path) {
            // 动态链接
            val id = map["id"]
            // A missing or empty id, or a launch already in progress, consumes the URI without
            // starting anything.
            if (!id.isNullOrEmpty()) {
                if (!dynamicLinkLaunching) {
                    // Set before launching so that a second link arriving during the request is
                    // ignored. The exception handler with thirdGame false resets it if the
                    // coroutine throws.
                    dynamicLinkLaunching = true
                    GlobalScope.launch(Dispatchers.Main + LaunchFlagResetHandler(this, false)) {
                        requestDynamicLink(id, this)
                    }
                    return true
                }
            }
            return true
        }
        if ("/game/main" == uri.path) {
            val uriString = uri.toString()
            // When gameId= is absent from the URI text, this branch does nothing, and control
            // continues to the later checks and then to the generic navigation.
            if (uriString.contains("gameId=")) {
                val activity = ActivityTracker.getInstance().getTopActivity()
                var act: FragmentActivity? = null
                // Only an AppCompatActivity on top gets a dialog. For any other activity act stays
                // null, and either the liveness check or the null fragment manager check ends the
                // branch with true.
                if (activity is AppCompatActivity) {
                    act = activity
                }
                if (!LevelUpgradeHelper.isActivityAlive(act)) {
                    return true
                }
                val fm = act?.supportFragmentManager
                fm ?: return true
                RouteNavigator.getInstance()
                val fragment = RouteNavigator.build("/game/GameDialogFragment").with(extras)
                    .navigation() as AppCompatDialogFragment
                fragment.show(fm, null)
                return true
            }
        }
        if ("/game/web" == uri.path) {
            val uriString = uri.toString()
            if (uriString.contains("url=")) {
                val url = map["url"]
                url ?: return true
                // Caller bundle entries are merged after the query values, so a key present in
                // both, such as url, takes the bundle's value in extras. The thirdUrl put next
                // still uses the query value.
                if (null !== bundle) {
                    if (!bundle.isEmpty) {
                        extras.putAll(bundle)
                    }
                }
                extras.putString("thirdUrl", url)
                val activity = ActivityTracker.getInstance().getTopActivity()
                var act: FragmentActivity? = null
                if (activity is AppCompatActivity) {
                    act = activity
                }
                if (!LevelUpgradeHelper.isActivityAlive(act)) {
                    return true
                }
                val fm = act?.supportFragmentManager
                fm ?: return true
                RouteNavigator.getInstance()
                val fragment = RouteNavigator.build("/game/GameWebDialogFragment").with(extras)
                    .navigation() as AppCompatDialogFragment
                fragment.show(fm, null)
                return true
            }
        }
        // Unlike the other dialog branches, an exception here is logged and reported as false.
        if ("/mate/MateDialogFragment" == uri.path) {
            try {
                if (null !== bundle) {
                    if (!bundle.isEmpty) {
                        extras.putAll(bundle)
                    }
                }
                val activity = ActivityTracker.getInstance().getTopActivity()
                var act: FragmentActivity? = null
                if (activity is AppCompatActivity) {
                    act = activity
                }
                if (!LevelUpgradeHelper.isActivityAlive(act)) {
                    return true
                }
                val fm = act?.supportFragmentManager
                fm ?: return true
                RouteNavigator.getInstance()
                val fragment = RouteNavigator.build("/mate/MateDialogFragment").with(extras)
                    .navigation() as DialogFragment
                fragment.show(fm, "recommend_mate")
            } catch (e: Exception) {
                AppLogger.errorWithTrace("HostUiRouter", e)
                return false
            }
            return true
        }
        // These two dialog paths are served by posting bus events rather than by opening anything
        // here.
        if ("/RocketDialog" == uri.path) {
            RxBus.Holder.INSTANCE.post(EnterRoomEvent())
            return true
        }
        if ("/GiftRecordDialog" == uri.path) {
            RxBus.Holder.INSTANCE.post(ActiveStateEvent())
            return true
        }

        // Only a dismiss whose escaped extra names the rank list dialog posts the event. Any other
        // value returns false.
        if ("/dismiss" == uri.path) {
            if ("/RankListDialog" == extras.getString("\u0072\u006f\u0075\u0074\u0065\u0072\u0053\u0074\u0072")) {
                RxBus.Holder.INSTANCE.post(DialogEvent(0))
                return true
            }
            return false
        }

        // Leaving this block without returning continues with the generic route navigation below
        run route@{
            // Matched anywhere in the URI text. Users whose info is missing or whose isMater is
            // not 1 are stopped with true; other users leave the block and reach the generic
            // navigation.
            if (uri.toString().contains("/user/MateSettingFragment")) {
                val info = UserInfoService.getUserInfo()
                if (null == info || info.isMater != 1) {
                    return true
                }
                return@route
            }

            if ("/match/audioImCall" == uri.path) {
                val scope = MainScope()
                val userId = extras.getString("userId")
                val userIcon = extras.getString("userAvatar")
                val location = extras.getString("from")
                val isAnchor = extras.getString("isAnchor")
                val roomSrv = ServiceRouter.findService(
                    RoomService::class.java
                )
                // A toast refuses the call when the user is already in a chatroom or in a call. A
                // missing service counts as not busy, because the comparison with true fails on
                // null.
                if (roomSrv?.isInLantaRen() == true) {
                    ToastUtils2.showToastText(
                        FwApp.app.getString(R.string.toast_you_are_currently_in_a_chatroom)
                    )
                    return true
                }
                val callSrv = ServiceRouter.findService(CallService::class.java)
                if (callSrv?.isInChatting() == true) {
                    ToastUtils2.showToastText(
                        FwApp.app.getString(R.string.match_line_busy)
                    )
                    return true
                }
                // Captured before the permission prompt, so the listener receives the time of the
                // request rather than the time of the grant.
                val currentTime = System.currentTimeMillis()
                // An empty userId consumes the URI with no prompt.
                if (!TextUtils.isEmpty(userId)) {
                    val request = PermissionRequest.Builder.create(*PermissionRequest.MICROPHONE_PERMISSIONS)
                    request.callback = ImCallPermissionListener(
                        scope,
                        userId,
                        location,
                        userIcon,
                        isAnchor,
                        currentTime
                    )
                    request.request()
                    return true
                }
                return true
            }

            if ("/game/GameWebActivity" == uri.path) {
                val uriString = uri.toString()
                // Requires accessKey= in the URI text. When the parsed accessKey is null, control
                // leaves the block for the generic navigation; when a launch is already running,
                // the URI is consumed without starting another.
                if (uriString.contains("accessKey=")) {
                    val accessKey = extras.getString("accessKey")
                    val paramsMap = UriUtils.parseParams(uri)
                    // A missing roomId or refer becomes an empty string for the request.
                    val roomId = paramsMap["roomId"] ?: ""
                    val refer = paramsMap["refer"] ?: ""
                    if (null !== bundle) {
                        if (!bundle.isEmpty) {
                            extras.putAll(bundle)
                        }
                    }
                    accessKey?.let {
                        if (!thirdGameLaunching) {
                            thirdGameLaunching = true
                            // Query values are Strings, and Bundle.getInt returns the default for
                            // a String value, so screenMode=1 in the query yields 0. Only an Int
                            // put in the caller's bundle takes effect.
                            val screenMode = extras.getInt("screenMode", 0)
                            GlobalScope.launch(Dispatchers.Main + LaunchFlagResetHandler(this@HostUiRouter, true)) {
                                requestThirdGame(it, screenMode, roomId, refer, extras, this)
                            }
                        }
                        return true
                    }
                    return@route
                }
            }
            // After starting the match this branch does not return, so control leaves the block
            // and continues into the generic navigation below.
            if ("/match/friend" == uri.path) {
                val type = extras.getString("type")
                if (type != null) {
                    val srv = ServiceRouter.findService(
                        MatchService::class.java
                    )
                    // A missing from is passed as an empty string.
                    srv?.startMatch(type, ctx, extras.getString("from") ?: "")
                }
            } else if (TextUtils.equals("/chat/MiniUserCard", uri.path)) {
                val chatId = map["\u0063\u0068\u0061\u0074\u0049\u0064"]
                val userId = map["\u0075\u0073\u0065\u0072\u0049\u0064"]
                RxBus.Holder.INSTANCE.post(
                    UserProfileEvent(
                        chatId,
                        userId
                    )
                )
                return true
            } else if (TextUtils.equals("/chat/welcome/user", uri.path)) {
                val chatId = map["\u0063\u0068\u0061\u0074\u0049\u0064"]
                val userId = map["\u0075\u0073\u0065\u0072\u0049\u0064"]
                val userName = map["\u0075\u0073\u0065\u0072\u004e\u0061\u006d\u0065"]
                RxBus.Holder.INSTANCE.post(
                    WelcomeAtEvent(chatId, userId.orEmpty(), userName)
                )
                return true
            } else if (TextUtils.equals("/chat/check/attendance", uri.path)) { //签到
                val chatId = map["\u0063\u0068\u0061\u0074\u0049\u0064"]
                RxBus.Holder.INSTANCE.post(TokenEvent(chatId))
                return true
            } else if (TextUtils.equals("/chat/check/reword", uri.path)) { //兑换锦鲤
                RxBus.Holder.INSTANCE.post(LoadEvent())
                return true
            } else if (TextUtils.equals("/chat/send/blessing", uri.path)) { //送祝贺
                val chatId = map["\u0063\u0068\u0061\u0074\u0049\u0064"]
                val userId = map["\u0075\u0073\u0065\u0072\u0049\u0064"]
                val userName = map["\u0075\u0073\u0065\u0072\u004e\u0061\u006d\u0065"]
                val text = map["\u006f\u0074\u0068\u0065\u0072\u0054\u0065\u0078\u0074"]
                RxBus.Holder.INSTANCE.post(
                    AtSendEvent(chatId, userId.orEmpty(), userName)
                )
                return true
            } else if (TextUtils.equals("/actcenter/ActCenterServiceImpl", uri.path)) {
                val activity = ActivityTracker.getInstance().getTopActivity()
                var act: FragmentActivity? = null
                if (activity is AppCompatActivity) {
                    act = activity
                }
                // When no live AppCompatActivity is on top, this branch does nothing and control
                // reaches the generic navigation. When one is, the URI is consumed whether or not
                // jump equals actDialog.
                if (LevelUpgradeHelper.isActivityAlive(act)) {
                    if (TextUtils.equals(
                            map["jump"],
                            "actDialog"
                        ) && act != null && act.supportFragmentManager != null
                    ) {
                        RouteNavigator.getInstance()
                        val service =
                            RouteNavigator.build("/actcenter/ActCenterServiceImpl").navigation() as ActCenterService
                        service.showTTActCenterDialog(
                            act.supportFragmentManager,
                            "actCenter"
                        )
                        return true
                    }
                    return true
                }
            } else if ("/guild_func/NewGuildInfoActivity" == uri.path) {
                RouteNavigator.getInstance()
                RouteNavigator.build("/flutter/FlutterActivity").withString("path", "/agencyDetail")
                    .navigation(ctx)
                return true
            } else if ("/guild_func/GuildInviteActivity" == uri.path) {
                RouteNavigator.getInstance()
                // The empty host activity receives a fixed routerStr and the guildId from the
                // query.
                RouteNavigator.build("/common/BaseEmptyActivity").withString(
                    "routerStr",
                    "/gonghui/InviteAgencyFragment"
                ).withString("guildId", extras.getString("guildId"))
                    .navigation(ctx)
                return true
            } else if ("/gonghui/GuildApplyListFragment" == extras.getString("\u0072\u006f\u0075\u0074\u0065\u0072\u0053\u0074\u0072")) {
                RouteNavigator.getInstance()
                RouteNavigator.build("/flutter/FlutterActivity").withString("path", "/agencyApplyList")
                    .navigation(ctx)
                return true
            } else if ("/systemSetting/notification" == uri.path) {
                val cur = ActivityTracker.getInstance()?.currentActivity
                cur?.let { PermissionUtils2.openNotificationSettings(it, null) }
            } else if ("/wallet/SurpriseRechargeWheelDialog" == uri.path) {
                val refer = extras.getString("refer")
                // Every outcome reports true: a shown dialog, a null service, or a caught
                // Throwable.
                return try {
                    RouteNavigator.getInstance()
                    val service = RouteNavigator.navigation(
                        SurpriseRechargeWheelDialogService::class.java
                    ) ?: return true
                    service.showDialog(refer)
                    true
                } catch (e: Throwable) {
                    true
                }
            } else if ("/systemNotice/changeArea" == uri.path) {
                // otherText comes from the caller's bundle, not from the query, and may be null.
                // fromClick is always set to true for this path.
                val text = bundle?.getString("otherText")
                val activity = ActivityTracker.getInstance().getTopActivity()
                var act: FragmentActivity? = null
                if (activity is AppCompatActivity) {
                    act = activity
                }
                if (!LevelUpgradeHelper.isActivityAlive(act)) {
                    return true
                }
                var fm = act?.supportFragmentManager ?: return true
                val f = ChangeAreaDialog()
                val b = Bundle()
                b.putString("otherText", text)
                b.putBoolean("fromClick", true)
                f.arguments = b
                f.show(fm, "changeAreaDialog")
                return true
            } else if ("/guild_func/payoutPath" == uri.path) {
                val from = extras.getString("from")
                RouteNavigator.getInstance()
                // from is inserted into the Flutter path as it is, so a missing value gives the
                // text null, as in /payoutPath/null; salaryRecharge below behaves the same way.
                RouteNavigator.build("/flutter/FlutterActivity").withString("path", "/payoutPath/$from")
                    .navigation(ctx)
                return true
            } else if ("/guild_func/payoutRecordDetail" == uri.path) {
                val orderId = extras.getString("orderId")
                // Without an orderId nothing opens, but the URI is consumed.
                orderId ?: return true
                RouteNavigator.getInstance()
                RouteNavigator.build("/flutter/FlutterActivity")
                    .withString("path", "/payoutRecordDetailPath/$orderId")
                    .navigation(ctx)
                return true
            } else if ("/guild_func/salaryRecharge" == uri.path) {
                val from = extras.getString("from")
                RouteNavigator.getInstance()
                RouteNavigator.build("/flutter/FlutterActivity").withString("path", "/salaryRecharge/$from")
                    .navigation(ctx)
                return true
            }
        }

        // Reached only when no earlier case returned. It opens the main screen with fixed escaped
        // tab values and the escaped refer from the query.
        if ("/user/GameCenterActivity" == uri.path) {
            RouteNavigator.getInstance()
            RouteNavigator.build("/app/main").withString("\u0062\u006f\u0074\u0074\u006f\u006d\u0049\u006e\u0064\u0065\u0078", "\u0067\u0061\u006d\u0065").withString("\u0074\u0061\u0062\u004e\u0061\u006d\u0065", "\u0067\u0061\u006d\u0065").withString("\u0072\u0065\u0066\u0065\u0072", map["\u0072\u0065\u0066\u0065\u0072"]).navigation()
            return true
        }

        // Caller bundle values override query values of the same name before the generic
        // navigation.
        if (null !== bundle) {
            if (!bundle.isEmpty) {
                extras.putAll(bundle)
            }
        }
        RouteNavigator.getInstance()
        RouteNavigator.getInstance()
        // arouter navigation
        if (MiscHelpers.isNullOrEmpty(uri.toString())) {
            throw HandlerException("ARouter::Parameter invalid!")
        } else {
            var tmpUri = uri
            RouteNavigator.getInstance()
            // When a PathReplaceService is registered, it may rewrite the URI before the path and
            // group are taken from it.
            val pService =
                RouteNavigator.navigation(PathReplaceService::class.java)
            if (null != pService) {
                tmpUri = pService.forUri(uri)
            }
            val group: String?
            val path: String?
            path = tmpUri.path
            // The group comes from the possibly rewritten path. It goes into the Postcard together
            // with that URI and the merged extras, and navigation uses the application context.
            group = RouteNavigator.extractGroup(tmpUri.path)
            Postcard(
                path,
                group,
                tmpUri,
                null
            ).with(extras).navigation(ctx)
        }
        return true
    }


    /**
     * Holds a helper that adds a from query parameter to a URL string.
     */
    object UrlUtils {

        /**
         * With from = home: a/b becomes a/b?from=home, and a/b?x=1 becomes a/b&x=1 with from=home
         * added as a/b?x=1&from=home. Any URL that already contains from= anywhere, even inside
         * another name such as refrom=, is returned unchanged. An empty url or from returns the
         * input as it was, null included.
         */
        fun appendFromParam(srcUrl: String?, from: String?): String? {
            var url = srcUrl
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(from)) {
                if (url?.contains("from=") == true) {
                    return url
                } else if (url?.contains("?") == true) {
                    url = url + "&from=" + from
                } else {
                    url = url + "?from=" + from
                }

            }
            return url
        }
    }


}

/** Clears the launching flag of a dynamic-link (thirdGame false) or third-game request that failed. */
class LaunchFlagResetHandler(private val router: HostUiRouter, private val thirdGame: Boolean) :
    kotlinx.coroutines.CoroutineExceptionHandler {
    /**
     * Returns the CoroutineExceptionHandler key, so the coroutine context uses this object as its
     * exception handler.
     */
    override val key: kotlin.coroutines.CoroutineContext.Key<*> get() = kotlinx.coroutines.CoroutineExceptionHandler

    /**
     * Called for uncaught exceptions of the GlobalScope launch it was added to. It resets the flag
     * chosen by thirdGame so that a later URI can launch again, then logs the exception.
     */
    override fun handleException(context: kotlin.coroutines.CoroutineContext, exception: Throwable) {
        if (thirdGame) router.thirdGameLaunching = false else router.dynamicLinkLaunching = false
        AppLogger.errorWithTrace("HostUiRouter", exception)
    }
}
