/*
 * Chain link for the new-tag user guide. Skipped tasks, and users whose per-user flag in
 * user_info_sp is already set, continue at once. If the task allows a popup and its activity still
 * exists, the guide starts in that activity's lifecycle scope, and the chain is handed to it. Any
 * other outcome, including an exception, continues the chain in the finally block.
 */
package com.galviza.audiolive.fragment.helper.dialog

import app.util2.SpKv
import androidx.lifecycle.lifecycleScope
import com.galviza.audiolive.common.user.UserInfoService
import app.chain.ChainLink
import kotlinx.coroutines.launch
import app.chain2.ChainTrigger

class MatchingTabNewUserDialog : ChainLink<ChainTrigger> {
    override fun shouldIntercept(chain: ChainTrigger): Boolean {
        //是否满足各种条件，用于控制是否进入这个interceptor，满足的话进入intercept执行具体逻辑
        return super.shouldIntercept(chain)
    }

    override fun intercept(chain: ChainTrigger) {
        val task = chain

        if (task.isSkipped) {
            task.proceed()
            return
        }

        val sp = SpKv.getInstance("user_info_sp")
        // 是否展示过新用户引导
        val isShowNewTagFlag = "SHOW_NEW_TAG_USER_GUIDE${UserInfoService.getUserInfo()?.userId}"
        if (sp.preferences.getBoolean(isShowNewTagFlag, false)) {
            task.proceed()
            // 已经展示过,,继续流程
            return
        }

        // 已启动弹窗时由弹窗负责继续流程
        var launched = false
        try {
            if (task.canPopup) {
                val activity = task.activityRef.get()
                if (activity != null) {
                    // Set before the launch so that finally, which still runs after the return,
                    // doesn't continue the chain a second time.
                    launched = true
                    activity.lifecycleScope.launch {
                        activity.interceptNewTagUser(task)
                    }
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (!launched) {
                task.proceed()
            }
        }
    }
}
