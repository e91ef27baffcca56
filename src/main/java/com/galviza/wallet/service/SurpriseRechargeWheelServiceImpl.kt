/*
 * Opens the surprise recharge wheel dialog when another module asks for it through ARouter.
 * showDialog loads the wheel data in an IO coroutine. It then switches to the main thread and
 * attaches a SurpriseRechargeWheelDialog to the current foreground activity, with the data and the
 * refer in the dialog's arguments.
 */
package com.galviza.wallet.service

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.service.SurpriseRechargeWheelDialogService
import com.galviza.wallet.fragment.SurpriseRechargeWheelDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.ActivityTracker

@Route(path = "/wallet/SurpriseRechargeWheelServiceImpl")
class SurpriseRechargeWheelServiceImpl : SurpriseRechargeWheelDialogService  {
    override fun init(context: Context?) {
    }

    override fun showDialog(refer: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            // runCatching swallows any exception from the load or from the AppCompatActivity cast,
            // so the caller gets no failure signal.
            runCatching {
                // Load the lottery info, then show the dialog on the main thread
                val data = SurpriseRechargeWheelDialog.getSurpriseRechargeWheelData()
                val activity = ActivityTracker.getInstance().currentActivity as AppCompatActivity
                // When the loader returns null, no dialog is shown.
                data?.let {
                    withContext(Dispatchers.Main) {
                        val fm = activity.supportFragmentManager
                        Log.d("SurpriseRechargeWheelDialog", "SurpriseRechargeWheelDialog showSafe from refer=$refer")
                        val bundle = Bundle()
                        bundle.putParcelable("data", data)
                        bundle.putString("refer", refer)
                        // showNow commits the fragment transaction at once, before it returns. The
                        // true/false value only marks whether showing succeeded, and nothing reads
                        // it.
                        try {
                            val dialog = SurpriseRechargeWheelDialog()
                            dialog.arguments = bundle
                            dialog.showNow(fm, "SurpriseRechargeWheelDialog")
                            true
                        } catch (e: Exception) {
                            false
                        }
                    }
                }
            }
        }
    }
}
