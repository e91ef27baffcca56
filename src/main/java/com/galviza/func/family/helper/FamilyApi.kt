/*
 * Declares the family endpoints as Retrofit suspend calls, each returning its payload wrapped in
 * ResponseEntity. FamilyHelper builds this interface through ServiceFactory for the join request.
 * Reads use GET with query parameters, while joining posts a map as the request body.
 */
package com.galviza.func.family.helper

import app.data.model.FamilyInfo3
import app.data.model.FamilyInfoX
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.func.family.member.FamilyMemberInfo
import com.galviza.func.family.member.FamilyNoActivityModel
import com.galviza.func.family.reward.RewardRank
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface FamilyApi {
    @POST("user/family/join")
    suspend fun joinFamily(@Body map: Map<String, String?>): ResponseEntity<Int>

    /**
     * Kotlin would declare the map value as a wildcard type, which Retrofit rejects for a QueryMap
     * parameter; JvmSuppressWildcards keeps it a plain Object.
     */
    @GET("user/family/getRecommendListV2")
    suspend fun getRecommendList(@QueryMap map: Map<String, @JvmSuppressWildcards Any?>): ResponseEntity<MutableList<FamilyInfoX>?>

    /**
     * Retrofit leaves out a query parameter whose value is null, so passing null for familyId or
     * pageNum drops it from the URL.
     */
    @GET("user/family/notActiveList")
    suspend fun getNotActiveList(
        @Query("familyId") familyId: String?,
        @Query("pageNum") pageNum: Int?,
    ): ResponseEntity<FamilyNoActivityModel>

    @GET("user/family/experience/explain")
    suspend fun getExperienceExplain(): ResponseEntity<MutableList<RewardRank>>

    @GET("user/family/sendTaskInvitations")
    suspend fun sendTaskInvitations(
        @Query("familyId") familyId: String,
    ): ResponseEntity<Any?>

    @GET("user/family/rank")
    suspend fun getRank(
        @Query("type") type: String?,
        @Query("month") month: String?,
    ): ResponseEntity<MutableList<FamilyInfo3>?>

    @GET("user/family/membersByExp")
    suspend fun getMembersByExp(
        @Query("familyId") familyId: String?,
        @Query("pageNum") pageNum: Int?,
        @Query("month") month: String?,
    ): ResponseEntity<List<FamilyMemberInfo>>

    /**
     * Unlike membersByExp, which takes pageNum, this call takes lastId, and the Kotlin parameter
     * pageSize goes out under the query name count.
     */
    @GET("user/family/membersByIdentity")
    suspend fun getMembersByIdentity(
        @Query("familyId") familyId: String?,
        @Query("lastId") lastId: String?,
        @Query("count") pageSize: String?,
    ): ResponseEntity<List<FamilyMemberInfo>>
}
