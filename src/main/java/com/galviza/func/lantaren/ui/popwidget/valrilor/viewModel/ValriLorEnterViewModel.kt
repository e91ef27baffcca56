/*
 * Fetches a room's turntable info and broadcasts it over RxBus as a ValriLorModelEvent instead of
 * keeping it in the ViewModel.
 */
package com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.api3.TurntableApi
import app.valrilor.ValriLorModelEvent
import app.util2.RxBus
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.custommsg.ValriLorModel
import kotlinx.coroutines.launch

class ValriLorEnterViewModel : ViewModel() {

    fun getData(roomId: String) {
        // The request runs in viewModelScope and is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            var entity: ResponseEntity<ValriLorModel?>? = null
            try {
                entity = ServiceFactory.createApi(TurntableApi::class.java).getTurntableInfo(
                    roomId = roomId
                )
            } catch (e: Exception) {
            }
            // On an exception or unsuccessful response nothing is posted.
            if (entity?.isSuccess() == true) {
                RxBus.getInstance().post(ValriLorModelEvent(entity.body!!))
            }
        }

    }


}
