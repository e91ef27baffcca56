/*
 * Opens a game or web link according to the "type" query parameter of linkUrl, and does nothing
 * when linkUrl is null or empty. Type "0" routes to the native game screen. Type "1" asks the
 * server for a web game URL in a coroutine, reports the result, and then opens the page as an
 * activity or as a dialog fragment on the top activity. Any other type adds roomId and refer
 * parameters to the link, and to an embedded "url" or "remoteUrl", before passing it to the UI bus
 * service. The loading flag only guards the type "1" request.
 */
package com.galviza.audiolive.common.dialog.viewmodel

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galviza.audiolive.common.data.ThirdGameModel
import com.galviza.audiolive.common.helper.LevelUpgradeHelper
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.UrlUtils
import app.api2.AppApiService
import app.api2.ServiceFactory
import lifecycle.ActivityTracker
import router.RouteNavigator
import java.net.URLDecoder
import java.net.URLEncoder
import kotlinx.coroutines.launch

open class GameViewModel : ViewModel() {
    /**
     * Set while a type "1" request is running, so that repeated calls are dropped. It is cleared
     * before each early return in the coroutine and at the end of the coroutine.
     */
    private var loading = false

    fun openGame(linkUrl: String?, roomId: String?, isRoom: Boolean) {

        var newUrl = linkUrl
        if (!TextUtils.isEmpty(linkUrl)) {
            // Carries isRoom to both the dialog fragment and openUri. The dialog path also adds
            // ratio, screenMode and thirdUrl.
            val bundle = Bundle()
            bundle.putString("isRoom", if (isRoom) "1" else "0")
            //第三方游戏
            val paramMap = UrlUtils.parseQueryParams(Uri.parse(linkUrl))
            // Here refer is "room" whenever roomId is non-empty, whatever isRoom says.
            if (TextUtils.equals(paramMap["type"], "0")) {
                RouteNavigator.getInstance().build("/game/main")
                    .withString("gameId", paramMap["gameId"])
                    .withString("ratio", paramMap["ratio"])
                    .withString("isRoom", if (isRoom) "1" else "0")
                    .withString("roomId", roomId)
                    .withString("refer", if (roomId.isNullOrEmpty()) "game_center" else "room")
                    .navigation()
                return
            } else if (TextUtils.equals(paramMap["type"], "1")) {
                // A second call made while a request is still pending is ignored.
                if (loading) {
                    return
                }
                loading = true
                viewModelScope.launch {

                    // Any exception from the request becomes null, which is handled the same way
                    // as a failed response.
                    val thirdGameModel = try {
                        val response = ServiceFactory.getInstance().hostRetrofit
                            .create(AppApiService::class.java).getThirdGameWeb(
                                paramMap["accessKey"] ?: "",
                                paramMap["screenMode"] ?: "",
                                roomId ?: "",
                                if (roomId.isNullOrEmpty()) "game_center" else "room"
                            )
                        response
                    } catch (e: Exception) {
                        null
                    }
                    val thirdUrl = thirdGameModel?.body?.recallUrl
                    // The report is sent before the success checks, so failed and null responses
                    // are reported too, with null extras.
                    ReportBuilder()
                        .eventName("openapi_third_web2")
                        .refer(if (roomId.isNullOrEmpty()) "game_center" else "room")
                        .itemId(roomId ?: "")
                        .actionParam(paramMap["accessKey"] ?: "")
                        .extra(thirdUrl)
                        .extra1(thirdGameModel?.code?.toString())
                        .extra2(thirdGameModel?.message)
                        .send()
                    if (thirdGameModel == null) {
                        loading = false
                        return@launch
                    }
                    if (!thirdGameModel.isSuccess) {
                        loading = false
                        return@launch
                    }
                    val thirdGameUrl = (thirdGameModel.body as ThirdGameModel).recallUrl
                    val fullScreen = (thirdGameModel.body as ThirdGameModel).fullScreen
                    var ratio = (thirdGameModel.body as ThirdGameModel).sizeRate
                    var screenMode = fullScreen
                    // Query values replace the server's sizeRate and fullScreen. screenMode is 1
                    // only when the query has screenMode "1"; a missing or other value gives 2 and
                    // takes the dialog path.
                    if (paramMap != null) {
                        ratio = paramMap["ratio"]
                        screenMode = if (TextUtils.equals(paramMap["screenMode"], "1")) 1 else 2
                    }
                    if (!thirdGameUrl.isNullOrEmpty()) {
                        if (screenMode == 1) {
                            RouteNavigator.getInstance().build("/game/GameWebActivity")
                                .withString("thirdUrl", thirdGameUrl)
                                .withString("isRoom", if (isRoom) "1" else "0")
                                .navigation()
                        } else {
                            bundle.putString("ratio", ratio)
                            bundle.putInt("screenMode", screenMode)
                            bundle.putString("thirdUrl", thirdGameUrl)
                            // The top activity must be an AppCompatActivity to supply a
                            // supportFragmentManager; otherwise no dialog is shown.
                            val topActivity =
                                ActivityTracker.getInstance().getTopActivity() as? AppCompatActivity
                            val isActive = topActivity?.let {
                                LevelUpgradeHelper.isActivityAlive(it)
                            } ?: false
                            // The dialog is shown only when LevelUpgradeHelper reports the
                            // activity as alive.
                            if (isActive && topActivity != null){
                                // Exceptions from navigation, the cast or show() are swallowed, so
                                // a failed dialog still lets loading be cleared below.
                                try {
                                    val fm = topActivity.supportFragmentManager
                                    fm?.let{
                                        (RouteNavigator.getInstance()
                                            .build("/game/GameWebDialogFragment")
                                            .with(bundle)
                                            .navigation() as AppCompatDialogFragment)
                                            .show(fm, null)
                                    }
                                }catch (e: Exception){
                                    //do nothing
                                }
                            }
                        }
                    }
                    loading = false
                }
                // Ends the type "1" path at once; the coroutine finishes later on its own.
                return
            } else {
                // A "/web" link in a room with screenMode "2" moves to the game path, e.g.
                // ".../melnorix/web?x=1" becomes ".../melnorix/game/web?x=1".
                if (isRoom && !TextUtils.isEmpty(linkUrl) && "/web" == Uri.parse(linkUrl).path
                    && TextUtils.equals(paramMap["screenMode"], "2")
                ) {
                    newUrl = linkUrl?.replace("melnorix/web?", "melnorix/game/web?")
                }
                // With an empty newUrl, the link goes to openUri unchanged.
                if (!newUrl.isNullOrEmpty()) {
                    // A non-empty "url" takes priority over "remoteUrl".
                    val url = paramMap["url"]
                    val remoteUrl = paramMap["remoteUrl"]
                    if (!url.isNullOrEmpty()) {
                        // The embedded link is decoded, given room or refer parameters, re-encoded
                        // and written back into paramMap. For example, a decoded "h5/page" in room
                        // 42 becomes "h5/page?roomId=42&refer=room".
                        var decodeUrl = URLDecoder.decode(url, "UTF-8")
                        //增加混更h5链接中携带roomId
                        decodeUrl = if (decodeUrl.contains("?")) {
                            // When isRoom is true but roomId is null, only refer=game_center is
                            // added.
                            if (isRoom && roomId != null) "$decodeUrl&roomId=$roomId&refer=room" else "$decodeUrl&refer=game_center"
                        } else {
                            if (isRoom && roomId != null) "$decodeUrl?roomId=$roomId&refer=room" else "$decodeUrl?refer=game_center"
                        }
                        paramMap.put("url", URLEncoder.encode(decodeUrl, "UTF-8"))
                        // The outer link is rebuilt from the updated paramMap.
                        newUrl = UrlUtils.appendQueryParams(newUrl, paramMap)
                    } else if (!remoteUrl.isNullOrEmpty()) {
                        var decodeUrl = URLDecoder.decode(remoteUrl, "UTF-8")
                        decodeUrl = if (decodeUrl.contains("?")) {
                            if (isRoom && roomId != null) "$decodeUrl&roomId=$roomId&refer=room" else "$decodeUrl&refer=game_center"
                        } else {
                            if (isRoom && roomId != null) "$decodeUrl?roomId=$roomId&refer=room" else "$decodeUrl?refer=game_center"
                        }
                        paramMap.put("remoteUrl", URLEncoder.encode(decodeUrl, "UTF-8"))
                        newUrl = UrlUtils.appendQueryParams(newUrl, paramMap)
                    }
                    // The outer link also gets roomId and refer, so both the inner and outer URLs
                    // carry them. For example, "a?b=1" outside a room becomes
                    // "a?b=1&refer=game_center".
                    newUrl = newUrl?.let {
                        if (it.contains("?")) {
                            if (isRoom && roomId != null) "$it&roomId=$roomId&refer=room" else "$it&refer=game_center"
                        } else {
                            if (isRoom && roomId != null) "$it?roomId=$roomId&refer=room" else "$it?refer=game_center"
                        }
                    }
                }
                // If the UI bus service is null, nothing is opened.
                AppHelper.getUIBusService()?.openUri(newUrl, bundle)
            }
        }
    }
}
