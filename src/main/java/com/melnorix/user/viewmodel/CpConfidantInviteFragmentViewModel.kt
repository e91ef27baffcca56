/*
 * Loads the gift for a cp or confidant invitation as soon as the view model is built, then sends
 * that invitation, reporting progress through LiveData fields. giftInfoState moves to 0 when
 * loading starts, then to 2 with giftInfo set, or to 3 on a null, failed or throwing response.
 * sendingState moves to 0 and then to 1 whatever the outcome. sendInvitation reads the loaded
 * giftInfo for its gift id and price, so if it is called before the gift arrives, the gift id goes
 * out as an empty string. Factory passes inviteType straight to the constructor.
 */
package com.melnorix.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import com.melnorix.user.net.model.rp.IntimacyGiftInfoRp
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import kotlinx.coroutines.launch
import app.api4.UserApi

class CpConfidantInviteFragmentViewModel(val inviteType : Int?) : ViewModel() {

    /**
     * Holds the server's code after a send that didn't throw, or null when the response itself was
     * null.
     */
    val inviteResultCode = MutableLiveData<Int?>()
    val sendingState = MutableLiveData<Int?>()
    val giftInfoState = MutableLiveData<Int?>(null)
    val giftInfo = MutableLiveData<IntimacyGiftInfoRp>()

    init {
        loadIntimacyGiftInfo()
    }
    fun loadIntimacyGiftInfo(){
        viewModelScope.launch {
            giftInfoState.postValue(0)
            try{
                // A null inviteType is sent as the text "null", because the nullable toString is
                // used.
                val data = ServiceFactory.createApi(UserApi::class.java).getIntimacyGiftInfo(inviteType.toString())
                if(data == null || !data.isSuccess()){
                    giftInfoState.postValue(3)
                }
                else{
                    giftInfoState.postValue(2)
                    giftInfo.postValue(data.body)
                }
            }
            catch (t : Exception){
                giftInfoState.postValue(3)
            }
        }
    }

    fun sendInvitation(targetUserId: String?, cpShowUserId : String?, preRefer: String?){
        viewModelScope.launch {
            sendingState.postValue(0)
            try{
                val data = ServiceFactory.createApi(UserApi::class.java).sendIntimacyInvitation(mapOf("type" to inviteType.toString(), "targetUserId" to targetUserId.orEmpty(), "giftId" to giftInfo.value?.id?.toString().orEmpty()))
                // The report is built before the outcome is known. Only inviteType 0 gets the cp
                // label, and any other value, null included, is labelled confident. The price
                // becomes the text "null" while no gift is loaded.
                val builder = ReportBuilder().eventName("social_cp_inviter_popclick").actionParam("send_gift").refer(preRefer)
                    .extra(targetUserId).extra1(cpShowUserId).extra2((giftInfo.value?.price).toString()).label( if (inviteType == 0) "cp" else "confident")
                if(data != null && data.isSuccess()){
                    builder.extra3("success")
                }
                else{
                    // Every failure shows the server message, and any code not listed below leaves
                    // extra3 unset.
                    ToastUtils2.showToastText(data?.message)
                    when (data?.code) {
                        121078 -> {
                            builder.extra3("fail_region")
                        }
                        120022 -> {
                            builder.extra3("fail_coin")
                        }
                        121079 -> {
                            builder.extra3("fail_block")
                        }
                        121080 -> {
                            builder.extra3("fail_blocked")
                        }
                        121081 -> {
                            builder.extra3("fail_intimacy")
                        }
                        121084 -> {
                            builder.extra3("fail_cp1")
                        }
                        121089 -> {
                            builder.extra3("fail_cp2")
                        }
                    }

                }
                // The report goes out for success and failure alike, but only if neither the
                // request nor the report throws.
                builder.send(true)
                inviteResultCode.postValue(data?.code)
                sendingState.postValue(1)
            }
            catch (t : Exception){
                // An exception skips both the report and inviteResultCode, so observers see only
                // sendingState return to 1.
                sendingState.postValue(1)
            }
        }
    }


    class Factory(private val inviteType : Int?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return CpConfidantInviteFragmentViewModel(inviteType) as T
        }
    }

}
