/*
 * Tracks free task gifts for the room the user is in. Entering a room requests the gift list, and
 * updateList then either exposes a status-2 gift as pending or starts a countdown Task for a
 * status-1 gift. When that Task fires after the gift's countdown seconds, it asks the server to
 * set status 2, retrying on failure. Meanwhile the object's own run posts elapsed and total time
 * every second. getGift requests status 3 and reloads the list from the reply, and exitRoom
 * cancels both posted callbacks and clears the shared state, which is partly guarded by
 * synchronized on this object.
 */
package com.galviza.audiolive.common.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api2.ServiceFactory
import app.api2.AppApiService
import app.data.model.ModifyGiftStatus
import app.data.model.TaskGift
import app.logging.AppLogger
import app.util2.SpKv
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.utils.ThreadHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.livedata.BusMutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object TaskGiftManager : Runnable {

    /**
     * Replaced by each non-empty list that updateList receives and set to null by exitRoom.
     */
    private var taskGiftList:List<TaskGift>? = null
    /**
     * While this is null, updateList publishes no pending gift.
     */
    private var roomId:Long? = null
    val openGiftDialogLiveData = BusMutableLiveData<TaskGift>()
    /**
     * The first value is the elapsed milliseconds and the second is the total countdown in
     * milliseconds, not the time remaining.
     */
    val countdownLiveData = MutableLiveData<Pair<Long, Long>?>()
    val taskGiftListLiveData = MutableLiveData<List<TaskGift>?>()
    val pendingGiftLiveData = MutableLiveData<TaskGift?>()
    val showTipsTimeLiveData = MutableLiveData <Long?>()

    /**
     * Only requestData2 sets this, from the perception reply, and any failure or unsuccessful
     * reply makes it false.
     */
    private var showTipsStatus = false

    /**
     * Non-null while a countdown is running or its status request is retrying; postTask starts
     * nothing while one is set.
     */
    private var currentTask: Task? = null

    private fun updateList(list:List<TaskGift>){
        Log.i("TaskGiftManager", "${hashCode()} TaskGiftManager#updateList ${list.size}")

        this.taskGiftList = list
        // The list is posted before the lock is taken, so observers receive it even when no room
        // is set.
        taskGiftListLiveData.postValue(taskGiftList)
        synchronized(this){
            Log.i("TaskGiftManager", "${hashCode()} TaskGiftManager#beginTask")
            if(roomId == null || taskGiftList.isNullOrEmpty()){
                pendingGiftLiveData.postValue(null)
            }else{
                Log.i("TaskGiftManager", "${hashCode()} TaskGiftManager#beginTask2")
                // A gift with status 2 is shown directly; otherwise a countdown starts for one with status 1
                var taskGift = taskGiftList?.find { it.status == 2 }
                // With statuses [1, 2] the status-2 gift becomes pending and no countdown starts;
                // with [1, 3] a countdown starts for the status-1 gift; with [3] the pending gift
                // is null.
                if (taskGift == null) {
                    taskGift = taskGiftList?.find { it.status == 1 }
                    if (taskGift != null) {
                        postTask(taskGift)
                    } else {
                        pendingGiftLiveData.postValue(null)
                    }
                } else {
                    pendingGiftLiveData.postValue(taskGift)

                    // The tips time is posted only when the perception flag was true and the
                    // stored timestamp is still 0, meaning it is missing or zero.
                    if (showTipsStatus&&SpKv.getInstance("sp_init").preferences.getLong("last_time_free_gift_dialog", 0L)==0L){
                        Log.d("motao","beginTask showTipsStatus=${showTipsStatus} sp=${SpKv.getInstance("sp_init").preferences.getLong("last_time_free_gift_dialog", 0L)}")
                        showTipsTimeLiveData.postValue(System.currentTimeMillis())
                    }
                }
            }
        }
    }

    fun enterRoom(roomId:Long?){
        synchronized(this){
            Log.i("TaskGiftManager", "${TaskGiftManager.hashCode()} TaskGiftManager#enterRoom $roomId")
            this.roomId = roomId
            isTipsShowing = false
            // A zero stored timestamp selects requestData2, which also fetches the perception
            // flag; otherwise only the list is requested.
            if (SpKv.getInstance("sp_init").preferences.getLong("last_time_free_gift_dialog", 0L)==0L){
                requestData2()
            }else {
                requestData()
            }
        }

    }

    var isTipsShowing = false

    /**
     * Leaving a room stops the running countdown and clears the task gifts, whichever room they
     * came from; the room is forgotten only if it is the one left.
     */
    fun exitRoom(roomId: Long?) {
        synchronized(this) {
            Log.i("TaskGiftManager", "${hashCode()} TaskGiftManager#exitRoom $roomId")
            if (this.roomId == roomId) {
                this.roomId = null
            }
            // Both the Task and the per-second tick are removed, so neither fires after leaving,
            // and setCurrentTask(null) then posts a null pending gift.
            currentTask?.let { ThreadHelper.removeBackgroundCallbacks(it) }
            ThreadHelper.removeBackgroundCallbacks(this)
            taskGiftList = null
            setCurrentTask(null)
            taskGiftListLiveData.postValue(null)
        }
    }

    private fun requestData2() {
        Log.i("TaskGiftManager", "${hashCode()} TaskGiftManager#requestData")

        // Both requests run concurrently, and the list is applied only after both finish, so
        // showTipsStatus is set before updateList reads it.
        MainScope().launch(Dispatchers.IO) {
            val responseTips = async {
                try {
                    ServiceFactory.createApi(AppApiService::class.java)
                        .getRoomUserGiftPerception()
                } catch (e: Exception) {
                    null
                }
            }
            val response = async {
                try {
                    ServiceFactory.createApi(AppApiService::class.java)
                        .getFreeGiftList()
                } catch (e: Exception) {
                    AppLogger.error("motao", "giftList1 error:", e)
                    null
                }
            }
            val tipsResponse = responseTips.await()
            val responseEntity = response.await()
            showTipsStatus = if (tipsResponse?.isSuccess() == true) {
                tipsResponse?.body ?: false
            } else {
                false
            }
            // A failed request or an empty body leaves the current list and task untouched.
            if (responseEntity != null && !responseEntity.body.isNullOrEmpty()) {
                updateList(responseEntity.body!!)
            }
        }
    }

    private fun requestData() {
        Log.i("TaskGiftManager", "${hashCode()} TaskGiftManager#requestData")
        // Unlike requestData2, this leaves showTipsStatus at its previous value.
        GlobalScope.launch {
            val responseEntity = try {
                ServiceFactory.createApi(AppApiService::class.java)
                    .getFreeGiftList()
            } catch (e: Exception) {
                AppLogger.error("motao", "giftList error: ${e.message}", e)
                null
            }
            if (responseEntity != null && !responseEntity.body.isNullOrEmpty()) {
                updateList(responseEntity.body!!)
            }
        }
    }

    /**
     * updateList calls this while holding the object's lock, so the check and the set of
     * currentTask happen together.
     */
    private fun postTask(taskGift: TaskGift) {
        Log.i("TaskGiftManager", "${hashCode()} TaskGiftManager#postTask ${currentTask == null}")
        if (currentTask == null) {
            val task = Task(taskGift, System.currentTimeMillis())
            setCurrentTask(task)
            // A gift with a countdown of 30 fires its Task after 30000 ms, and the tick after 1000
            // ms starts the per-second updates.
            ThreadHelper.postBackgroundDelayed(task.taskGift.countdown * 1000L, task)
            ThreadHelper.postBackgroundDelayed(1000L, this)
        }
    }

    private fun setCurrentTask(task: Task?) {
        this.currentTask = task
        Log.i("TaskGiftManager", "${hashCode()} TaskGiftManager#" + " currentTask set " + task)
        pendingGiftLiveData.postValue(currentTask?.taskGift)
    }

    class Task(val taskGift: TaskGift, private val startTime: Long) : Runnable {

        private var retryDelay = 2000L

        /**
         * A countdown of 60 started 15 s ago returns (15000, 60000), and the log shows 45000 as
         * remaining.
         */
        fun getCountdown(): Pair<Long, Long> {
            val timeSpan = System.currentTimeMillis() - startTime
            val countdownDuration = taskGift.countdown * 1000L
            Log.i("TaskGiftManager", "${hashCode()} Task#getPendingAddGiftCountdown ${countdownDuration - timeSpan}")
            return Pair(timeSpan, countdownDuration)
        }

        override fun run() {
            // One last countdown value is posted when the timer expires.
            countdownLiveData.postValue(getCountdown())
            Log.i("TaskGiftManager", "${hashCode()} Task#run")
            val task = this
            GlobalScope.launch {
                val responseEntity = try {
                    val modifyGiftStatus =
                        ModifyGiftStatus(taskGift.purchaseId, taskGift.index, 2)
                    ServiceFactory.createApi(AppApiService::class.java)
                        .getFreeGiftInfo(modifyGiftStatus)
                } catch (e: Exception) {
                    null
                }
                if (responseEntity == null) {
                    // Retry with a doubling delay, capped at 15 minutes; the task stays current so
                    // that exitRoom can cancel the retry
                    synchronized(TaskGiftManager) {
                        // A retry is posted only if this Task is still current, so after exitRoom
                        // or a replacement task it stops.
                        if (currentTask === task) {
                            ThreadHelper.postBackgroundDelayed(retryDelay, task)
                        }
                    }
                    // The delay grows after the retry is posted, so retries wait 2000, 4000, 8000
                    // ms and so on, up to 900000 ms.
                    retryDelay = Math.min(retryDelay * 2, 15 * 1000L * 60)
                } else {
                    if (responseEntity?.isSuccess() != true) {
                        // An unsuccessful reply drops the task with no retry and posts a null
                        // pending gift.
                        setCurrentTask(null)
                        return@launch
                    }

                    // Clearing the task before updateList lets a status-1 gift in the new list
                    // start a fresh countdown.
                    setCurrentTask(null)
                    updateList(responseEntity.body!!)

                }

            }

        }

    }

    /**
     * This is the per-second tick; it stops rescheduling itself once currentTask is null.
     */
    override fun run() {
        this.currentTask?.let { task ->

            val countdownDuration = task.getCountdown()
            countdownLiveData.postValue(countdownDuration)
            ThreadHelper.postBackgroundDelayed(1000, this)

        }
    }

    fun getGift(taskGift: TaskGift, isOpenGiftDialog: Boolean) {
        GlobalScope.launch {
            val responseEntity = try {
                // Status 3 is requested to claim the gift.
                val modifyGiftStatus = ModifyGiftStatus(taskGift.purchaseId, taskGift.index, 3)

                ServiceFactory.createApi(AppApiService::class.java)
                    .getFreeGiftInfo(modifyGiftStatus)
            } catch (e: Exception) {
                null
            }
            if (responseEntity != null) {
                if (!responseEntity.isSuccess()) {
                    // The server's message is shown on the main thread; a network failure (null
                    // reply) shows nothing.
                    launch(Dispatchers.Main) {
                        ToastUtils2.showToastText(responseEntity.message)
                    }
                } else {
                    updateList(responseEntity.body!!)
                    // The dialog event is posted only after a successful reply has updated the
                    // list.
                    if (isOpenGiftDialog) {
                        openGiftDialogLiveData.postValue(taskGift)
                    }
                }
            }
        }
    }

}
