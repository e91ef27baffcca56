/*
 * Loads the tasks of one family through FamilyApi and flattens them into a single list of
 * FamilyTask rows, with group headers, for a list UI. Progress, the empty state and the row list
 * are exposed as LiveData, and all writes go through postValue. receiveTask claims a task reward,
 * uses a flag to refuse overlapping claims, and on success broadcasts FamilyChangedEvent on RxBus.
 * Factory exists so the nullable familyId reaches the constructor.
 */
package com.galviza.func.family.task

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.util2.RxBus
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.family.data.FamilyTask
import family.model.FamilyChangedEvent
import kotlinx.coroutines.launch
import app.api2.ServiceFactory
import app.family.api.FamilyApi

class FamilyTaskViewModel(val familyId: String?) : ViewModel() {

    /**
     * Set true at the start of each load and reset in the outer finally, so it returns to false
     * even after an exception.
     */
    val loading = MutableLiveData(false)
    /**
     * Cleared at the start of each load, then set true on an unsuccessful response or an
     * exception.
     */
    val showEmpty = MutableLiveData(false)
    /**
     * The same ArrayList instance is posted to taskListLive, so the next successful load clears
     * and refills the list observers already hold.
     */
    val tasks = ArrayList<FamilyTask>()
    val taskListLive = MutableLiveData<List<FamilyTask>>(null)

    /**
     * Row order is: interactive header, interactive items (1002), cumulative header, cumulative
     * items (1003). For example, 2 interactive and 3 cumulative tasks give 7 rows. Both headers
     * are added even when body is null or the lists are empty, leaving just 2 rows.
     */
    fun loadData() {
        viewModelScope.launch {
            try {
                // The inner try catches failures and shows the empty state, while the outer
                // finally always clears loading.
                try {
                    loading.postValue(true)
                    showEmpty.postValue(false)

                    val api = ServiceFactory.createApi(FamilyApi::class.java)
                    val response = api.getFamilyTask(familyId)
                    if (response.isSuccess) {

                        tasks.clear()

                        // 1001: group header, 1002: interactive task, 1003: cumulative task
                        tasks.add(
                            FamilyTask().apply {
                                viewType = 1001
                                groupTitle = FwApp.context.getString(R.string.interactive_task)
                            }
                        )
                        response.body?.interactive?.forEach {
                            tasks.add(
                                FamilyTask().apply {
                                    viewType = 1002
                                    interactive = it
                                }
                            )
                        }

                        tasks.add(
                            FamilyTask().apply {
                                viewType = 1001
                                groupTitle = FwApp.context.getString(R.string.cumulative_task)
                            }
                        )
                        response.body?.cumlative?.forEach {
                            tasks.add(
                                FamilyTask().apply {
                                    viewType = 1003
                                    cumulative = it
                                }
                            )
                        }

                        taskListLive.postValue(tasks)
                    } else {
                        showEmpty.postValue(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showEmpty.postValue(true)
                }
            } finally {
                loading.postValue(false)
            }
        }
    }

    /**
     * Set synchronously on the calling thread before the coroutine launches, so a second call made
     * before the first finishes returns false at once.
     */
    private var receiving = false
    fun receiveTask(taskId: String?, callback: (Boolean) -> Unit) {
        // An empty or null taskId or familyId, or a claim already in flight, reports false through
        // the callback without making any request.
        if (TextUtils.isEmpty(taskId) || TextUtils.isEmpty(familyId) || receiving) {
            callback(false)
            return
        }

        receiving = true
        viewModelScope.launch {
            try {
                try {
                    val api = ServiceFactory.createApi(FamilyApi::class.java)
                    val response = api.receiveTaskReward(taskId, familyId)
                    if (response.isSuccess) {
                        // The caller's callback runs before FamilyChangedEvent is posted to RxBus.
                        callback(true)
                        RxBus.Holder.instance.post(FamilyChangedEvent())
                    } else {
                        // The server message is toasted before the caller is told the claim
                        // failed.
                        ToastUtils2.showToastMessage(response.message)
                        callback(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback(false)
                }
            } finally {
                receiving = false
            }
        }
    }

    /**
     * Needed because FamilyTaskViewModel takes a constructor argument that the default factory
     * cannot supply.
     */
    class Factory(
        private val familyId: String?
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so the unchecked cast matches T only when FamilyTaskViewModel
            // is the class requested.
            return FamilyTaskViewModel(familyId) as T
        }
    }
}
