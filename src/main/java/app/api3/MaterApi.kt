/*
 * Retrofit suspend endpoints under user/mater, each wrapped in ResponseEntity. Two are POSTs that
 * send a string map as the request body. The GETs return game info, one user, and typed or random
 * lists.
 */
package app.api3

import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.func.lantaren.data.RecommendMater
import app.music.model.DialRes
import app.music.model.MaterListRes
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MaterApi {
    @POST("user/mater/hangUp/v2")
    suspend fun hangUp(@Body map : Map<String, String>?): ResponseEntity<String>

    @GET("user/mater/game/info")
    suspend fun getGameInfo(): ResponseEntity<String>

    @GET("user/mater/userInfo")
    suspend fun getUserInfo(@Query("userId") userId: String?): ResponseEntity<RecommendMater>

    @GET("user/mater/list/v2")
    suspend fun getMaterList(@Query("materType") materType: String): ResponseEntity<MaterListRes>

    /**
     * Both materType and gender are required here, and gender is sent as its number.
     */
    @GET("user/mater/list/random")
    suspend fun getRandomMaterList(@Query("materType") materType: String, @Query("gender") gender: Int): ResponseEntity<List<RecommendMater>>

    @POST("user/mater/dial")
    suspend fun dial(@Body map : Map<String, String>?): ResponseEntity<DialRes>
}
