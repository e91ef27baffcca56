/*
 * Declares the Retrofit endpoints for family features. GET calls read create info, conditions,
 * member lists, counts and the star rank by query, and POST calls change membership and family
 * state with a JSON or CreateParam body. Each is a suspend function, so it must be called from a
 * coroutine, and each reply comes wrapped in ResponseEntity.
 */
package family.api

import com.google.gson.JsonObject
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.func.family.data.FamilyUser
import family.model.CreateCondition
import family.model.CreateParam
import family.model.RankUser
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FamilyApi {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null familyId sends the
     * request without it.
     */
    @GET("user/family/getCreateInfo")
    suspend fun getCreateInfo(
        @Query("familyId") familyId: String?
    ): ResponseEntity<CreateParam>

    @POST("user/family/update")
    suspend fun update(@Body param: CreateParam): ResponseEntity<Any>

    @GET("user/family/getApplicationList")
    suspend fun getApplicationList(
        @Query("familyId") familyId: String?,
        @Query("lastId") lastId: String?
    ): ResponseEntity<List<FamilyUser>>

    /**
     * The JsonObject body is sent as the caller built it; this interface fixes none of its fields.
     */
    @POST("user/family/transfer")
    suspend fun transfer(@Body body: JsonObject): ResponseEntity<Any>

    @GET("user/family/getNewestNumber")
    suspend fun getNewestNumber(
        @Query("familyId") familyId: String?
    ): ResponseEntity<Long>

    @GET("user/family/getCreateCondition")
    suspend fun getCreateCondition(): ResponseEntity<CreateCondition>

    @GET("user/family/getDeputyFamilyHeadList")
    suspend fun getDeputyFamilyHeadList(@Query("familyId") familyId: String?): ResponseEntity<List<FamilyUser>>

    @POST("user/family/joinPass")
    suspend fun joinPass(@Body body: JsonObject): ResponseEntity<Any>

    @GET("user/family/getNewestApplicationId")
    suspend fun getNewestApplicationId(
        @Query("familyId") familyId: String?
    ): ResponseEntity<Long>

    @POST("user/family/join")
    suspend fun join(@Body body: JsonObject): ResponseEntity<Int?>

    @GET("user/family/starRank")
    suspend fun starRank(@Query("familyId") familyId: String?): ResponseEntity<MutableList<RankUser>>

    @POST("user/family/unJoin")
    suspend fun unJoin(@Body body: JsonObject): ResponseEntity<Any>

    @POST("user/family/dissolve")
    suspend fun dissolve(@Body body: JsonObject): ResponseEntity<Any>

    @POST("user/family/joinRefuse")
    suspend fun joinRefuse(@Body body: JsonObject): ResponseEntity<Any>

    @POST("user/family/create")
    suspend fun create(@Body param: CreateParam): ResponseEntity<Long>

}
