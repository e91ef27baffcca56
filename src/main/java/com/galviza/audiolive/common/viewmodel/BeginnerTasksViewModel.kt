/*
 * Holds the beginner-task list as one process-wide LiveData that screens observe.
 * refreshBeginnerTasks fetches the list on an IO coroutine and posts the result, so observers
 * receive it on the main thread.
 */
package com.galviza.audiolive.common.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api2.ServiceFactory
import app.api2.AppApiService
import com.galviza.audiolive.common.data.BeginnerTaskData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object BeginnerTasksViewModel {

    private val beginnerTasks: MutableLiveData<List<BeginnerTaskData>> =
        MutableLiveData<List<BeginnerTaskData>>()

    fun getBeginnerTasks(): MutableLiveData<List<BeginnerTaskData>> {
        return beginnerTasks
    }

    fun refreshBeginnerTasks() {
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                ServiceFactory.createApi(AppApiService::class.java).getBeginnerTaskList()
            } catch (e: Exception) {
                null
            }
            // A thrown exception and an unsuccessful response both post null, so observers must
            // treat null as a failed load rather than an empty list.
            if (response?.isSuccess() == true) {
                beginnerTasks.postValue(response.body)
            } else {
                beginnerTasks.postValue(null)
            }
        }
    }
}
