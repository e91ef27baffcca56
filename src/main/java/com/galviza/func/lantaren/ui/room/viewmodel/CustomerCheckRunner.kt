/*
 * Asks the customer-check API whether the customer is complete, caches the response body on the
 * view model and reports the outcome as a Boolean to the optional callback.
 */
package com.galviza.func.lantaren.ui.room.viewmodel

import app.api2.AppApiService
import app.api2.ServiceFactory

/**
 * Runs the customer check: checks API, sets isPhoneUserCompete, reports via callback.
 */
internal suspend fun LantaRenViewModel.runCustomerCheck(callback: ((Boolean) -> Unit)?) {
    try {
        val api = ServiceFactory.createApi(AppApiService::class.java)
        val result = api.checkCustomer()
        if (result.isSuccess()) {
            val complete = result.body
            // A null body is still cached but reported as false, and the return keeps the failure
            // report below from also firing.
            customerCheckResult = complete
            callback?.invoke(complete == true)
            return
        }
        callback?.invoke(false)
    } catch (e: Exception) {
        e.printStackTrace()
        callback?.invoke(false)
    }
}
