/*
 * Loads either the PK rule list or the PK duration list from the room service, marks the entry
 * that matches the caller's current selection, and publishes the result for a picker. loadData
 * runs the request in viewModelScope and reports progress through loadloadState. It then hands the
 * finished list to updateItems, which keeps it in itemList and posts a copied list to
 * itemListLiveData. A failed server response shows its message as a toast.
 */
package com.galviza.func.lantaren.ui.pk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.PkDuration
import com.galviza.func.lantaren.data.PkRule
import com.galviza.func.lantaren.data.PkSelectItem
import kotlinx.coroutines.launch
import app.api3.RoomService2 as RoomService
import java.util.Locale

class CreatePkListViewModel : ViewModel() {
    /**
     * Load status for observers: 0 before any load, 1 while a request runs, 2 after a successful
     * load, 3 after a failed response or an exception.
     */
    val loadloadState = MutableLiveData<Int>(0)

    val itemListLiveData: MutableLiveData<MutableList<PkSelectItem>>

    var itemList = ArrayList<PkSelectItem>()

    init {
        // The LiveData starts with the empty itemList, so observers see an empty list before any
        // load.
        itemListLiveData = MutableLiveData<MutableList<PkSelectItem>>(itemList)
    }

    /**
     * type 1 loads rules and type 2 loads durations; a null type returns at once, and any other
     * value leaves the state at 1.
     */
    fun loadData(type: Int?,selectItem:PkSelectItem?) {
        type ?: return
        viewModelScope.launch {
            loadloadState.postValue(1)
            try {
                // 加载数据
                if (type == 1) {
                    val res = ServiceFactory.createApi(RoomService::class.java).getPkRuleList()
                    val list = res.body
                    if(res.isSuccess && list != null){
                        val targetList = mutableListOf<PkRule>()
                        targetList.addAll(list)
                        list.forEach {
                            // Selection is matched as text: the id is turned into a string and
                            // compared with selectId, so id 3 matches "3".
                            if(it.id?.toString() == selectItem?.selectId){
                                it.isSelected = true
                            }
                        }
                        updateItems(targetList)
                        loadloadState.postValue(2)
                    }else {
                        ToastUtils2.showToastMessage(res.message)
                        loadloadState.postValue(3)
                    }
                } else if (type == 2) {
                    val res = ServiceFactory.createApi(RoomService::class.java).getPkTimeConfig()
                    val list = res.body
                    if(res.isSuccess && list != null){
                        val targetList = mutableListOf<PkDuration>()
                        list.forEach {
                            // Durations arrive in seconds and are divided by 60 with Long
                            // division, so 600 is shown as 10 and 90 as 1.
                            val duration = PkDuration(it.toLong(),String.format(Locale.US,FwApp.getApplication().getString(R.string.x_mins),it.toLong() / 60))
                            if(duration.id?.toString() == selectItem?.selectId){
                                duration.isSelected = true
                            }
                            targetList.add(duration)
                        }
                        updateItems(targetList)
                        loadloadState.postValue(2)
                    }else {
                        ToastUtils2.showToastMessage(res.message)
                        loadloadState.postValue(3)
                    }
                }
            }catch (e:Exception){
                // An exception ends in state 3 without a toast, unlike a failed response.
                loadloadState.postValue(3)
            }

        }

    }

    fun updateItems(list: List<PkSelectItem>) {
        itemList = ArrayList(list)
        val targetList = mutableListOf<PkSelectItem>()
        val newObjList = mutableListOf<PkSelectItem>()
        list.forEach {
            newObjList.add(it)
        }
        newObjList.forEach {
            // Rules and durations go through their copy(), so the posted list does not share those
            // instances with itemList; other item types pass through unchanged.
            val obj = if (it is PkRule) {
                it.copy()
            } else if (it is PkDuration) {
                it.copy()
            } else {
                it
            }
            targetList.add(obj)
        }
        itemListLiveData.postValue(targetList)
    }
}
