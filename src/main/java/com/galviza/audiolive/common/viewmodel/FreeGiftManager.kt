/*
 * Keeps free-gift counts in memory and schedules delayed background tasks that ask the server to
 * add free gifts while a count is below 3. setFreeGiftCount stores a count, publishes the map,
 * records the gift under the user and calls scheduleTasksForUser, which calls scheduleTask. When a
 * Task runs after the remote-config delay, it calls the API, removes itself from tasksByUser and
 * passes each returned quantity back into setFreeGiftCount, which can queue the next round.
 * exitRoom cancels every pending task, and the shared maps are guarded by synchronizing on the
 * object itself.
 */
package com.galviza.audiolive.common.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api2.ServiceFactory
import app.api2.AppApiService
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.utils.ThreadHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object FreeGiftManager {

    /**
     * Posted with a delay to the background handler; its fields fix which user and gift the
     * request is for.
     */
    class Task(
        val userId: Long,
        val createdTime:Long,
        val giftId: String
    ) : Runnable {
        override fun run() {
            // 参数放到局部变量中，防止逻辑改变不确定这两个参数的值
            val localUserId = userId
            val localGiftId = giftId
            // The request runs on a coroutine, not on the background thread that the Runnable was
            // posted to.
            GlobalScope.launch {
                // 将 productId 从 String 类型转为 Long
                val productIdLong = giftId.toLongOrNull() ?: return@launch
                val response = try {
                    ServiceFactory.createApi(AppApiService::class.java).addFreeGiftQuantity(arrayOf(productIdLong))
                } catch (e: Exception) {
                    null
                }
                // The entry is removed before the counts are passed back, so the setFreeGiftCount
                // call below finds no pending task and can schedule a new one.
                synchronized(FreeGiftManager) {
                    tasksByUser[localUserId]?.remove(localGiftId)
                }
                if (response?.isSuccess() == true) {
                    response.body?.forEach { freeGiftCount ->
                        setFreeGiftCount(freeGiftCount.quantity, localUserId.toString(), freeGiftCount.productId.toString())
                    }
                }
            }
        }
    }

    /**
     * Maps userId to giftId to task; an entry means a delayed request is queued or in flight for
     * that user and gift.
     */
    private val tasksByUser = HashMap<Long, HashMap<String, Task>>()
    private val giftCounts = HashMap<String, Int>()
    /**
     * Keyed by the user id as a string; setFreeGiftCount appends on every call, so a gift id can
     * appear more than once.
     */
    private val giftIdsByUser = HashMap<String, ArrayList<String>>()
    private val giftCountsLiveData = MutableLiveData<HashMap<String, Int>>()

    fun getFreeGiftCounts() : HashMap<String, Int> {
        return giftCounts
    }

    var currentUserId:Long? = null
    /**
     * Read once when the object is initialized, so later remote-config changes do not alter the
     * delay.
     */
    private val freeGiftTime = FirebaseRemoteConfig.getInstance().getLong("free_gift_time")
    fun getFreeGiftCountsLiveData(): MutableLiveData<HashMap<String, Int>> {
        return giftCountsLiveData
    }

    /**
     * 给免费礼物数量赋值，这个数据不会持久化
     */
    fun setFreeGiftCount(count:Int, userId: String?, giftId: String?) {
        synchronized(this) {
            Log.d(
                "FreeGiftManager",
                "${hashCode()} FreeGiftManager#setFreeGiftCount $giftId $count"
            )
            giftId?.let {
                giftCounts.put(it, count)
                // The same map instance is posted each time, so observers also see later changes
                // made to it.
                giftCountsLiveData.postValue(giftCounts)
            }
            if (userId != null && giftId != null) {
                (giftIdsByUser.get(userId)).let {
                    if (it == null) {
                        giftIdsByUser.put(userId, arrayListOf(giftId))
                    } else {
                        it.add(giftId)
                    }
                }
                // Scheduling happens only when currentUserId is set, and it uses currentUserId
                // rather than the userId argument.
                currentUserId?.let {
                    scheduleTasksForUser(it, giftId)
                }
            }
        }
    }

    /**
     * @param giftId 为空表示下面所有的任务都进行一次
     */
    /**
     * Leaving the room cancels every pending free-gift task; they are scheduled again on the
     * next entry.
     */
    fun exitRoom(roomId: Long?) {
        synchronized(this) {
            Log.d("FreeGiftManager", "${hashCode()} FreeGiftManager#exitRoom $roomId")
            tasksByUser.values.forEach { tasks -> tasks.values.forEach { ThreadHelper.removeBackgroundCallbacks(it) } }
            tasksByUser.clear()
        }
    }

    fun scheduleTasksForUser(userId: Long?, giftId:String?) {
        synchronized(this) {
            userId?.let {
                val userFreeGiftIds = giftIdsByUser.get(userId.toString())
                if (giftId == null) {
                    userFreeGiftIds?.forEach {
                        scheduleTask(userId, it)
                    }
                } else {
                    if (userFreeGiftIds?.contains(giftId) == true) {
                        scheduleTask(userId, giftId)
                    }
                }
            }
        }
    }

    /**
     * Called only under the object's lock. Example: a count of 2 with no pending task queues one;
     * a count of 3, an existing task, or a gift with no stored count queues nothing.
     */
    private fun scheduleTask(userId: Long, giftId: String) {
        val freeGiftCount = giftCounts.get(giftId)
        if (freeGiftCount == null) {
            return
        }
        var task: Task? = tasksByUser[userId]?.get(giftId) // 获取已存在的任务
        if (task == null && freeGiftCount < 3) { // 如果任务不存在并且要获取的礼物数量小于3才开始添加任务
            task = Task(
                userId,
                System.currentTimeMillis(),
                giftId
            )

            val userTasks = tasksByUser[userId]
            if (userTasks == null) {
                tasksByUser[userId] = hashMapOf(giftId to task)
            } else {
                userTasks[giftId] = task
            }
            ThreadHelper.postBackgroundDelayed(freeGiftTime, task)
        }
    }
}
