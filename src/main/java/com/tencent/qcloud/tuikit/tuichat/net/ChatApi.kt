/*
 * Declares the chat module's Retrofit endpoints as suspend functions, so callers must invoke them
 * from a coroutine. Each call returns a ResponseEntity that wraps a typed payload. Reads use GET
 * with query parameters. Writes such as adding corpus entries, placing orders or confirming
 * invitations POST a request body, usually a plain string map. Corpus entries are added, deleted
 * and listed here, and both list calls decode into the same CorpusListAllModel.
 */
package com.tencent.qcloud.tuikit.tuichat.net

import com.tencent.qcloud.tuikit.tuichat.model.ChatDepthMMRound
import com.tencent.qcloud.tuikit.tuichat.model.CorpusListAllModel
import com.tencent.qcloud.tuikit.tuichat.model.FollowReleationModel
import com.tencent.qcloud.tuikit.tuichat.model.MessageTaskConfigModel
import com.tencent.qcloud.tuikit.tuichat.model.MsgSysModel
import com.tencent.qcloud.tuikit.tuichat.model.SendGiftTipsStatus
import com.tencent.qcloud.tuikit.tuichat.net.request.FamilyRoleRq
import com.tencent.qcloud.tuikit.tuichat.net.response.FamilyMemberRp
import com.galviza.audiolive.common.data.IMMiniDataCard
import com.galviza.audiolive.common.data.ResponseEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ChatApi {
    /**
     * This call and getMsgIncomeDetail both take the sender's user id. Both return only a text
     * message inside MsgSysModel.
     */
    @GET("content/match/getMissCoinMsg")
    suspend fun getMissCoinMsg(@Query("sendMsgUserId") sendMsgUserId: String): ResponseEntity<MsgSysModel>

    @GET("content/match/getMsgIncomeDetail")
    suspend fun getMsgIncomeDetail(@Query("sendMsgUserId") sendMsgUserId: String): ResponseEntity<MsgSysModel>

    /**
     * Decodes the result as a map from string keys to integers rather than a dedicated model, so
     * callers look values up by key.
     */
    @POST("user/family/queryRole")
    suspend fun queryRole(@Body familyRoleRq: FamilyRoleRq): ResponseEntity<Map<String, Int>>

    @GET("user/family/allMembers")
    suspend fun allMembers(@Query("familyId") familyId: String?): ResponseEntity<List<FamilyMemberRp>>

    /**
     * 是否是好友 userId 被查询的用户id
     */
    @GET("user/snackUser/relation/friend")
    suspend fun reqIsFriends(@Query("userId") userId: String): ResponseEntity<Boolean>

    @GET("message/chatDepth/getRelationMMRound")
    suspend fun getChatDepthMMRound(
        @Query("toUserId") toUserId: String?
    ): ResponseEntity<ChatDepthMMRound>

    @GET("content/match/getMiniDynamicInfo")
    suspend fun getMiniCardInfo(
        @Query("personId") personId: String
    ): ResponseEntity<IMMiniDataCard>

    @POST("user/corpus/add")
    suspend fun corpusAdd(@Body request: Map<String, String>): ResponseEntity<Boolean>

    @GET("user/corpus/del")
    suspend fun corpusDel(@Query("id") id: String): ResponseEntity<Boolean>

    @GET("user/corpus/listAll")
    suspend fun corpusListAll(): ResponseEntity<CorpusListAllModel>

    @GET("user/corpus/listAuditPass")
    suspend fun corpusListAuditPass(): ResponseEntity<CorpusListAllModel>

    @GET("user/snackUser/relation/followStatusToCanChat")
    suspend fun followStatusToCanChat(
        @Query("userId") userId: String
    ): ResponseEntity<FollowReleationModel>

    /**
     * The payload is declared as Any, so only the ResponseEntity wrapper has a usable type.
     */
    @POST("order/conversion/payment/makeOrder")
    suspend fun makeOrder(@Body request: Map<String, String>): ResponseEntity<Any>

    @POST("user/intimacy/invitation/confirm")
    suspend fun invitationConfirm(@Body request: Map<String, String>): ResponseEntity<Any>

    @GET("message/chatDepth/task/progress")
    suspend fun getMessageTaskConfig(
        @Query("toUserId") toUserId: String?
    ): ResponseEntity<MessageTaskConfigModel>

    /**
     * The returned SendGiftTipsStatus turns the numeric status into a boolean through isShowTips.
     */
    @GET("user/sendGift/tipsStatus")
    suspend fun getIMGiftTipStatus(): ResponseEntity<SendGiftTipsStatus>
}
