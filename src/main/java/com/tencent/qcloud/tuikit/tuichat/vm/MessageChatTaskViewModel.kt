/*
 * Fetches, for one peer user, a chat task configuration and an anchor "mm" round label from
 * ChatApi inside viewModelScope, and publishes the results through LiveData with postValue. Each
 * fetch first waits for the delay that the server returned on the previous successful call, which
 * is zero at first. The task fetch sets button visibility, the completed count, the total count
 * and the shared config list, and sets isRequestContinue from the relationship code. The anchor
 * fetch is skipped when the current user is known not to be a char anchor.
 */
package com.tencent.qcloud.tuikit.tuichat.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics3.EventTracker
import app.api2.ServiceFactory
import com.tencent.qcloud.tuikit.tuichat.model.MessageTaskConfigInfo
import com.tencent.qcloud.tuikit.tuichat.net.ChatApi
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ToastUtils2
import kotlinx.coroutines.launch

class MessageChatTaskViewModel : ViewModel() {
    val showMessageTaskButton = MutableLiveData<Boolean>()
    var taskCompletedNumber = MutableLiveData<Int>()
    /**
     * Set from taskTotalNum when the relationship is 1, or through setTaskTotalNumber; it is a
     * plain field, so no observer is notified when it changes.
     */
    private var taskTotalNumber: Int = 0
    /**
     * Cleared and refilled only for relationship 1; it is read directly and sends no change
     * notification.
     */
    val messageTaskConfigList = ArrayList<MessageTaskConfigInfo>()
    //是否继续请求
    var isRequestContinue = true
    /**
     * Milliseconds to wait before the next task fetch, taken from delayTime in the last non-null
     * successful body.
     */
    private var loadMessageTaskDelay: Long = 0
    private var loadAnchorMMDelay: Long = 0
    var enableAnchorMMRequest: Boolean = false

    val anchorChatMMLiveData = MutableLiveData<String?>()

    /**
     * 加载消息任务
     */
    fun refreshMessageTask(toUserId: String?) {
        viewModelScope.launch {
            if (loadMessageTaskDelay > 0) {
                kotlinx.coroutines.delay(loadMessageTaskDelay)
            }
            // Any exception from creating or calling the API becomes a null entity, which leads to
            // the toast branch.
            val entity = try {
                (ServiceFactory.createApi(ChatApi::class.java)).getMessageTaskConfig(toUserId)
            } catch (e: Exception) {
                null
            }
            // runCatching swallows any exception raised while the response is handled, so such a
            // failure leaves the LiveData values unchanged.
            runCatching {
                if (entity?.isSuccess == true) {
                    val body = entity.body
                    if (body == null) {
                        showMessageTaskButton.postValue(false)
                    } else {
                        loadMessageTaskDelay = body.delayTime
                        // Relationship 0 hides the button but keeps isRequestContinue true, 1
                        // shows the task state, and any other value hides the button and sets
                        // isRequestContinue to false.
                        when (body.chatRelationship) {
                            0 -> {
                                isRequestContinue = true
                                showMessageTaskButton.postValue(false)
                            }
                            1 -> {
                                // With finishAllTask 0 and taskTotalNum 0 the button is hidden;
                                // with finishAllTask 1 and taskTotalNum 0 it is still shown.
                                if (body.finishAllTask == 0 && body.taskTotalNum <= 0) {
                                    showMessageTaskButton.postValue(false)
                                } else {
                                    showMessageTaskButton.postValue(true)
                                }
                                taskTotalNumber = body.taskTotalNum
                                taskCompletedNumber.postValue(body.completedTaskNum)
                                messageTaskConfigList.clear()
                                body.taskConfigList?.let { messageTaskConfigList.addAll(it) }
                            }
                            else -> {
                                showMessageTaskButton.postValue(false)
                                isRequestContinue = false
                            }
                        }
                    }
                } else {
                    // Reached when the call threw or isSuccess is not true; after a thrown call
                    // the message passed is null.
                    ToastUtils2.showToastOrDefault(entity?.message)
                }
            }
        }
    }


    fun getTaskTotalNumber(): Int {
        return taskTotalNumber
    }

    fun setTaskTotalNumber(number: Int) {
        taskTotalNumber = number
    }

    /**
     *加载锚点Chat mm
     */
    fun refreshAnchorChatMM(toUserId: String?) {
        val userInfo = UserInfoService.getUserInfo()
        // When user info is null the check does not stop the request, so the fetch still runs.
        if (userInfo != null && !userInfo.isCharAnchor()) {
            this.enableAnchorMMRequest = false
            anchorChatMMLiveData.postValue(null)
            return
        }
        this.enableAnchorMMRequest = true
        viewModelScope.launch {
            if (loadAnchorMMDelay > 0) {
                kotlinx.coroutines.delay(loadAnchorMMDelay)
            }
            // Keeps the caught exception so the failure report can carry it when there is no
            // entity.
            var throwable: Exception? = null
            val entity = try {
                (ServiceFactory.createApi(ChatApi::class.java)).getChatDepthMMRound(toUserId)
            } catch (e: Exception) {
                throwable = e
                null
            }
            runCatching {
                if (entity?.isSuccess == true) {
                    entity.body?.let {
                        loadAnchorMMDelay = it.delayTime
                        var mm: String? = it.mmRound
                        // An mmRound of "3" becomes "3mm", while null, blank or "0" posts null.
                        if (!mm.isNullOrBlank() && mm != "0") {
                            mm += "mm"
                        } else {
                            mm = null
                        }
                        anchorChatMMLiveData.postValue(mm)
                    } ?: anchorChatMMLiveData.postValue(null)
                } else {
                    // A failed response reports its own code and message, and a thrown call
                    // reports code -1 with the exception.
                    if (entity != null) {
                        EventTracker.reportApiError("AnchorChatMM", entity.code, entity.message, null)
                    } else {
                        EventTracker.reportApiError("AnchorChatMM", -1, null, throwable)
                    }
                    anchorChatMMLiveData.postValue(null)
                }
            }
        }
    }
}
