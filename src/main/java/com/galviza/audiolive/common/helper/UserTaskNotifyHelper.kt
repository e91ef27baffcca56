/*
 * Opens the task dialog screen for a task notification by routing to "/common/TaskDialogActivity"
 * on the main thread, passing the notification as the "task" parcelable extra.
 */
package com.galviza.audiolive.common.helper

import androidx.annotation.UiThread
import com.galviza.audiolive.common.data.UserTaskNotify
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import router.RouteNavigator

object UserTaskNotifyHelper {

    @UiThread()
    fun showDialogIm(userTaskNotify: UserTaskNotify) {
        MainScope().launch(Dispatchers.Main) {
            RouteNavigator.getInstance().build("/common/TaskDialogActivity")
                .withParcelable("task", userTaskNotify)
                .navigation()
        }
    }
}
