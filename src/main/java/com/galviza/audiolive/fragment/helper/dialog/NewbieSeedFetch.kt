package com.galviza.audiolive.fragment.helper.dialog

import app.api2.ServiceFactory
import app.api3.NewbieSeedApi
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.func.lantaren.data.NewbieSeedModel

/**
 * Callers handle success, error codes and thrown exceptions.
 */
internal suspend fun fetchNewbieSeed(): ResponseEntity<NewbieSeedModel> {
    // a success carries the seed model; other codes are read by the caller
    @Suppress("UNCHECKED_CAST")
    return ServiceFactory.createApi(NewbieSeedApi::class.java).getSeedInfo() as ResponseEntity<NewbieSeedModel>
}
