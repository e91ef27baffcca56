package com.galviza.func.lantaren.ui.mate

import app.api2.ServiceFactory
import app.api3.MaterApi
import java.util.HashMap

/**
 * Failures are printed and swallowed, so the caller never learns whether the hang-up succeeded.
 */
suspend fun hangUpMater(map: HashMap<String, String>) {
    try {
        ServiceFactory.createApi(MaterApi::class.java).hangUp(map)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
