/*
 * Declares the Retrofit suspend endpoints behind the wallet: account balances, coin and diamond
 * product lists, payment channels, order creation and checking, failure reports and feedback,
 * recharge promotions, currency exchanges, aristocrat purchases and clock-in. Every method returns
 * the server's ResponseEntity wrapper around a typed payload, so success and payload must be read
 * from that wrapper. Paths are relative, so the base URL comes from the Retrofit instance that
 * builds this interface.
 */
package app.wallet

import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserAccount
import com.galviza.wallet.api.AristocracyListItem
import com.galviza.wallet.api.CoinListResponse
import com.galviza.wallet.api.DiamondList
import com.galviza.wallet.api.DiamondsExchangeRequest
import com.galviza.wallet.api.ExchangeRequest
import com.galviza.wallet.api.OrderCheck
import com.galviza.wallet.api.OrderCheckResponse
import com.galviza.wallet.api.OrderFailed
import com.galviza.wallet.api.OrderInit
import com.galviza.wallet.api.OrderInitResponse
import com.galviza.wallet.api.RedDiamondExchangeRequest
import com.galviza.wallet.api.WalletDetail
import com.galviza.wallet.data.CommitData
import com.galviza.wallet.data.FirstRechargeResponse
import com.galviza.wallet.data.LowRechargeInfo
import com.galviza.wallet.data.PayChannel
import com.galviza.wallet.data.PayChannelResponse
import com.galviza.wallet.data.QuestionnaireData
import com.galviza.wallet.data.RechargeChannelData
import com.galviza.wallet.data.RechargeLotteryInfo
import com.galviza.wallet.data.RechargeLotteryResult
import com.galviza.wallet.data.ThirdGameCoinData
import com.galviza.wallet.fragment.coinseller.Record

