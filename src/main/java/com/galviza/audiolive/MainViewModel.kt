/*
 * Runs the main screen's background server calls, each in viewModelScope so it is cancelled along
 * with the view model. Each method creates its API through ServiceFactory. On a successful
 * response it posts to a LiveData field here, writes to a shared holder or service, or sets a flag
 * in a SpKv store. Exceptions thrown by the requests are caught inside each coroutine.
 */
package com.galviza.audiolive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.melnorix.user.model.SignTaskV3Model
import com.melnorix.user.sign.SignTaskHolder
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.ScreenMsgListData
import com.galviza.audiolive.common.data.badge.BadgeAndTitleComingData
import com.galviza.audiolive.common.data.custommsg.UpgradePopupResponse
import com.galviza.audiolive.common.livedata.RedDotState
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.func.lantaren.data.RecommendMater
import app.api2.AppApiService
import app.api2.BadgeApi
import app.api2.ServiceFactory
import app.api3.MaterApi
import app.api4.UserApi
import app.util2.SpKv
import kotlinx.coroutines.launch
import java.util.ArrayList

class MainViewModel : ViewModel() {
    var lastCheckTime: Long = 0
    /**
     * Receives the upgrade popup body after a successful request, and the body is posted even if
     * null.
     */
    val upgradePopup = MutableLiveData<UpgradePopupResponse>();
    /**
     * Updated only with a non-empty list, so an empty or failed response keeps the previous value
     * for observers.
     */
    val screenMsgList = MutableLiveData<ArrayList<ScreenMsgListData>>()

    /**
     * Sends the last badge and title values saved in the me_point store. A failed request leaves
     * responseEntity null and the red-dot state unchanged, and a success with a null body changes
     * nothing either.
     */
    fun checkBtComing() {
        viewModelScope.launch {
            var responseEntity: ResponseEntity<BadgeAndTitleComingData>? = null
            try {
                val api = ServiceFactory.createApi(BadgeApi::class.java)
                val req = BadgeAndTitleComingData()
                req.titleLast = SpKv.getInstance("me_point").getLong("SHOW_BADGE_TITLE_LAST")
                req.badgeLast= SpKv.getInstance("me_point").getLong("SHOW_BADGE_BADGE_LAST")
                responseEntity = api.submitBadgeComing(req)
            } catch (e: Exception) {
            }

            if (responseEntity?.isSuccess == true) {
                val body = responseEntity.body
                if (body != null) {
                    RedDotState.updateBadgeRed(body)
                }
            }
        }
    }

    fun checkUpgradePopup(){
        viewModelScope.launch {
            try {
                val api = ServiceFactory.createApi(AppApiService::class.java)
                val data = api.getUpgradePopup()
                if(data.isSuccess){
                    upgradePopup.postValue(data.body)
                }
            }catch (e:Exception){
                e.printStackTrace();
            }
        }
    }

    /**
     * The result goes to the shared SignTaskHolder.signTask rather than to a field of this view
     * model, so any observer of that holder sees it.
     */
    fun getSignTaskList() {
        viewModelScope.launch {
            var responseEntity: ResponseEntity<SignTaskV3Model>? = null
            try {
                val api = ServiceFactory.createApi(UserApi::class.java)
                responseEntity = api.getSignList()
            } catch (e: Exception) {
            }

            if (responseEntity?.isSuccess == true) {
                SignTaskHolder.signTask.postValue(responseEntity.body)
            }
        }
    }

    /**
     * The per-user flag is set only when the server answers true, not merely when the call
     * succeeds.
     */
    fun initFriend(){
        viewModelScope.launch {
            try {
                val api = ServiceFactory.createApi(AppApiService::class.java)
                val data = api.initFriend()
                if(data.isSuccess && data.body==true){
                    // Without user info the uid is empty, so the flag goes to the store named
                    // USER_INFO_SP. For user 42 the store name is 42USER_INFO_SP.
                    val uid = UserInfoService.getUserInfo()?.userId?.toString() ?: ""
                    val sp = SpKv.getInstance("${uid}USER_INFO_SP")
                    sp.putBoolean2("sp_user_init_message_friend",true,false)
                }
            }catch (e:Exception){
                e.printStackTrace();
            }
        }
    }

    fun initMateInfo(userId:String){
        viewModelScope.launch {
            var responseEntity: ResponseEntity<RecommendMater>? = null
            try {
                val api = ServiceFactory.createApi(MaterApi::class.java)
                responseEntity = api.getUserInfo(userId)
            } catch (e: Exception) {
            }

            if(responseEntity?.isSuccess == true){
                val mater=responseEntity.body as RecommendMater
                // When freeDuration is present it is converted with toInt and stored as
                // UserInfoService.pendingUserId. A null value leaves that field unchanged.
                mater.freeDuration?.let {
                    UserInfoService.pendingUserId = it.toInt()
                }
            }
        }
    }

    fun screenMsgList(){
        viewModelScope.launch {
            try {
                val api = ServiceFactory.createApi(AppApiService::class.java)
                val data = api.getScreenMsgList()
                if(data.isSuccess){
                    val body = data.body
                    if(body!=null && body.size>0){
                        screenMsgList.postValue(body as ArrayList<ScreenMsgListData>?)
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    class Factory : ViewModelProvider.Factory {
        /**
         * Returns a new MainViewModel for any requested class. The unchecked cast assumes that
         * callers ask only for MainViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MainViewModel() as T
        }
    }
}
