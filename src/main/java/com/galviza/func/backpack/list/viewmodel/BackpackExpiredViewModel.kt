/*
 * Fetches the user's expired equipment on viewModelScope each time loadData is called and exposes
 * the outcome as three LiveData values. isLoading is true for the length of the request. hasError
 * is cleared at the start and set on a failed result or any exception. equipments receives the
 * body only on success and otherwise keeps its previous list.
 */
package com.galviza.func.backpack.list.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory as ApiServiceFactory
import app.backpack.BackpackApi
import com.galviza.func.backpack.data.Equipment
import kotlinx.coroutines.launch

class BackpackExpiredViewModel : ViewModel() {

    val isLoading = MutableLiveData(false)

    val hasError = MutableLiveData(false)

    val equipments = MutableLiveData<List<Equipment>>(null)


    fun loadData() {
        viewModelScope.launch {
            try {
                // 重置状态
                isLoading.postValue(true)
                hasError.postValue(false)

                val api = ApiServiceFactory.createApi(BackpackApi::class.java)
                api.getExpiredEquipments().also { result ->
                    if (result.isSuccess()) {
                        // 更新底座数据
                        equipments.postValue(result.body)
                    } else {
                        hasError.postValue(true)
                    }
                }
            } catch (e: Exception) {
                hasError.postValue(true)
                Log.e("BackpackListViewModel", e.toString())
                e.printStackTrace()
            } finally {
                isLoading.postValue(false)
            }

        }
    }


    /**
     * Builds the view model with no arguments and ignores modelClass.
     */
    class Factory() : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BackpackExpiredViewModel() as T
        }
    }

}
