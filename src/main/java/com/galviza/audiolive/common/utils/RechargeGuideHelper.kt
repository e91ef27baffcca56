/*
 * Decides whether a shortfall leads to the first-recharge guide. It does so only for type 0 with
 * the balance_not_enough_new_way Remote Config flag on; otherwise the callback gets false at once.
 */
package com.galviza.audiolive.common.utils

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object RechargeGuideHelper {
    /**
     * Read from Remote Config on the first call and cached for the process; null means not read
     * yet.
     */
    var newWayEnabled: Boolean? = null
    /**
     * 去充值之前，看是否有引导新人充值弹窗策略
     *
     * @param scene 当前场景
     * @param type 类型，只有为0时才可能展示引导弹窗
     * @param function 如果展示了引导弹窗，返回true；否则返回false:不展示
     */
    fun tryShowRechargeGuide(context: Context, scene: String, type: Int, function: (Boolean) -> Unit) {
        if (null == newWayEnabled) {
            newWayEnabled = FirebaseRemoteConfig.getInstance().getBoolean("balance_not_enough_new_way")
        }
        if (true == newWayEnabled && 0 == type) {
            showFirstRechargeGuide(context, scene, true, function)
        } else {
            function.invoke(false)
        }
    }

    /** The recharge guide for a coin shortfall (tryShowRechargeGuide). */
    fun show(context: Context, scene: String, type: Int, function: (Boolean) -> Unit) =
        tryShowRechargeGuide(context, scene, type, function)

    fun showFirstRechargeGuide(context: Context, scene: String, delayLaunch:Boolean, function: (Boolean) -> Unit) {
        // function, and scene as the label, are handed to WalletHelper.showFirstRecharge
        // unchanged.
        WalletHelper.showFirstRecharge(function, label = scene, context = context)
    }
}
