/*
 * Loads the activity-center banner list inside the view model scope and passes it to postItems. A
 * request that throws or is not successful becomes null, and a successful body that is not an
 * ArrayList becomes an empty list; the nested Factory builds the view model for ViewModelProvider.
 */
package com.galviza.func.actcenter.viewmodel

import activitycenter.ActivityCenterApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import kotlinx.coroutines.launch

class TTActivityViewModel : SweetBaseViewModel() {
    override fun loadData(key: Any?, loadFreshData: Boolean) {
        viewModelScope.launch {
            var response: ResponseEntity<*>? = null
            try {
                response = ServiceFactory.createApi(ActivityCenterApi::class.java)
                    .getBannerList()
            } catch (e: Exception) {
            }
            // postItems gets null only on failure; a successful response always posts a list, even
            // an empty one.
            if (response?.isSuccess == true) {
                if (response.body is ArrayList<*>) {
                    val data: List<Any> = response.body as List<Any>
                    postItems(if (data.isEmpty()) emptyList() else data, loadFreshData)
                } else {
                    postItems(emptyList<Any>(), loadFreshData)
                }
            } else {
                postItems(null, loadFreshData)
            }
        }
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The requested modelClass is ignored; each call returns a new TTActivityViewModel
            // cast to T.
            return TTActivityViewModel() as T
        }
    }
}
