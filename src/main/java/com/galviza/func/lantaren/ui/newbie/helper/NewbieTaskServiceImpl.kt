/*
 * Clears the newbie-task state on logout. It resets three stored preference values, then tears
 * down the shared floating task panel held by NewbieTaskHolder. The class is registered as an
 * ARouter service, and init does nothing.
 */
package com.galviza.func.lantaren.ui.newbie.helper

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.service.NewbieTaskService
import app.newbie.NewbieTaskHolder
import app.util2.SpKv

@Route(path = "/LantaRen/NewbieTaskServiceImpl")
class NewbieTaskServiceImpl : NewbieTaskService {

    override fun init(context: Context?) {
    }

    override fun logout() {
        SpKv.getInstance("user_info_sp").putBoolean2("needRequest", true, true)
        SpKv.getInstance("user_info_sp").putBoolean2("hasAutoPop", false, true)
        SpKv.getInstance("no_point_config").putLong2(0L, "TASK_HELPER_POP_TODAY", true)
        // The view is hidden before the manager and builder references are dropped. Any exception
        // here is swallowed.
        try {
            NewbieTaskHolder.builder?.floatingViewManager?.hide()
            NewbieTaskHolder.builder?.floatingViewManager = null
            NewbieTaskHolder.builder = null
        } catch (ignore: Exception) {
        }
    }
}
