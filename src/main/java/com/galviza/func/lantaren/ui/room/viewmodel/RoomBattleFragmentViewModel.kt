/*
 * Runs the battle screen's server calls: it starts battle matching, loads the battle config and
 * sets whether battle invitations are allowed. Each call runs in a viewModelScope coroutine
 * against RoomService2 and posts its result into LiveData for observers. Both the config load and
 * the switch call write invitationSwitchState, so whichever response posts last decides its value.
 * Matching and switching show a network toast on exceptions, while loading the config ignores
 * them.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.api3.RoomService2
import app.dispatch2.AppUtils2
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.api.model.rp.BattleConfigRp
import com.galviza.func.lantaren.api.model.rp.BattleMatchSendRp
import kotlinx.coroutines.launch

class RoomBattleFragmentViewModel : RoomBattleModifyRoomInfoViewModel() {
    val battleMatchResult = MutableLiveData<BattleMatchSendRp>()
    val invitationSwitchState = MutableLiveData(0) //1 when battle invitations are allowed, else 0
    val battleConfigData = MutableLiveData<BattleConfigRp>()

    /**
     * Only roomId and durationType are sent, and seatType is ignored. requestState is posted as 1
     * after success, server failure or exception alike.
     */
    override fun onSeatSet(roomId: Long?, seatType: String?, durationType: String?) {
        var map = hashMapOf<String, String>()
        map.put("roomId", roomId.toString())
        map.put("durationType", durationType.orEmpty())
        viewModelScope.launch {
            try {
                val result = ServiceFactory.createApi(RoomService2::class.java)
                    .startBattleMatching(map)
                if (result != null && result.isSuccess()) {
                    battleMatchResult.postValue(result.body)
                } else {
                    ToastUtils2.showToastText(result!!.message)
                }
                requestState.postValue(1)
            } catch (e: Exception) {
                ToastUtils2.showToastRes(R.string.net_work_error_try)
                AppUtils2.postInt(1,requestState)
            }
            // Placed after the try/catch, so the room info is refetched even when matching failed.
            fetchRoomInfo(roomId)
        }
    }

    override fun getReferSource(): String {
        return "matchingStart"
    }

    fun loadBattleConfig(roomId:Long?){
        viewModelScope.launch {
            try {
                val result  = ServiceFactory.createApi(RoomService2::class.java).getBattleConfig(roomId.toString())
                if(result!=null && result.isSuccess()){
                    battleConfigData.postValue(result.body)
                    // A body of true maps to 1, while false or a null body maps to 0.
                    if(result.body?.invitationSwitch == true){
                        invitationSwitchState.postValue(1)
                    }else{
                        invitationSwitchState.postValue(0)
                    }
                }
            }catch (ex:Exception){
            }
        }
    }
    fun switchAllowBattleInvitations(roomId:Long?,switchStatus:String?){
        viewModelScope.launch {
            try {
                var map = hashMapOf<String,String>()
                map.put("status",switchStatus.orEmpty())
                map.put("roomId",roomId.toString())
                val result = ServiceFactory.createApi(RoomService2::class.java)
                    .setBattleInvitationSwitch(map)
                if (result!=null && result.isSuccess()) {
                    // Only a literal true body gives 1, so a false or null body resets the switch
                    // to 0.
                    if(result.body == true){
                        invitationSwitchState.postValue(1)
                    }else{
                        invitationSwitchState.postValue(0)
                    }
                }else{
                    // On a server failure the state is left as it was and the server's message is
                    // shown.
                    ToastUtils2.showToastText(result?.message)
                }
            } catch (ex: Exception) {
                ToastUtils2.showToastRes(R.string.net_work_error_try)
                // Reposts the current value so observers are notified again even though the state
                // did not change.
                invitationSwitchState.postValue(invitationSwitchState.value)
            }
        }

    }
}
