/*
 * Backs a matching home page: it loads the page data, turns voice or text matching on or off on
 * the server, fills a user adapter with online users and saves the user's gender. A successful
 * switch change calls reqPageInfo, whose result updates pageInfo and the two open flags, and the
 * buttons mediator is rebuilt from each new pageInfo. Each network call runs in viewModelScope, so
 * it is cancelled when the ViewModel is cleared. reqPageInfo and reqUsers run their NetReqDsl
 * steps inline in a fixed order: the request, then onSuccess or onFail, then onComplete.
 */
package com.galviza.audiolive.fragment.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.anim.TwinkleAdapter
import app.api.MatchApi
import app.api2.ServiceFactory
import app.api4.UserApi
import app.util2.ImageLoader
import com.soldaren.melnorix.R
import com.melnorix.user.badges.BadgeRefreshAction
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.fragment.model.FindFriendsEnterModel
import com.galviza.audiolive.fragment.model.FindFriendsUserModel
import com.galviza.framework.base.FwApp
import login.UserAccountApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class HomeMatchViewModel : ViewModel() {
    val pageInfo = MutableLiveData<FindFriendsEnterModel>()

    val matchStatus = MutableLiveData<Int>()

    /** A time posted here makes the matching page request its data again. */
    val refreshEvent = MutableLiveData<Long>()

    /**
     * Set only in reqPageInfo's onSuccess, from a status equal to 1; both stay false until the
     * first page load succeeds.
     */
    var isVoiceOpen = false
    var isTextOpen = false
    //页面请求次数
    var requestCount = 0

    /**
     * Each new pageInfo value is passed to a BadgeRefreshAction, which is built with this mediator
     * itself and 20, so the button list follows every page load.
     */
    val buttons = MediatorLiveData<List<FindFriendsEnterModel.ButtonInfo>>().apply {
        val badgeAction = BadgeRefreshAction(this, 20)
        addSource(pageInfo) { badgeAction.invoke(it) }
    }


    /**
     * typeVoice selects type 2 (voice) or 3 (text), and toOpen selects operate 1 or 0. For
     * example, turning text matching off sends operate=0 and type=3.
     */
    fun changeMatchSwitchStatue(typeVoice: Boolean, toOpen: Boolean) {
        viewModelScope.launch {
            val paras = HashMap<String, Int>()
            paras["operate"] = if (toOpen) 1 else 0
            if (typeVoice) paras["type"] = 2 else paras["type"] = 3
            var body: ResponseEntity<Boolean>? = null
            try {
                body = ServiceFactory.createApi(UserApi::class.java).operateMatchSwitch(paras)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A toast is shown in three cases: the call threw (body and message are then null),
            // the server reported failure, or it succeeded but returned false.
            if (body == null || !body.isSuccess || !body.body) {
                ToastUtils2.showToastText(body?.message)
            }

            //仅重新获取页面数据
            if (body?.isSuccess == true && body.body) {
                reqPageInfo()
            }

        }
    }

    fun reqPageInfo() {
        viewModelScope.launch {
            val dsl = NetReqDsl<FindFriendsEnterModel>()
            // isNew is 1 only when user info exists and reports a new user; with no user info it
            // stays 0.
            dsl.request = {
                var isNew = 0
                UserInfoService.getUserInfo()?.let {
                    isNew = if (it.isNewUser()) 1 else 0
                }
                ServiceFactory.createApi(MatchApi::class.java)
                    .getFindFriendsInit("V4", isNew)
            }
            // requestCount counts only successful loads. If the body is null, data!! throws; the
            // catch below logs this and still calls onComplete, and pageInfo keeps its previous
            // value.
            dsl.onSuccess = { data ->
                requestCount++
                data!!
                isVoiceOpen = data.voiceOpenStatus == 1
                isTextOpen = data.textOpenStatus == 1
                pageInfo.value = data
            }

            // run the request, then hand the result to success or fail and finally to complete
            var entity: ResponseEntity<FindFriendsEnterModel>? = null
            var error: Exception? = null
            try {
                entity = dsl.request?.invoke()
            } catch (e: Exception) {
                Log.e("netReq", e.message ?: "")
                e.printStackTrace()
                error = e
            }
            // The failure code tells the cases apart: -1 when there is no entity and nothing was
            // thrown (no request set, or it returned null), and -2 when the request threw.
            // onComplete runs on every path, sometimes with a null entity.
            try {
                if (entity != null && entity.isSuccess) {
                    dsl.onSuccess?.invoke(entity.body)
                } else if (entity != null) {
                    dsl.onFail(entity.code, entity.message ?: "", entity.body)
                } else if (error == null) {
                    dsl.onFail(-1, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
                } else {
                    dsl.onFail(-2, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
                }
                dsl.onComplete?.invoke(entity)
            } catch (e: Exception) {
                Log.e("netOperation", e.message ?: "")
                dsl.onComplete?.invoke(entity)
            }
        }
    }

    fun reqUsers(adapter: TwinkleAdapter, context: Context) {
        viewModelScope.launch {
            val dsl = NetReqDsl<MutableList<FindFriendsUserModel>>()
            dsl.request = {
                ServiceFactory.createApi(MatchApi::class.java).getOnlineUserList()
            }
            // Avatars are preloaded before the users reach the adapter. A null or empty list adds
            // nothing.
            dsl.onSuccess = { data ->
                if (!data.isNullOrEmpty()) {
                    for (user in data) {
                        ImageLoader.preload(context, user.headUrl)
                    }
                    adapter.addUsers(data)
                }
            }
            dsl.onError = { _, _, _ ->
            }

            // run the request, then hand the result to success or fail and finally to complete
            var entity: ResponseEntity<MutableList<FindFriendsUserModel>>? = null
            var error: Exception? = null
            try {
                entity = dsl.request?.invoke()
            } catch (e: Exception) {
                Log.e("netReq", e.message ?: "")
                e.printStackTrace()
                error = e
            }
            try {
                if (entity != null && entity.isSuccess) {
                    dsl.onSuccess?.invoke(entity.body)
                } else if (entity != null) {
                    dsl.onFail(entity.code, entity.message ?: "", entity.body)
                } else if (error == null) {
                    dsl.onFail(-1, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
                } else {
                    dsl.onFail(-2, FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "", null)
                }
                dsl.onComplete?.invoke(entity)
            } catch (e: Exception) {
                Log.e("netOperation", e.message ?: "")
                dsl.onComplete?.invoke(entity)
            }
        }
    }

    /**
     * Sends gender as a single multipart form field. The request runs when this suspend function
     * is called, not when the flow is collected. The flow emits one value: true only for a
     * successful response, and false if anything threw.
     */
    suspend fun uploadProfile(gender:Int):Flow<Boolean>{
        val result:ResponseEntity<*>? = try {
            //multipart
            val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            multipartBuilder.addFormDataPart("gender",gender.toString())
            val multipartBody:MultipartBody = multipartBuilder.build()
            ServiceFactory.createApi(UserAccountApi::class.java).modifyUserInfo(multipartBody)
        }catch (e:Exception){
            null
        }
        return kotlinx.coroutines.flow.flowOf(result?.isSuccess == true)
    }



}
