/*
 * Keeps the chosen PK rule and duration and submits a PK creation request for a room. The UI sets
 * selectedRule and selectedDuration; createPk reads them together with the two team seat lists,
 * builds a CreatePk request and sends it in viewModelScope while isSubmitting is true. A
 * successful response is announced as a PkStartEvent, and a failed one shows its message.
 */
package com.galviza.func.lantaren.ui.pk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.util2.RxBus
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.CreatePk
import com.galviza.func.lantaren.data.PkDuration
import com.galviza.func.lantaren.data.PkRule
import app.lantaren.event.PkStartEvent
import kotlinx.coroutines.launch
import app.api3.RoomService2 as RoomService
import java.util.Locale

class CreatePkViewModel : ViewModel() {
    /**
     * Starts with rule id 1 and the default rule label, so createPk has a rule even if none is
     * picked.
     */
    val selectedRule:MutableLiveData<PkRule> = MutableLiveData(PkRule(1, FwApp.getApplication().getString(R.string.pk_rule_default)))

    /**
     * The default is 600 seconds, shown as 10 after dividing by 60.
     */
    val selectedDuration:MutableLiveData<PkDuration> = MutableLiveData(PkDuration(600L, String.format(Locale.US, FwApp.getApplication().getString(R.string.x_mins), 600L / 60)))

    val isSubmitting = MutableLiveData(false)


    fun createPk(roomSystemId:Long?,punish:String,includedRed:Boolean
    ,blueList:List<LantaRenSeatEntity>
    ,redList:List<LantaRenSeatEntity>){
        viewModelScope.launch {
            isSubmitting.postValue(true)
            try {
                val param = CreatePk()
                // These slot lists are the same for every request, whatever seats the two team
                // lists hold.
                param.blueList = mutableListOf(1,2,5,6)
                param.redList = mutableListOf(3,4,7,8)
                val blueUserIds = mutableListOf<String?>()
                val redUserIds = mutableListOf<String?>()
                blueList.forEach {
                    blueUserIds.add(it.userId)
                }
                redList.forEach {
                    redUserIds.add(it.userId)
                }
                // Seats with a null userId are dropped, so a user list can be shorter than its
                // team list.
                param.blueUserList = blueUserIds.filterNotNull()
                param.redUserList = redUserIds.filterNotNull()
                param.roomSystemId = roomSystemId
                param.pkPunishment = punish
                param.includedRed = if(includedRed) 1 else 0
                val re = selectedDuration.value
                val id1 = re?.id
                param.timeConfig = id1
                val s = selectedRule.value
                val id = s?.id
                param.pkRule = id
                val res = ServiceFactory.createApi(RoomService::class.java).createPk(param)
                isSubmitting.postValue(false)
                if(res.isSuccess){
                    // The event carries the response body and the unfiltered seat entity lists.
                    RxBus.Holder.INSTANCE.post(PkStartEvent(roomSystemId,res.body,blueList,redList))
                }else{
                    ToastUtils2.showToastMessage(res.message)
                }
            }catch (e:Exception){
                // On an exception only the flag is cleared; no message is shown.
                isSubmitting.postValue(false)
            }
        }
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a new CreatePkViewModel whatever modelClass asks for.
            return CreatePkViewModel() as T
        }
    }
}
