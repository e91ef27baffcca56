/*
 * Loads the game categories of one category id into LiveData and opens a chosen game by one of
 * three routes. getData runs once from init. It posts a LoadSir callback class to pageState
 * (loading on the first load only, then error, empty or success), the category list to games, and
 * false to loadingFlag. openGame prefers the game's link. For room play it may rewrite that link
 * and append the room id to its nested "url" parameter. Without a link, type "0" routes natively,
 * while type "1" first fetches a web token, and thirdGameOpening stops a second fetch from
 * starting while one is running.
 */
package com.galviza.game.fragment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.game.model.GameInfo2
import app.game.model.TitleGame
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.netease.plugin.webcontainer.utils.UrlTool
import com.galviza.audiolive.common.loadsir.EmptyCallback
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.AppHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.UrlUtils
import kotlinx.coroutines.launch
import melsalor.MelsaLorApi
import router.RouteNavigator
import java.net.URLDecoder
import java.net.URLEncoder

class GameCenterViewModel(val categoryId:String) : ViewModel() {
    /**
     * True while a third-party token request is running; both outcomes of that request reset it,
     * including a success with an empty token.
     */
    private var thirdGameOpening = false
    val pageState = MutableLiveData<Class<out Callback>>()
    val loadingFlag = MutableLiveData<Boolean>()

    val games = MutableLiveData<List<TitleGame>>()

    init {
        getData(true)
    }

    /**
     * isFirst only decides whether the loading page is shown, so a refresh keeps the current page
     * on screen until the result arrives.
     */
    fun getData(isFirst: Boolean = false) {
        viewModelScope.launch {
            if (isFirst) {
                pageState.postValue(LoadingCallback::class.java)
            }
            // Any exception becomes null and ends in the same error page as a response that is not
            // successful.
            val response = try {
                ServiceFactory.createApi(MelsaLorApi::class.java).getGameCenter(categoryId)
            } catch (e: Exception) {
                null
            }
            if (response == null) {
                pageState.postValue(ErrorCallback::class.java)
            } else if (response.isSuccess) {
                // A null or empty body shows the empty page and leaves games unchanged, so any
                // list posted earlier stays in it.
                if (response.body.isNullOrEmpty()) {
                    pageState.postValue(EmptyCallback::class.java)
                } else {
                    games.postValue(response.body)
                    pageState.postValue(SuccessCallback::class.java)
                }
            } else {
                pageState.postValue(ErrorCallback::class.java)
            }
            // Ends a pull-to-refresh spinner on the tabs, whatever the result.
            loadingFlag.postValue(false)
        }
    }

    fun openGame(game: GameInfo2, isRoom: Boolean, roomId: String?) {
        if (!TextUtils.isEmpty(game.link)) {
            // These flags travel with the link to openUri; isRoom is a "1"/"0" string, not a
            // boolean.
            val parameter = Bundle().apply {
                putString("isRoom", if (isRoom) "1" else "0")
                putString("ratio", game.sizeRate)
                putString("gameId", game.gameId)
                putInt("screenMode",game.screenMode)
            }
            var url: String? = game.link
            // The path must be exactly "/web" and screenMode 2. A link without "melnorix/web?" is
            // left unchanged.
            if (isRoom && !TextUtils.isEmpty(url) && "/web" == Uri.parse(url).path && game.screenMode == 2){
                url = url?.replace("melnorix/web?","melnorix/game/web?")
            }
            // The room id goes into the game page URL nested in the "url" query parameter, not
            // into the outer link. For example, a decoded value "g?a=1" with roomId 7 becomes
            // "g?a=1&roomId=7", while "g" becomes "g?roomId=7"; the result is encoded again before
            // it is put back.
            if (isRoom && roomId != null && !TextUtils.isEmpty(url)) {
                val paramsMap = UrlUtils.parseQueryParams(Uri.parse(url))
                val gsUrl = paramsMap["url"]
                if (!gsUrl.isNullOrEmpty()) {
                    val gsUrlDecoder = URLDecoder.decode(gsUrl, "UTF-8")
                    paramsMap["url"] = URLEncoder.encode(if (gsUrlDecoder.contains("?")) {
                        "$gsUrlDecoder&roomId=$roomId"
                    } else {
                        "$gsUrlDecoder?roomId=$roomId"
                    }, "UTF-8")
                    // The map, with its re-encoded "url" entry, is applied back onto the link
                    // through UrlTool.addParams.
                    url = UrlTool.addParams(url, paramsMap)
                }
            }
            // If no UI bus service is available, the call is skipped and nothing opens.
            AppHelper.getUIBusService()?.openUri(url, parameter)
        } else if (game.type == "0") {
            RouteNavigator.getInstance().build("/game/main")
                .withString("gameId", game.gameId)
                .withString("ratio", game.sizeRate)
                .withString("isRoom", if (isRoom) "1" else "0")
                .navigation()
        } else if (game.type == "1" && !thirdGameOpening) { // 第三方游戏
            thirdGameOpening = true
            // The token is requested through the host Retrofit instance, not createApi as in
            // getData.
            viewModelScope.launch {
                val response = try {
                    ServiceFactory.getInstance().hostRetrofit.create(MelsaLorApi::class.java)
                        .getThirdWebToken(game.accessKey)
                } catch (e: Exception) {
                    null
                }
                if (response == null || !response.isSuccess) {
                    thirdGameOpening = false
                    ToastUtils2.toastHandler
                } else {
                    val token = response.body
                    // A successful response with a null or empty token opens nothing.
                    if (!token.isNullOrEmpty()) {
                        RouteNavigator.getInstance().build("/game/main")
                            .withString("thirdUrl", token).navigation()
                    }
                    thirdGameOpening = false
                }
            }
        }
    }

    /**
     * Ignores modelClass and always builds a GameCenterViewModel for its category id, which is why
     * the cast is unchecked.
     */
    class Factory(private val categoryId:String) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GameCenterViewModel(categoryId) as T
        }
    }

}
