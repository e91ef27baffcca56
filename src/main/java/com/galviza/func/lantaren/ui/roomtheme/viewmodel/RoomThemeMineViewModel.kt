/*
 * Loads the user's own room themes and applies a chosen one to this view model's room, and reports
 * progress and results through LiveData fields for observers. loadData sets isLoading, clears
 * loadFailed, then either posts the non-null themes or sets loadFailed, and resets isLoading in
 * finally. userTheme sets isApplying around a request made from roomId and the theme's purchaseId
 * and themeType. On success it shows a toast, posts an event on RxBus, notifies the room and sends
 * a report. Factory passes roomId into the view model.
 */
package com.galviza.func.lantaren.ui.roomtheme.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.api3.RoomService2
import app.valrilor.ValriLorEvent
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.func.lantaren.data.MyRoomTheme
import com.galviza.func.lantaren.data.UserRoomThemeRequest
import com.galviza.func.lantaren.ui.utils.RoomMessageUtils
import kotlinx.coroutines.launch
import app.util2.RxBus

class RoomThemeMineViewModel(val roomId: String?) : ViewModel() {

    val isLoading = MutableLiveData(false)
    val loadFailed = MutableLiveData(false)
    val themes = MutableLiveData<List<MyRoomTheme>?>(null)
    val isApplying = MutableLiveData(false)

    fun loadData() {
        viewModelScope.launch {
            try {
                isLoading.postValue(true)
                loadFailed.postValue(false)
                val response = ServiceFactory
                    .createApi(RoomService2::class.java)
                    .getUserRoomThemes()
                if (response.isSuccess()) {
                    // Null entries are dropped, and a null body posts null, which is the same as
                    // the starting value.
                    themes.postValue(response.body?.filterNotNull())
                } else {
                    loadFailed.postValue(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                loadFailed.postValue(true)
            } finally {
                isLoading.postValue(false)
            }
        }
    }

    fun userTheme(myRoomTheme: MyRoomTheme) {
        viewModelScope.launch {
            try {
                isApplying.postValue(true)
                val response = ServiceFactory
                    .createApi(RoomService2::class.java)
                    .useRoomTheme(UserRoomThemeRequest(roomId, myRoomTheme.purchaseId, myRoomTheme.themeType))
                if (response.isSuccess()) {
                    ToastUtils2.showToastRes(R.string.set_success)
                    RxBus.SingletonHolder.INSTANCE.post(ValriLorEvent())
                    try{
                        // A null roomId passes null on; a roomId that is not numeric throws
                        // NumberFormatException, which is caught here so the report below still
                        // goes out.
                        RoomMessageUtils.notifyRoomThemeChanged(roomId?.toLong())
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    ReportBuilder()
                        .eventName("theme_set")
                        .itemId(myRoomTheme.purchaseId)
                        .extra1(roomId)
                        .send()
                } else {
                    ToastUtils2.showToastMessage(response.message)
                }
            } catch (e: Exception) {
                // A thrown error only logs here: no toast is shown and no failure flag is set, and
                // finally still resets isApplying.
                e.printStackTrace()
            } finally {
                isApplying.postValue(false)
            }
        }
    }

    class Factory(val roomId: String?) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return RoomThemeMineViewModel(roomId = roomId) as T
        }
    }
}