import app.wallet.billing.CoinChangeEvent
import app.wallet.billing.DeepLinkData
import app.wallet.billing.GoogleIllustrate
import app.wallet.billing.RechargeBackRes

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WalletApi {

    /**
     * No user parameter is sent, so the server alone decides which account is returned.
     */
    @GET("user/userAccount/getAccountInfo")
    suspend fun getAccountInfo(): ResponseEntity<UserAccount>

    /**
     * Version 6 of the channel list. A null country is dropped from the query string, and source
     * is an Int here but a String in getPayChannelListV4.
     */
    @GET("order/payChannel/list/v6")
    suspend fun getPayChannelList(
        @Query("country") country: String?,
        @Query("source") source: Int
    ): ResponseEntity<PayChannelResponse>

    /**
     * 获取金币列表
     */
    @GET("order/product/coin/list")
    suspend fun getCoinList(): ResponseEntity<List<CoinListResponse>>

    /**
     * 获取极速金币列表
     */
    @GET("order/product/coin/fast/list")
    suspend fun getFastCoinList(): ResponseEntity<List<CoinListResponse>>

    /**
     * 获取极速金币列表
     */
    @GET("order/product/mater/coin/fast/list")
    suspend fun getMaterCoinFastList(): ResponseEntity<List<CoinListResponse>>

    /**
     * 获取极速金币列表
     */
    @GET("order/product/mater/coin/fast/list/main")
    suspend fun getMaterCoinFastListMain(): ResponseEntity<List<CoinListResponse>>

    /**
     * 获取首次充值信息
     */
    @GET("order/rechargePackage/firstRecharge/info")
    suspend fun getFirstRechargeInfo(): ResponseEntity<FirstRechargeResponse>

    /**
     * 获取让利信息
     */
    @GET("order/rechargePackage/info")
    suspend fun getRechargePackageInfo(): ResponseEntity<RechargeBackRes>

    /**
     * Returns a bare List<PayChannel> rather than the PayChannelResponse of getPayChannelList;
     * source is required and sent as text.
     */
    @GET("order/payChannel/list/v4")
    suspend fun getPayChannelListV4(
        @Query("source") source: String
    ): ResponseEntity<List<PayChannel>>

    /**
     * Channels for a first recharge; when country is null, Retrofit omits it from the query.
     */
    @GET("order/payChannel/list/firstRecharge")
    suspend fun getFirstRechargeChannels(
        @Query("country") country: String?
    ): ResponseEntity<List<RechargeChannelData>>

    /**
     * 领取让利
     */
    @POST("order/rechargePackage/draw")
    suspend fun drawRechargePackage(): ResponseEntity<Boolean>

    /**
     * 充值奖励抽奖
     */
    @GET("content/surpriseTurntable/lottery")
    suspend fun drawLottery(): ResponseEntity<RechargeLotteryResult>

    /**
     * 获取充值抽奖信息
     */
    @GET("content/surpriseTurntable/info")
    suspend fun getSurpriseTurntableInfo(): ResponseEntity<RechargeLotteryInfo>

    /**
     * The payload is a plain String-to-String map, and nothing in this interface fixes its keys.
     */
    @GET("order/rechargePackage/status")
    suspend fun getRechargeStatus(): ResponseEntity<Map<String, String>>


    @GET("order/rechargePackage/lowRecharge/info")
    suspend fun getLowRechargeInfo(): ResponseEntity<LowRechargeInfo>

    /**
     * 获取新人礼包
     */
    @GET("order/product/newPackage")
    suspend fun getNewPackageCoin(): ResponseEntity<CoinListResponse?>

    /**
     * Wallet history query. Every parameter is nullable and Retrofit leaves null ones out, so a
     * call with all nulls sends no query string.
     */
    @GET("user/userAccount/getDetailInfo")
    suspend fun getAccountDetails(
        @Query("detailId") detailId: String?,
        @Query("searchType") searchType: Int?,
        @Query("timestamp") timestamp: Long?,
        @Query("eventCode") eventCode: Long?
    ): ResponseEntity<List<WalletDetail>>


    /**
     * 请求订单
     */
    @POST("order/init")
    suspend fun initOrder(@Body params: OrderInit): ResponseEntity<OrderInitResponse>

    /**
     * 请求订单v2
     */
    @POST("order/init/v2")
    suspend fun initOrderV2(@Body params: OrderInit): ResponseEntity<OrderInitResponse>

    /**
     * Returns aristocrat products; a purchase then goes through openAristocrat with an
     * AristocratOpen body naming orderProductId.
     */
    @GET("order/product/aristocrat/listV2")
    suspend fun getAristocratList(): ResponseEntity<List<AristocracyListItem>>

    /**
     * Posts the AristocratOpen as JSON, and the result comes back as a Boolean inside
     * ResponseEntity.
     */
    @POST("user/userAristocrat/open")
    suspend fun openAristocrat(@Body open: AristocratOpen): ResponseEntity<Boolean>

    /**
     * 查询订单
     */
    @POST("order/check")
    suspend fun checkOrder(@Body params: OrderCheck): ResponseEntity<OrderCheckResponse>

    /**
     * 上报订单
     */
    @POST("order/orderFail/v3")
    suspend fun submitOrderFailure(@Body orderFailed: OrderFailed): ResponseEntity<OrderCheckResponse>

    /**
     * 获取国家列表
     */
    @GET("order/country/list")
    suspend fun getCountryList(): ResponseEntity<List<String>>

    /**
     * Answers are posted as CommitData, and the payload is returned as an unparsed String.
     */
    @POST("order/orderFail/feedback/commit")
    suspend fun commitFeedback(@Body commit: CommitData): ResponseEntity<String>

    /**
     * Pairs with commitFeedback: this call loads the questionnaire content, and that one posts the
     * answers.
     */
    @GET("order/orderFail/feedback/content")
    suspend fun getFeedbackQuestionnaire(): ResponseEntity<QuestionnaireData>

    /**
     * productId is a non-null query parameter, so it is always sent.
     */
    @GET("order/google/illustrate")
    suspend fun getGoogleIllustrate(@Query("productId") productId: String): ResponseEntity<GoogleIllustrate>

    /**
     * Records are parsed into the Record type from the coinseller package.
     */
    @GET("user/coinUser/list/v2")
    suspend fun getCoinUserList(): ResponseEntity<List<Record>>

    /**
     * The payload is typed Any, so Gson yields generic maps or primitives and callers cannot rely
     * on a fixed shape.
     */
    @POST("user/userAccount/thirdGameRechargeCoinCallback")
    suspend fun thirdGameRechargeCallback(@Body data: ThirdGameCoinData): ResponseEntity<Any>

    /**
     * The payload is a bare Int, and no unit is given here.
     */
    @GET("order/rechargePackage/getAmount")
    suspend fun getRechargeAmount(): ResponseEntity<Int>

    /**
     * gamePoint, redDiamond and diamond lists share the DiamondList payload and differ only by
     * path.
     */
    @GET("order/purchase/gamePoint/list")
    suspend fun getGamePointList(): ResponseEntity<DiamondList>

    @GET("order/purchase/redDiamond/list")
    suspend fun getRedDiamondList(): ResponseEntity<DiamondList>

    @GET("order/purchase/diamond/list")
    suspend fun getDiamondList(): ResponseEntity<DiamondList>

    /**
     * The three exchange calls form a chain: diamonds to coins, coins to game coins, and game
     * coins to red diamonds. Each takes its own request type and returns a Boolean.
     */
    @POST("user/userAccount/diamExchangeCoins")
    suspend fun exchangeDiamondsForCoins(@Body params: DiamondsExchangeRequest): ResponseEntity<Boolean>

    @POST("user/userAccount/coinsExchangeGameCoins")
    suspend fun exchangeCoinsForGameCoins(@Body params: ExchangeRequest): ResponseEntity<Boolean>

    @POST("user/userAccount/gameCoinsExchangeRed")
    suspend fun exchangeGameCoinsForRed(@Body params: RedDiamondExchangeRequest): ResponseEntity<Boolean>

    /**
     * The body is a raw String map, so key names are not checked at compile time; the response
     * reuses OrderCheckResponse.
     */
    @POST("user/userAristocrat/sendAristocrat")
    suspend fun sendAristocratGift(@Body params: Map<String, String>): ResponseEntity<OrderCheckResponse>

    /**
     * Like sendAristocratGift, this takes an untyped String map, and its Any payload is left
     * unparsed.
     */
    @POST("user/strategy/sendToCoinUser")
    suspend fun sendToCoinUser(@Body params: Map<String, String>): ResponseEntity<Any>

    /**
     * Differs from commitFeedback: this path takes a free-form map and returns Any.
     */
    @POST("order/orderFail/feedback")
    suspend fun submitOrderFeedback(@Body params: Map<String, String>): ResponseEntity<Any>

    /**
     * When userId is null it is omitted, and the payload type is nullable too, so callers must
     * handle a null result.
     */
    @GET("user/userVipLevel/getInfoV2")
    suspend fun getVipLevelInfo(@Query("userId") userId: String?): ResponseEntity<DeepLinkData?>

    /**
     * Posts the ClockIn body as JSON; under Gson defaults its null fields are left out.
     */
    @POST("user/snackUser/clockIn")
    suspend fun clockIn(@Body params: ClockIn): ResponseEntity<Boolean>

    /**
     * The payload is nullable, so an absent event arrives as null.
     */
    @GET("user/userAccount/getCoinChangeEvent")
    suspend fun getCoinChangeEvent(): ResponseEntity<CoinChangeEvent?>
}
