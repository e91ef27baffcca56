/*
 * Places one-to-one voice calls for a match. voiceCall asks the backend to create a call record,
 * stores the response in createCallRes, and then startMatchCall fills in the local match data and
 * passes the call to the routed CallService. callingState is shared by these steps and keeps a
 * second dial from starting while one is in progress. matchDialFail clears that flag and reports
 * the failed call id to the server.
 */
package com.galviza.audiolive.common.match

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.router.ServiceRouter
import com.galviza.audiolive.common.data.CallMaterData
import com.galviza.audiolive.common.data.match.CreateCallRes
import com.galviza.audiolive.common.service.CallService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.fragment.friend.FindingCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.functions.Function3

class MatchCallViewModel : ViewModel() {
    companion object {
        /**
         * 发起匹配通话
         */
        fun startMatchCall(
            viewModel: MatchCallViewModel,
            localMatchId: String?,
            matchUserId: String?,
            callBack: Function3<Any?, Any?, Any?, Any?>?,
            refer: String?,
            extra2: String?,
            label: String?,
        ) {
            // These safe calls do nothing when the create request returned no body, and roomId and
            // recordId below are then null.
            viewModel.createCallRes?.localMatchId = localMatchId
            viewModel.createCallRes?.userId = matchUserId
            // The payload describes the caller, taken from the signed-in user, not the matched
            // user. The ring timeout is set to 60.
            val mCallMaterData = CallMaterData(
                type = 2,
                roomId = viewModel.createCallRes?.roomId,
                recordId = viewModel.createCallRes?.id,
                localMatchId = localMatchId,
                userId = UserInfoService.getUserInfo()?.userId,
                nickName = UserInfoService.getUserInfo()?.nickName,
                headAvatar = UserInfoService.getUserInfo()?.headAvatar,
                timeOut = 60,
                refer = refer,
                extra3 = extra2,
                label = label,
            )
            val mCallService = ServiceRouter.findService(
                CallService::class.java,
            )
            // The id returned by startCall is kept so that a later failure report can refer to it.
            // It stays null if no CallService is registered.
            viewModel.callId = mCallService?.startCall(
                matchUserId,
                mCallMaterData.roomId,
                mCallMaterData,
                MatchCallSendCallback(
                    callBack,
                    viewModel,
                    mCallMaterData,
                ),
            )
        }
    }

    /**
     * This flag starts false. In this class it is cleared only by matchDialFail and by the failure
     * paths of voiceCall, so a successful dial leaves it true.
     */
    val callingState: MutableLiveData<Boolean> = MutableLiveData(false)

    var createCallRes: CreateCallRes? = null
    var callId:String?=null

    /**
     * 拨打失败
     */
    fun matchDialFail(id:String) {
        // postValue lets this method be called from any thread.
        callingState.postValue(false)
        // MainScope is not tied to the ViewModel, so the report is still sent after the ViewModel
        // is cleared. Errors are only printed.
        MainScope().launch {
            try {
                val mAppApiService =
                    ServiceFactory.createApi(AppApiService::class.java)
                mAppApiService.voiceDialFail(
                    mapOf(
                        "callId" to id,
                    ),
                )
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }


    fun voiceCall(
        matchUserId: String?,
        matchId: String?,
        localMatchId: String?,
        refer: String?,
        extra2: String?,
        label: String?,
        callBack: FindingCallback,
    ) {
        // Blank ids are rejected before the busy check, so they never set callingState.
        if (matchUserId.isNullOrBlank() || matchId.isNullOrBlank()) {
            callBack.invoke(false, "code:0-msg:userid or match id is empty", null)
            return
        }
        // A second call made while one is in progress returns without invoking callBack.
        if (callingState.value == true) {
            return
        }
        // This uses setValue, which LiveData allows only on the main thread, so voiceCall must be
        // called there.
        callingState.value = true
        // Clearing the earlier call's data here keeps startMatchCall from reusing a stale room or
        // record.
        callId = null
        createCallRes = null
        viewModelScope.launch {
            try {
                val mAppApiService =
                    ServiceFactory.createApi(AppApiService::class.java)
                val result = mAppApiService.dialCall(
                    mapOf(
                        "matchUserId" to matchUserId,
                        "source" to "1",
                        "matchId" to matchId,
                    ),
                )
                if (result.isSuccess()) {
                    this@MatchCallViewModel.createCallRes = result.body
                    startMatchCall(
                        this@MatchCallViewModel,
                        localMatchId, matchUserId, callBack as Function3<Any?, Any?, Any?, Any?>,
                        refer = refer, extra2 = extra2, label = label,
                    )
                } else {
                    withContext(Dispatchers.Main) {
                        ToastUtils2.showToastMessage(result.message)
                    }
                    callingState.postValue(false)
                    // For example, a response with code 500 and message "busy" reports
                    // "code:500-msg:busy".
                    callBack.invoke(false, "code:${result.code}-msg:${result.message}", null)
                }
            } catch (e: Exception) {
                callingState.postValue(false)
                callBack.invoke(false, "code:0-msg:${e.message}", null)
            }
        }
    }

    class Factory: ViewModelProvider.Factory {
        /**
         * The default implementation forwards to the single-argument create below.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            return super.create(modelClass, extras)
        }

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A new MatchCallViewModel is returned whatever modelClass is asked for.
            return MatchCallViewModel() as T
        }

    }
}
