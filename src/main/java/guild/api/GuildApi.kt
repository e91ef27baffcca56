/*
 * Declares Retrofit suspend endpoints for guild applications, invitations, joining, anchor lookups
 * and applicant lists. POST calls send a string map as the request body, while GET calls pass
 * values as query parameters. Each response is wrapped in ResponseEntity. Retrofit leaves out any
 * query parameter whose value is null.
 */
package guild.api

import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.func.gonghui.data.AnchorInfo
import com.galviza.func.gonghui.data.ApplyUserInfo
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface GuildApi {

    /**
     * 申请加入公会
     */
    @POST("user/guild/applySubmit")
    suspend fun submitApply(@Body params: Map<String, String>): ResponseEntity<Any>

    /**
     * 邀请加入公会
     */
    @POST("user/guild/invitationJoin")
    suspend fun invitationJoin(@Body params: Map<String, String>): ResponseEntity<Any>

    /**
     * 查询主播列表
     */
    @GET("user/guild/anchorInfos")
    suspend fun listAnchorInfos(
        @Query("searchType") searchType: String?,
        @Query("id") id: String?
    ): ResponseEntity<List<AnchorInfo>>

    /**
     * 获取申请人员列表
     */
    @GET("user/guild/applyMembers")
    suspend fun listApplyMembers(@Query("id") id: Long?): ResponseEntity<List<ApplyUserInfo>>

    /**
     * 获取主播信息
     */
    @GET("user/guild/getAnchorInfo")
    suspend fun getAnchorInfo(
        @Query("userViewId") userViewId: String?,
        @Query("guildId") guildId: String?
    ): ResponseEntity<UserInfo?>

    /**
     * 加入公会
     */
    @POST("user/guild/toJoin")
    suspend fun joinGuild(@Body params: Map<String, String>): ResponseEntity<Boolean>

    /**
     * Posts the given map to user/guild/outMember, and the response payload type is left as Any.
     */
    @POST("user/guild/outMember")
    suspend fun outMember(@Body params: Map<String, String>): ResponseEntity<Any>

}
