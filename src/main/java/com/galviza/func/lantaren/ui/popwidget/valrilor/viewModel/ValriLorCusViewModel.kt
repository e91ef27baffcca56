/*
 * Loads and saves a room's custom entries through TurntableApi on viewModelScope. getData posts
 * the list for the UI to show. saveCus sends the edited list along with the ids collected in
 * deleteIds, then reports the outcome both through a callback and as toasts.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorCusModel
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.RepValriLorCusModel

import app.api3.TurntableApi
import app.api2.ServiceFactory

import kotlinx.coroutines.launch

class ValriLorCusViewModel : ViewModel(){


    /**
     * Callers add ids of removed entries here, and a set keeps a repeated id from being sent
     * twice. saveCus reads this set but does not clear it.
     */
    val deleteIds = hashSetOf<String>()

    val cusListLiveData = MutableLiveData<List<ValriLorCusModel>>()

    fun getData(roomId:String){
        viewModelScope.launch {
            val data = try {
                ServiceFactory.createApi(TurntableApi::class.java).getCustomList(roomId)
            } catch (e: Exception) {
                null
            }
            // An empty body from the server is replaced with three blank entries, so the editor
            // starts with rows to fill. A failed request or a null body posts null instead.
            if (data != null && data.body!= null && data.body!!.isEmpty()){ // 空数据时 添加默认
                cusListLiveData.postValue(listOf(
                    ValriLorCusModel(),
                    ValriLorCusModel(),
                    ValriLorCusModel()
                ))
            }else{
                cusListLiveData.postValue(data?.body)
            }
        }
    }

    /**
     * The callback receives the response code and message, and both are null when the request
     * threw.
     */
    fun saveCus(roomId: String,list:ArrayList<ValriLorCusModel>,callback: (Int?, String?) -> Unit){
        viewModelScope.launch {
            val map = RepValriLorCusModel()
            map.deleteList = deleteIds.toList()
            map.roomId = roomId
            map.titleList = list
            val data = try {
                ServiceFactory.createApi(TurntableApi::class.java).saveCustom(map)
            } catch (e: Exception) {
                null
            }
            // The callback runs before any toast is shown.
            callback.invoke(data?.code,data?.message)

            // These checks are independent. A successful save that also carries a non-empty
            // message shows two toasts, the success text and then the server message. A failed
            // save with a message shows only the message, and an exception shows only
            // operation_failed.
            if (data?.isSuccess() == true){
                ToastUtils2.showToastRes(R.string.success)
            }

            if (data != null && data.message?.isNotEmpty() == true){
                ToastUtils2.showToastText(data.message)
            }

            if (data == null){
                ToastUtils2.showToastRes(R.string.operation_failed)
            }
        }
    }


}
