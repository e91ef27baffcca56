/*
 * Acts as a (Boolean) -> Unit callback that, on a false result with a non-null context, builds and
 * shows a CommonDialog about a currency shortfall. The message is chosen by type. The positive
 * button goes through CoinNotEnoughClickListener to the wallet with the same refer, type and
 * label, and the negative uses MateDialogChoiceListener(2). A coin_not_enough_show event is
 * reported just before showing.
 */
package com.galviza.audiolive.common.utils

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.soldaren.melnorix.R
import com.melnorix.user.ui.mate.MateDialogChoiceListener
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.framework.base.FwApp

class CoinNotEnoughDialogCallback(
    private val context: Context?,
    private val type: Int,
    private val refer: String,
    private val label: String,
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (false == isSuccess && null != context) {
            // Type 0 and any unlisted type, including 1, use coin_quick_pop_1; 2 uses
            // coin_quick_pop_4; 3 uses not_enough_gems. The message comes from the app context,
            // while button texts come from the dialog context.
            val dialogMessage = when (type) {
                0 -> {
                    FwApp.appContext.resources.getString(R.string.coin_quick_pop_1)
                }

                2 -> {
                    FwApp.appContext.resources.getString(R.string.coin_quick_pop_4)
                }

                3 -> {
                    FwApp.appContext.resources.getString(R.string.not_enough_gems)
                }

                else -> {
                    FwApp.appContext.resources.getString(R.string.coin_quick_pop_1)
                }
            } ?: ""
            val alertParams = CommonDialog.AlertParams().apply {
                cancelable = true
                backgroundRes = 0 //透明背景
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                titleGravity = Gravity.CENTER
                // Must precede the getText calls below: inside apply, context means this
                // AlertParams property, so without this assignment those calls would read whatever
                // it held before.
                context = this@CoinNotEnoughDialogCallback.context // dialog使用的上下文
                messageText = dialogMessage

                // The positive label is coin_quick_pop_2 only for type 0 and coin_quick_pop_5 for
                // every other type.
                val textRes = if (type == 0) {
                    R.string.coin_quick_pop_2
                } else {
                    R.string.coin_quick_pop_5
                }
                CoinNotEnoughClickListener(refer, type, label).let {
                    positiveText = context?.getText(textRes)
                    positiveListener = it
                }

                MateDialogChoiceListener(2).let {
                    negativeText = context?.getText(R.string.cancel)
                    negativeListener = it
                }
            }

            val dialog = createDialog(context, alertParams)

            try {
                ReportBuilder()
                    .eventName("coin_not_enough_show")
                    .label(refer)
                    .send()

                dialog?.show()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Returns null for a null context. Both cancel and outside-touch cancel follow
     * params.cancelable, and a show listener is attached only when one is set.
     */
    private fun createDialog(context: Context?, params: CommonDialog.AlertParams): CommonDialog? {
        if (null == context) {
            return null
        }
        val dialog = CommonDialog(context, params.largeStyle)
        dialog.setBuilder(params)
        dialog.setCancelable(params.cancelable)
        dialog.setCanceledOnTouchOutside(params.cancelable)
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(params.dismissListener)
        if (params.showListener != null) {
            dialog.setOnShowListener(params.showListener)
        }
        return dialog
    }
}
