/*
 * Declares the Retrofit suspend endpoints for match recommendations and pending friend
 * applications. Each call returns the server's ResponseEntity wrapper, so callers must unwrap the
 * payload themselves.
 */
package app.dorlavan

import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.PaidChatAuthorInfo
import com.galviza.audiolive.common.data.ResponseEntity

import retrofit2.http.GET
import retrofit2.http.Query

interface MatchRecommendApi {

    @GET("content/matchRecommend/listByStrategy")
    suspend fun fetchListByStrategy(
        @Query("type") strategyType: String?,
        @Query("gender") gender: Int,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): ResponseEntity<List<PaidChatAuthorInfo>>

    @GET("content/matchRecommend/accost/List")
    suspend fun fetchAccostList(
        @Query("gender") gender: Int
    ): ResponseEntity<List<PaidChatAuthorInfo>>

    @GET("user/snackUser/friend/application")
    suspend fun fetchFriendApplications(): ResponseEntity<List<BlockedUserInfo>>
}
