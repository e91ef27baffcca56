/*
 * Retrofit suspend GET endpoints that fetch seed info and gift info, each with a nullable payload
 * wrapped in ResponseEntity.
 */
package app.api3

import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.func.lantaren.data.NewbieSeedModel
import com.galviza.func.lantaren.data.NewbieSeedResult

import retrofit2.http.GET

interface NewbieSeedApi {


    @GET("user/seed/info")
    suspend fun getSeedInfo(): ResponseEntity<NewbieSeedModel?>

    @GET("user/seed/gift/info")
    suspend fun getGiftInfo(): ResponseEntity<NewbieSeedResult?>

}
