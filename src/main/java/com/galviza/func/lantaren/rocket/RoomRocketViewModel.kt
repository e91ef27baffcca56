/*
 * Loads a room's rocket info and publishes it through LiveData. statusLiveData reports 0 while
 * loading, 1 on success and -1 on failure or any exception. Before posting, applyRocketInfo marks
 * the selected level. On success the info is posted right away and again from the callback handed
 * to RocketSkinUtils.prepareRes, so observers may receive the same object twice.
 */
package com.galviza.func.lantaren.rocket

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api3.RoomService2
import com.galviza.func.lantaren.data.RocketInfo
import com.galviza.func.lantaren.utils.RocketSkinUtils
import kotlinx.coroutines.launch
import app.api2.ServiceFactory

class RoomRocketViewModel(val context:Context,val roomId:Long?): ViewModel() {

    val rocketInfoLiveData = MutableLiveData<RocketInfo?>(null)
    val statusLiveData = MutableLiveData(0)
    var lastUpdateTime = 0L
    /**
     * Needed because the view model takes a context and a room id. The unchecked cast returns a
     * RoomRocketViewModel whatever class is requested.
     */
    class Factory(val context:Context,val roomId:Long?): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RoomRocketViewModel(context,roomId) as T
        }
    }

    fun loadData(){
        viewModelScope.launch{
            statusLiveData.postValue(0)
            try {
                val api = ServiceFactory.createApi(RoomService2::class.java)
                // A null roomId is passed on as a null string rather than skipping the request.
                val response = api.getRocketInfo(roomId?.toString())
                if(response.isSuccess){
                    RocketSkinUtils.prepareRes(context,response.body) {
                        applyRocketInfo(this@RoomRocketViewModel,response.body)
                    }
                    // Set only when the response succeeds; this class does not read it.
                    lastUpdateTime = System.currentTimeMillis()
                    applyRocketInfo(this@RoomRocketViewModel,response.body)
                    statusLiveData.postValue(1)
                }else{
                    statusLiveData.postValue(-1)
                }
            }catch (e:Exception){
                e.printStackTrace()
                statusLiveData.postValue(-1)
            }
        }
    }

    companion object{
        /**
         * Selects the first level whose openStatus is 0; if none is found, the last level is
         * selected. For example, statuses [1, 1, 0, 0] give selectedIndex 2. A null or empty list
         * selects nothing, but the info is still posted. Repeating the call on the same object
         * picks the same index again.
         */
        fun applyRocketInfo(vm:RoomRocketViewModel,rocketInfo: RocketInfo?){
            var hit = false
            rocketInfo?.levelList?.forEachIndexed { index, rocketLevel ->
               if(!hit){
                   if(rocketLevel.openStatus == 0){
                       hit = true
                       rocketInfo.selectedIndex = index
                       rocketLevel.isSelected = true
                   }
               }
            }
            if(!hit){
                // Despite its name, this holds the list size, so the selected index is the size
                // minus 1.
                val lastIndex = rocketInfo?.levelList?.size?:0
                if(lastIndex > 0){
                    rocketInfo?.selectedIndex = lastIndex - 1
                    rocketInfo?.levelList?.lastOrNull()?.isSelected = true
                }
            }
            vm.rocketInfoLiveData.postValue(rocketInfo)
        }
    }

}
