/*
 * Retrofit service for the gift feature, with every function a suspend call returning
 * ResponseEntity. It covers the wallet balance, gift lists, resources and their priority, free
 * gift counts, received-gift history, gift ranking and take-top targets, online CP lists, lucky
 * buff controls and sending a gift. GET endpoints carry their arguments as query parameters, and
 * Retrofit leaves out any that are null. POST endpoints send a body, whether a map, an array of
 * gift ids or a SendGift object, converted by the converter the Retrofit instance is built with.
 */
package app.gift.api

import app.data.model.FreeGiftCount
import com.galviza.audiolive.common.data.GiftBubbleResultData
import com.galviza.audiolive.common.data.IntimacyListRp
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserAccount
import com.galviza.gift.api.GiftTabList
import com.galviza.gift.api.ResLoad
import com.galviza.gift.api.ResLoadMain
import com.galviza.gift.api.SendGift
import com.galviza.gift.data.GiftAndEquipment
import com.galviza.gift.data.HeadlineGiftRankData
import com.galviza.gift.data.LuckyComboBonusRuleData
import com.galviza.gift.data.SendGiftResult
import com.galviza.gift.fragment.GiftRecord
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths here have no leading slash, so Retrofit resolves them relative to the path of the base URL
 * given to the Retrofit instance that creates this interface.
 */
interface GiftApi {

    /**
     * 获取用户账户信息（钱包）
     */
    @GET("user/userAccount/getAccountInfo")
    suspend fun getUserAccount(): ResponseEntity<UserAccount>

    /**
     * 获取礼物ranking
     * @param giftId 礼物Id
     * @param type 榜单类型
     */
    @GET("order/giftTop/ranking")
    suspend fun getGiftRanking(
        @Query("type") type: Int,
        @Query("giftId") giftId: String?
    ): ResponseEntity<HeadlineGiftRankData>

    /**
     * Takes no parameters; the bubble data may come back null inside the wrapper, so callers must
     * handle an empty payload.
     */
    @GET("order/purchase/gift/bubble")
    suspend fun getGiftBubble():ResponseEntity<GiftBubbleResultData?>

    /**
     * 放弃幸运buff
     */
    @POST("user/sendGift/lucky/buff/give/up")
    suspend fun giveUpLuckyBuff(@Body requestBody: Map<String, String?>): ResponseEntity<Boolean>

    /**
     * 获取收到的礼物记录
     */
    @GET("user/userAssets/getReceiveGiftInfo")
    suspend fun getReceivedGiftInfo(
        @Query("count") count: Int?,
        @Query("lastId") lastId: Long?
    ): ResponseEntity<MutableList<GiftRecord>>

    /**
     * 获取资源优先级列表
     */
    @GET("order/purchase/resourcesPriority")
    suspend fun getResourcesPriority(): ResponseEntity<ResLoadMain?>

    /**
     * 获取所有未激活的礼物和装备列表
     */
    @GET("user/userEquipment/getAllInactiveGiftAndEquipmentList")
    suspend fun getInactiveGiftsAndEquipment(): ResponseEntity<MutableList<GiftAndEquipment>?>

    /**
     * 获取资源列表
     */
    @GET("order/purchase/resources")
    suspend fun getResources(): ResponseEntity<ResLoad?>

    /**
     * 获取免费礼物数量
     */
    @POST("order/freeGift/user/quantity")
    suspend fun getFreeGiftQuantity(@Body giftIds: Array<String>): ResponseEntity<List<FreeGiftCount>?>

    /**
     * 获取礼物列表
     * @param roomId 房间id
     * @param giftType 礼物类型
     */
    @GET("order/purchase/gift/list")
    suspend fun getGiftList(
        @Query("roomId") roomId: String?,
        @Query("giftType") giftType: Int?
    ): ResponseEntity<List<GiftTabList>>

    /**
     * 获取房间在线CP列表
     */
    @GET("content/intimacy/getRoomOnlineCpList")
    suspend fun getRoomOnlineCpList(
        @Query("businessSource") businessSource: String?,
        @Query("personId") personId: String?,
        @Query("familyId") familyId: String?,
        @Query("roomSystemId") roomSystemId: String?,
    ): ResponseEntity<IntimacyListRp?>

    /**
     * 获取登顶所需礼物数量
     */
    @GET("order/giftTop/takeTopNeedGiftNum")
    suspend fun getTakeTopNeedGiftNum(@Query("giftId") giftId: Long?): ResponseEntity<Long>

    /**
     * 幸运buff结束
     */
    @POST("user/sendGift/lucky/buff/end")
    suspend fun endLuckyBuff(@Body requestBody: Map<String, String?>): ResponseEntity<Boolean>

    /**
     * 送礼物
     */
    @POST("user/sendGift/send/v2")
    suspend fun sendGift(@Body reqBody: SendGift): ResponseEntity<SendGiftResult>

    /**
     * Fetches the lucky combo bonus rules with no arguments; as with the bubble call, the payload
     * is declared nullable.
     */
    @GET("user/popup/lucky/combo/bonus/rule")
    suspend fun getLuckyComboBonusRule(): ResponseEntity<LuckyComboBonusRuleData?>
}
