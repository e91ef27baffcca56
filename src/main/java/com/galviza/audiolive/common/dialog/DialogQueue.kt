/*
 * Keeps pending dialogs in one queue and shows at most one at a time, picking only tasks eligible
 * for the current scene, lowest priority value first. start records the scene, sets the started
 * flag and calls showNext with a wait that keeps dismissals a fixed interval apart. showNext runs
 * its pick inside a main-thread coroutine held in showJob. A shown task stays in currentTask and
 * blocks further picks until onTaskDismissed clears it. Going to background cancels a pending pick
 * and clears started, so addTask only queues until start runs again.
 */
package com.galviza.audiolive.common.dialog

import androidx.appcompat.app.AppCompatActivity
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.config.AppConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lifecycle.ActivityTracker
import java.lang.ref.WeakReference

/**
 * 弹窗队列
 */
object DialogQueue : ActivityTracker.ForegroundListener {
    private const val TAG = "DialogQueue"

    private var currentTask: DialogShowCondition? = null
    private var lastDismissTime:Long = 0
    var currentScene: Scene? = null
    private val taskQueue = ArrayList<DialogShowCondition>()
    private var showJob: Job? = null
    /**
     * Object initializers run in declaration order, so this read happens before
     * displayIntervalMillis below is computed.
     */
    init {
        AppConfig.configReady
    }
    /**
     * showInterval is taken as seconds: 3 gives 3000 ms. It is read once, when the object
     * initializes.
     */
    private val displayIntervalMillis = (AppConfig.showInterval * 1000).toLong()

    private var started: Boolean = false
    var currentActivity: WeakReference<AppCompatActivity>? = null

    /**
     * 添加任务
     */
    fun addTask(dialogTask: DialogShowCondition) {
        Log.d(
            TAG,
            "${hashCode()} DialogQueue#add currentScene=${currentScene} id=${dialogTask.getId()}"
        )
        taskQueue.add(dialogTask)
        // A task added while a pick is still waiting in its delay is seen when that delay ends,
        // because the pick reads taskQueue only after delay.
        if (started && currentTask == null) {
            if (showJob == null || showJob?.isActive == false) {
                Log.d(TAG, "DialogQueue add and start")
                // Passing the unchanged scene keeps sceneChanged false in start, so any remaining
                // part of the interval since the last dismissal is still waited out.
                start(currentScene)
            }

        }


    }

    /**
     * 弹框消失回调
     */
     fun onTaskDismissed(task: DialogShowCondition?) {
        currentTask = null
        lastDismissTime = System.currentTimeMillis()
        Log.d(TAG, "${hashCode()} DialogQueue#dismiss taskId=${task?.getId()}")
        // This does not check started, so a dismissal in background still schedules the next pick.
        showNext(displayIntervalMillis)

    }

    /**
     * 显示下个任务
     */
     fun showNext(delayTime: Long = 0) {
        Log.d(TAG, "${hashCode()} DialogQueue#showNext delayTime=$delayTime")
        if (taskQueue.isEmpty()) {
            Log.d(TAG, "${hashCode()} DialogQueue#showNext 队列为空")
            return
        }
        if (currentTask != null) {
            Log.d(TAG, "${hashCode()} DialogQueue#showNext 弹窗正在显示")
            return
        }
        if (showJob?.isActive == true) {
            //正在运行的任务未结束
            Log.d(TAG, "${hashCode()} DialogQueue#showNext 任务正在运行")
            return
        }
        Log.d(TAG, "${hashCode()} DialogQueue#showNext 开始任务")
        showJob = MainScope().launch {
            delay(delayTime)
            //筛选当前场景下可显示的任务
            val list = mutableListOf<DialogShowCondition>()

            taskQueue.forEach {
                // With a null scene no task is eligible.
                val result = currentScene?.let { scene -> it.isEligible(scene) } ?: false
                Log.d(
                    TAG,
                    "${hashCode()} DialogQueue#showNext 任务(${it.getId()}) 场景($currentScene)检查:${result}"
                )
                if (result) {
                    list.add(it)
                }
            }
            //按照优先级排序
            val sortedList = list.sortedWith { o1, o2 ->
                compareValues(o1.getPriority(), o2.getPriority())
            }
            if (sortedList.isEmpty()) {
                Log.d(
                    TAG,
                    "${hashCode()} DialogQueue#showNext 该场景下队列为空 ${ActivityTracker.getInstance().getTopActivity()} <${currentScene}>"
                )
                return@launch
            }

            Log.d(TAG, "${hashCode()} DialogQueue#showNext 开始显示")
            //按优先级显示
            //每次显示后都会遍历基础检查，如果为true则依序显示
            for (task in sortedList) {
                // Eligibility is checked again against currentScene before each candidate; the
                // first failure stops the loop and leaves the rest queued.
                if (currentScene?.let { scene -> task.isEligible(scene) } == true) {
                    val show = task.checkShouldShow()
                    Log.d(TAG, "${hashCode()} DialogQueue#showNext id=${task.getId()} task show=$show")

                    // The task is removed whether or not it shows, so one whose checkShouldShow
                    // returns false is dropped for good.
                    taskQueue.remove(task)

                    if (show) {
                        currentTask = task
                        break

                    }
                } else {
                    Log.d(TAG, "${hashCode()} DialogQueue#showNext 场景发生改变 结束任务")
                    break
                }
            }
        }

    }

    /**
     * 开始执行任务
     *
     */

    fun start(scene: Scene?) {
        Log.d(TAG, "${hashCode()} DialogQueue#start $scene")

        started = true
        // This is the time elapsed since the last dismissal; while lastDismissTime is still 0 it
        // is large, so no wait results.
        val delayTime = System.currentTimeMillis() - lastDismissTime
        //如果与上一个场景相同，需要延迟一段时间
        val sceneChanged = scene != currentScene

        currentScene = scene


        // With a 3000 ms interval, the same scene and a dismissal 1000 ms ago, the wait is 2000
        // ms; a changed scene never waits.
        val actualDelay = if (!sceneChanged && delayTime < displayIntervalMillis) {
            displayIntervalMillis - delayTime
        } else {
            0L
        }
        showNext(actualDelay)
    }

    /**
     * 后台
     */
    override fun onBecameBackground() {
        Log.d(
            TAG,
            "${hashCode()} DialogQueue#onBecameBackground currentScene=${currentScene}"
        )
        // Cancelling the job stops a pick that is still in its delay.
        showJob?.cancel()
        //不再允许自动显示
        started = false
    }

    override fun onBecameForeground() {
        Log.d(
            TAG,
            "${hashCode()} DialogQueue#onBecameForeground currentScene=${currentScene}"
        )
        start(scene = currentScene)
    }
}
