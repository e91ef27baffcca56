/*
 * Runs one link of a dialog chain that congratulates the user on a level increase. intercept
 * stores the chain, passes guests and already-triggered chains, and otherwise starts
 * checkUserLevel on the IO dispatcher. checkUserLevel compares the account level with the last
 * level saved under "UserLevel" in the "user_level" store, and asks the server for upgrade details
 * only when both are non-zero and differ. showDialog then builds the dialog on the main thread and
 * arms the chain with it. Most branches that show nothing call advance so the chain moves on.
 */
package com.galviza.audiolive.fragment.helper.dialog

import android.content.DialogInterface
import android.text.TextUtils
import androidx.annotation.UiThread
import app.api2.ServiceFactory
import app.chain.ChainLink
import app.chain2.ChainTrigger
import app.message.LevelUpgrade
import app.util2.AccountState
import app.util2.SpKv
import util.putInt
import com.soldaren.melnorix.R
import com.netease.plugin.webcontainer.utils.Foreground
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.audiolive.common.dialog.LevelUpgradeDialog
import com.galviza.audiolive.common.helper.LevelUpgradeHelper
import com.galviza.audiolive.common.notify.UserLevelApi
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.runThrottled
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 等级提升升级弹窗拦截器：尝试显示等级升级对话框。
 * - 非 GUEST 用户走等级检测流程 [checkUserLevel]
 * - chain.triggered 为 true 时直接跳过
 */
class LevelUpInterceptor : ChainLink<ChainTrigger> {

    /**
     * Kept so that checkUserLevel and showDialog, which run in coroutines after intercept returns,
     * can advance or arm the same chain.
     */
    private var chain: ChainTrigger? = null

    override fun intercept(chain: ChainTrigger) {
        this.chain = chain
        // 若 triggered 则跳过
        if (chain.triggered) {
            chain.advance()
            return
        }
        // 判断用户是不是GUEST
        val isGuest = if (AccountState.isDebug() && AppUrls.isTestEnv) false
        else UserInfoService.getUserInfo()?.userType == "GUEST"

        if (isGuest) {
            this.chain?.advance()
        } else {
            // 检查升级提示
            this.runThrottled(1000L) {
                // The check does preference reads and a network request, so it is started on the
                // IO dispatcher rather than on the caller's thread.
                CoroutineScope(Dispatchers.IO).launch {
                    checkUserLevel()
                }
            }
        }
    }

    @UiThread
    private fun showDialog(data: LevelUpgrade?) {
        if (data == null) {
            chain?.advance()
            return
        }
        // Activity and dialog access must happen on the main thread, because checkUserLevel
        // reaches this method from the IO dispatcher.
        MainScope().launch(Dispatchers.Main) {
            try {
                val activity = Foreground.resumeActivity?.get()
                // No dialog is shown over a missing or no longer alive activity, or over
                // UpdateVersionTransparentActivity (matched by simple class name); in those cases
                // the chain advances instead.
                if (activity == null || !LevelUpgradeHelper.isActivityAlive(activity) ||
                    TextUtils.equals(
                        activity.javaClass.simpleName,
                        "UpdateVersionTransparentActivity"
                    )
                ) {
                    chain?.advance()
                    return@launch
                }
                // The level string must parse as an integer. It is saved before the dialog is
                // shown, so the next checkUserLevel finds equal levels and advances without asking
                // the server again.
                val level = data.level?.toIntOrNull() ?: return@launch
                // 更新等级
                SpKv.getInstance("user_level")
                    .putInt(level, "UserLevel", false)
                LevelUpgradeDialog.Builder().apply {
                    this.activity = activity
                    title = activity.getString(
                        R.string.level_upgrade_title,
                        data.userName,
                        data.level
                    )
                    imageUrl = data.levelUpUrl
                    positiveText = activity.getString(R.string.ok)
                    positiveClickListener = DialogInterface.OnClickListener { dialogInterface, _ ->
                        dialogInterface?.dismiss()
                    }
                }.let {
                    val dialog = LevelUpgradeDialog(it.activity!!)
                    dialog.setBuilder(it)
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.setOnCancelListener(null)
                    dialog.setOnDismissListener(null)
                    dialog.show()
                    // Arming hands the shown dialog to the chain instead of advancing here.
                    chain?.arm(dialog)
                }
            } catch (e: Exception) {
                chain?.advance()
            }
        }
    }

    private suspend fun CoroutineScope.checkUserLevel() {
        try {
            val userInfo = UserInfoService.getUserInfo()
            // A missing user info gives level 0, which the first branch below treats as nothing to
            // show.
            val level = userInfo?.level ?: 0
            val kv = SpKv.getInstance("user_level")
            val currentLevel = kv.preferences.getInt("UserLevel", 0)
            // Example: account level 6 with stored 6 advances. Stored 0 with level 6 only records
            // 6 and shows no dialog. Stored 5 with level 6 requests the upgrade details.
            if (level == 0 || level == currentLevel) {
                chain?.advance()
            } else if (level != currentLevel && currentLevel == 0) {
                SpKv.getInstance("user_level").putInt(level, "UserLevel", false)
                chain?.advance()
            } else {
                val response = ServiceFactory.createApi(UserLevelApi::class.java).getUpInfo()
                if (response.isSuccess) {
                    showDialog(response.body)
                } else {
                    chain?.advance()
                }
            }
        } catch (e: Exception) {
            // Failures in reading preferences or in the request still advance, so the chain is not
            // left waiting.
            e.printStackTrace()
            chain?.advance()
        }
    }
}
