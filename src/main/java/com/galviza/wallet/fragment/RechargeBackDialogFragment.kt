/*
 * Offers a recharge-reward dialog. check asks the wallet service for an amount. If the amount is
 * positive and the current activity can host a dialog, check builds the dialog with the amount in
 * its arguments, shows it and reports through its callback. The dialog shows "+amount" and closes
 * on a tap on the background or icon. A tap on the title calls draw, which claims the package and,
 * on success, records the time and closes the dialog.
 */
package com.galviza.wallet.fragment

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.lifecycleScope
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.helper.LevelUpgradeHelper
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.wallet.databinding.FragmentRechargeBackDialogBinding
import app.api2.ServiceFactory
import app.chain2.ChainTrigger
import app.chain3.HandlerChain
import app.util2.SpKv
import app.wallet.WalletApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import lifecycle.ActivityTracker

class RechargeBackDialogFragment : AppCompatDialogFragment() {

    /**
     * Read lazily from the "param_exp" argument that check fills in; falls back to 0 when the
     * fragment has no arguments.
     */
    private val amount by lazy { arguments?.getLong("param_exp") ?: 0 }

    /**
     * Inflated once on first access; onCreateDialog uses its rootLayout as the dialog content.
     */
    private val binding by lazy { FragmentRechargeBackDialogBinding.inflate(layoutInflater) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.rootLayout)
        dialog.window?.apply {
            dialog.setCanceledOnTouchOutside(true)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            //设置背景透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A centered, full-screen, transparent window lets rootLayout cover the whole screen,
            // so its click listener acts as the tap-outside dismissal.
            attributes = attributes.also {
                it.gravity = Gravity.CENTER
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        // For example, an amount of 30 shows as "+30".
        binding.messageText.text = "+$amount"

        binding.rootLayout.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.iconImage.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.titleText.setOnClickListener {
            draw()
        }

        return dialog
    }

    override fun onDestroy() {
        (HandlerChain.getInstance() as ChainTrigger).onContextMenuShown(this)
        super.onDestroy()
    }

    fun draw() {
        // Runs in the fragment's lifecycleScope, so the request is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            var res: ResponseEntity<*>? = null
            try {
                res = ServiceFactory.createApi(WalletApi::class.java).drawRechargePackage()
            } catch (e: Exception) {
            }
            // A thrown exception leaves res null and ends the claim silently, without a toast.
            res ?: return@launch

            if (!res.isSuccess()) {
                ToastUtils2.showToastText(res.message)
                return@launch
            }

            // Only a body equal to Boolean true counts as collected; any other body shows the
            // server message and keeps the dialog open.
            if (res.body == true) {
                // Stores the claim time under "time" in the "getRechargeBack" store before closing
                // the dialog.
                SpKv.getInstance("getRechargeBack").putLong2(System.currentTimeMillis(), "time", false)
                dismissAllowingStateLoss()
                ToastUtils2.showToastText(FwApp.instance.getString(R.string.wallet_collected))
            } else {
                ToastUtils2.showToastText(res.message)
            }
        }
    }

    companion object {

        fun check(function: (Boolean, Any?) -> Unit) {
            // Failure paths before the main-thread block invoke the callback on a background
            // coroutine thread, not on the main thread.
            GlobalScope.launch {
                val res: ResponseEntity<Int>? = try {
                    ServiceFactory.createApi(WalletApi::class.java).getRechargeAmount()
                } catch (e: Exception) {
                    null
                }

                res ?: return@launch function.invoke(false, null)

                if (!res.isSuccess()) {
                    return@launch function.invoke(false, null)
                }

                // A positive amount, such as 5, leads to the dialog; 0 or less reports (false,
                // null).
                if (res.body!! > 0) {
                    // Showing the dialog has to happen on the main thread
                    MainScope().launch(Dispatchers.Main) {
                        try {
                            val activity = ActivityTracker.getInstance().currentActivity
                            // Skips showing when the top activity is not an AppCompatActivity, is
                            // no longer alive, has already saved its fragment state, or is the
                            // activity named UpdateVersionTransparentActivity.
                            if (activity !is AppCompatActivity || !LevelUpgradeHelper.isActivityAlive(activity) || activity.supportFragmentManager.isStateSaved || TextUtils.equals(activity.javaClass.simpleName, "UpdateVersionTransparentActivity")) {
                                function.invoke(false, null)
                            } else {
                                val dialog = RechargeBackDialogFragment().also {
                                    it.arguments = Bundle().also { bundle ->
                                        bundle.putLong("param_exp", res.body!!.toLong())
                                    }
                                }
                                // The caller receives the dialog before show runs; if show throws,
                                // the catch block then also reports (false, null).
                                function.invoke(true, dialog)
                                dialog.show(activity.supportFragmentManager, "RechargeBackDialogFragment")
                            }
                        } catch (e: Exception) {
                            // Any exception while looking up the activity or showing the dialog is
                            // reported as not shown.
                            function.invoke(false, null)
                        }
                    }
                } else {
                    function.invoke(false, null)
                }
            }
        }
    }
}
