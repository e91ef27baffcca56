/*
 * Asks the server to send the family-task reminder and reports the result with toasts. It shows a
 * completion message on success, the server's message for one specific error code, or the
 * exception's message. Any other failure code shows nothing.
 */
package com.galviza.func.family.member

import app.api2.ServiceFactory
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import com.galviza.func.family.helper.FamilyApi
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun runSendTaskInvitations(familyId: String) {
    try {
        val familyApi = ServiceFactory.createApi(FamilyApi::class.java)
        val entity = familyApi.sendTaskInvitations(familyId)
        if (entity.isSuccess) {
            ToastUtils2.showToastText(FwApp.instance.resources.getString(R.string.completed) ?: "")
        } else if (entity.code == 121076) {
            ToastUtils2.showToastText(entity.message)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
        e.message?.let { ToastUtils2.showToastText(it) }
    }
}
