/*
 * Posts an optional JSON object to a caller-supplied URL and decodes a ResponseEntity with String
 * data.
 */
package app.api2

import com.google.gson.JsonObject
import com.galviza.audiolive.common.data.ResponseEntity
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface UrlPostApi {

    @POST
    suspend fun postToUrl(@Url url: String, @Body body: JsonObject?): ResponseEntity<String>
}
