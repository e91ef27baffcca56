/*
 * Handles the outcome of the multi-accost send for its dialog, and the button's loading state is
 * cleared first in every case. On success it posts an ItemListEvent with the target userIds,
 * reports the accost, and dismisses the dialog. Any exception is caught.
 */
package com.galviza.message.fragment

import app.util2.RxBus
import com.galviza.audiolive.common.helper.ResultCallback
import com.galviza.audiolive.common.report.ReportBuilder
import event.ItemListEvent

class MatchResultCallback(
    val dialog: SendToMultiAccostDialogFragment,
    val userIds: List<String>,
) : ResultCallback {
    override fun onResult(success: Boolean, code: Int?) {
        try {
            dialog.binding.sendButton.setLoading(false)
            if (success) {
                RxBus.SingletonHolder.INSTANCE.post(ItemListEvent(userIds))
                ReportBuilder()
                    .eventName("matching_popup_click")
                    .actionParam("accost")
                    .send(true)

                dialog.dismissAllowingStateLoss()
            } else {
                // Only these two failure codes send the fail event. Other failures and a null code
                // just clear the loading state and leave the dialog open.
                if (code == 120022
                    || code == 120080
                ) {
                    ReportBuilder()
                        .eventName("matching_popup_click")
                        .actionParam("fail")
                        .send(true)
                }
            }
        } catch (e: Exception) {
        }
    }

}
