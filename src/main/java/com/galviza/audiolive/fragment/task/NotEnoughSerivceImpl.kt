/*
 * Shows a recharge guide over the foreground AppCompatActivity when coins run short. It maps the
 * coin type to a guide type and hands off to RechargeGuideHelper. It does nothing without such an
 * activity and swallows any exception.
 */
package com.galviza.audiolive.fragment.task

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.service.NotEnoughService
import com.galviza.audiolive.common.utils.CoinNotEnoughDialogCallback
import com.galviza.audiolive.common.utils.RechargeGuideHelper
import lifecycle.ActivityTracker

@Route(path = "/app/NotEnoughService")
class NotEnoughSerivceImpl : NotEnoughService {

    override fun init(context: Context?) {
    }

    override fun showNotEnoughDialog(coinType: String, reffer: String) {
        try {
            val activity =
                ActivityTracker.getInstance().currentActivity as? AppCompatActivity
            activity?.let {
                // Coin type "1" maps to 0, and every other value, including an empty string, maps
                // to 2.
                val type = if ("1" == coinType) 0 else 2
                // reffer fills both refer arguments of the callback.
                val callback = CoinNotEnoughDialogCallback(it, type,  reffer, reffer)
                RechargeGuideHelper.tryShowRechargeGuide(activity, reffer, type, callback)
            }
        } catch (e: Exception) {
        }
    }

}
