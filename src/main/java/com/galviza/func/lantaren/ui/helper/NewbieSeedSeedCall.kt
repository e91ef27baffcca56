/*
 * Fetches newbie seed info through a NewbieSeedApi built by ServiceFactory and returns it typed as
 * ResponseEntity of NewbieSeedModel.
 */
package com.galviza.func.lantaren.ui.helper

import app.api2.ServiceFactory
import app.api3.NewbieSeedApi
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.func.lantaren.data.NewbieSeedModel

internal class NewbieSeedSeedCall {

    /**
     * request
     */
    suspend operator fun invoke(): ResponseEntity<NewbieSeedModel> {
        // Generics are erased, so this cast checks only for ResponseEntity. A body of another type
        // fails later, when it is read as NewbieSeedModel.
        @Suppress("UNCHECKED_CAST")
        return ServiceFactory.createApi(NewbieSeedApi::class.java).getSeedInfo() as ResponseEntity<NewbieSeedModel>
    }
}
