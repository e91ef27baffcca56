/*
 * Retrofit endpoints that post a JSON string map, either to send a security code or to verify one.
 * Both suspend and return a nullable Boolean ResponseEntity.
 */
package com.galviza.audiolive.captcha

import com.galviza.audiolive.common.data.ResponseEntity
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface SecurityVerificationApi {

    @Headers("Content-Type: application/json")
    @POST("message/safety/verifyCode")
    suspend fun verifyCode(@Body map: Map<String, String>
    ): ResponseEntity<Boolean>?

    @Headers("Content-Type: application/json")
    @POST("message/safety/sendCode")
    suspend fun sendCode(@Body map: Map<String, String>
    ): ResponseEntity<Boolean>?

}
