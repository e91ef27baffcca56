package com.galviza.func.lantaren.ui.mate

import app.api2.ServiceFactory
import app.api3.MaterApi
import java.util.HashMap
import kotlin.coroutines.cancellation.CancellationException

/**
 * Failures other than cancellation are printed and swallowed, so the caller never learns whether the hang-up succeeded.
 */
suspend fun hangUpMater(map: HashMap<String, String>) {
    try {
        ServiceFactory.createApi(MaterApi::class.java).hangUp(map)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
