/*
 * Retrofit GET endpoint that asks the server for a new user's deep link from attribution fields
 * and an optional fallback deeplink; Retrofit leaves out query parameters whose values are null.
 */
package com.galviza.audiolive.common.referrer

import com.galviza.audiolive.common.data.ResponseEntity
import retrofit2.http.GET
import retrofit2.http.Query

interface NewUserDeeplinkApi {
    @GET("message/adjust/getNewUserDeeplink")
    suspend fun fetchNewUserDeeplink(
        @Query("networkName") networkName: String?,
        @Query("campaignName") campaignName: String?,
        @Query("adgroupName") adgroupName: String?,
        @Query("creativeName") creativeName: String?,
        @Query("deeplink") deeplink: String?,
    ): ResponseEntity<DeeplinkReferrer>
}
