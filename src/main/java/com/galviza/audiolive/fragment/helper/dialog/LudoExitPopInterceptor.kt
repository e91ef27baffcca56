/*
 * Chain link that, on a main-screen resume, shows a one-time invite popup to a new user whose
 * new-user type is "ludo", but only while LudoConfig.showExitPop is set. Before showing, it clears
 * that flag and stores a per-user "shown once" mark. The task then goes to popInviteDialog instead
 * of continuing here. Every other case continues the chain at once.
 */
package com.galviza.audiolive.fragment.helper.dialog

import util.put
import app.util2.SpKv
import androidx.lifecycle.lifecycleScope
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.chain.ChainTriggerFrom
import game.LudoConfig
import app.chain.ChainLink
import kotlinx.coroutines.launch
import app.chain2.ChainTrigger

class LudoExitPopInterceptor : ChainLink<ChainTrigger> {
    override fun shouldIntercept(
        chain: ChainTrigger
    ): Boolean {
        //是否满足各种条件，用于控制是否进入这个interceptor，满足的话进入intercept执行具体逻辑
        return super.shouldIntercept(chain)
    }

    override fun intercept(chain: ChainTrigger) {
        val popupTask = chain
        val type = popupTask.triggerFrom
        if (type == ChainTriggerFrom.MainActivityResume) {
            // 是否满足显示弹窗的条件
            if (LudoConfig.showExitPop) {
                // The store name is built from the user id, so the "shown once" mark is kept
                // separately for each user.
                val key = "${UserInfoService.getUserInfo()?.userId?.toString() ?: ""}USER_INFO_SP"
                val spHelper = SpKv.getInstance(key)
                if (!spHelper.getBoolean("HAS_POP_ONCE")
                    && UserInfoService.getUserInfo()?.isNewUser == true
                    && UserInfoService.getUserInfo()?.newUserType == "ludo"
                ) {
                    // Both the flag and the mark are set before the popup starts, so a later
                    // resume in the same session won't show it again.
                    LudoConfig.showExitPop = false
                    SpKv.getInstance("${UserInfoService.getUserInfo()?.userId?.toString() ?: ""}USER_INFO_SP")
                        .put("HAS_POP_ONCE", true, false)
                    popupTask.activityRef.get()?.lifecycleScope?.launch {
                        popInviteDialog(popupTask)
                    }
                    // There is no proceed here: the task goes to popInviteDialog instead.
                    return
                }
            }

        }
        popupTask.proceed()
    }
}
