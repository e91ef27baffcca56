/*
 * Loads a room's system recommendations into recommendList.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.api3.TurntableApi
import com.galviza.func.lantaren.ui.popwidget.valrilor.model.ValriLorRecommend
import kotlinx.coroutines.launch

class ValriLorRecommendViewModel : ViewModel() {

    /**
     * Holds null both after a failed request and when the response has no body.
     */
    val recommendList = MutableLiveData<List<ValriLorRecommend>?>()

    fun getRecommendData(
        roomId: String,
    ) {
        viewModelScope.launch {
            val entity = try {
                ServiceFactory.createApi(TurntableApi::class.java).getSystemRecommendList(
                   roomId
                )
            } catch (e: Exception) {
                null
            }

            // postValue lets this run off the main thread; observers get only the latest value.
            recommendList.postValue(entity?.body)
        }
    }

}
