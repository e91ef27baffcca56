/*
 * Declares the Retrofit endpoints the app calls on its backend, covering users, rooms, messages,
 * gift walls, game-center tasks, families, voice calls, uploads and config switches. Retrofit
 * generates the implementation, and each relative path resolves against the base URL of the
 * Retrofit instance that creates it. Most methods are suspend functions that return the decoded
 * ResponseEntity wrapper and throw on an HTTP error status or a network failure. The Observable
 * ones do nothing until subscribed and then deliver the same wrapper through RxJava. A null @Query
 * argument drops that key from the URL, so nullable parameters are optional on the wire.
 */
package app.api2

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.galviza.audiolive.common.data.AccostInfo
import com.galviza.audiolive.common.data.AccostParamData
import com.galviza.audiolive.common.data.AppSwitchParam
import com.galviza.audiolive.common.data.AppSwitchVO
import com.galviza.audiolive.common.data.BeginnerTaskData
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.ConversationMessageInfoData
import com.galviza.audiolive.common.data.DeviceFingerData
import com.galviza.audiolive.common.data.EmojiInfoList
import com.galviza.audiolive.common.data.HomePageInfo
import com.galviza.audiolive.common.data.IMDiamondRuleInfo
import com.galviza.audiolive.common.data.IMReplyDeep
import com.galviza.audiolive.common.data.MainNavConfig
import com.galviza.audiolive.common.data.MemberParentBean
import com.galviza.audiolive.common.data.MessageActivityCenterData
import com.galviza.audiolive.common.data.MiniCardUserBean
import com.galviza.audiolive.common.data.NewUserRewardInfo
import com.galviza.audiolive.common.data.ReferrerGroupInfo
import com.galviza.audiolive.common.data.RequestMessageInfoParams
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.RoomRecommendV3
import com.galviza.audiolive.common.data.SailThanksModel
import com.galviza.audiolive.common.data.ScreenMsgListData
import com.galviza.audiolive.common.data.SearchUserParentBean
import com.galviza.audiolive.common.data.StartList
import com.galviza.audiolive.common.data.ThirdGameModel
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.custommsg.RoomInteractEmoji
import com.galviza.audiolive.common.data.custommsg.UpgradePopupResponse
import com.galviza.audiolive.common.data.custommsg.UserSimpleInfoVO
import com.galviza.audiolive.common.data.game.GameCenterTaskModel
import com.galviza.audiolive.common.data.game.GameCenterTaskShow
import com.galviza.audiolive.common.data.game.GameMoneyBoxInfo
import com.galviza.audiolive.common.data.gift.GiftGalleryDetail
import com.galviza.audiolive.common.data.gift.GiftWallHomeData
import com.galviza.audiolive.common.data.gift.UserGiftDetailModel
import com.galviza.audiolive.common.data.gift.UserGiftWallRankingDetail
import com.galviza.audiolive.common.data.match.CreateCallRes
import com.galviza.audiolive.common.data.match.VoiceCallPrice
import com.galviza.audiolive.common.network.Rp.GameLevelInfoRp
import com.galviza.audiolive.common.network.Rp.GameLevelRewardRp
import com.galviza.audiolive.common.network.Rp.GameRewardCollectedRp
import com.galviza.audiolive.common.tencent.UserSig
import com.galviza.audiolive.common.widget.bean.BannerBean
import app.data.model.FamilyInfo
import app.data.model.FreeGiftCount
import app.data.model.ModifyGiftStatus
import app.data.model.RoomRecommend
import app.data.model.TaskGift
import app.data.model.TrackingEvent
import okhttp3.RequestBody
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import app.data.model.SurpriseTurntableStatus

/**
 * Holds no state of its own: each method maps to one HTTP request, and calls share nothing beyond
 * what the Retrofit client and its interceptors keep.
 */
interface AppApiService {

    /**
     * id is non-null, so the id key is always in the URL, and the payload is typed as a plain
     * String rather than a model.
     */
    @GET("content/index/list/link")
    suspend fun getLinkList(@Query("id") id: String): ResponseEntity<String>

    /**
     * Either argument may be null, and with both null the request goes to the bare path with no
     * query string.
     */
    @GET("user/snackUser/getUserInfoById")
    suspend fun getUserInfoById(
        @Query("visitUserId") visitUserId: String?,
        @Query("reffer") reffer: String?
    ): ResponseEntity<UserInfo>

    /**
     * Returns ArrayList rather than List, so callers get a mutable list they can sort or append to
     * without copying.
     */
    @GET("message/diamondIncome/replyDepth")
    suspend fun getReplyDepth(): ResponseEntity<ArrayList<IMReplyDeep>>

    /**
     * Same ArrayList result shape as getReplyDepth, but decoded into IMDiamondRuleInfo entries.
     */
    @GET("message/diamondIncome/replySpeed")
    suspend fun getReplySpeed(): ResponseEntity<ArrayList<IMDiamondRuleInfo>>

    /**
     * This returns Observable instead of suspending, so callers subscribe rather than call from a
     * coroutine. The registered converter serializes the AppSwitchParam body.
     */
    @POST("user/appSwitch/configInfo")
    fun getAppSwitchConfig(@Body param: AppSwitchParam): Observable<ResponseEntity<List<AppSwitchVO>>>

    //获取最后一个活动数据
    @GET("content/activityCenter/getLastActivity")
    suspend fun getLastActivity(): ResponseEntity<MessageActivityCenterData>

    /**
     * Parameterless GET whose RoomRecommend result is a different type from the RoomRecommendV3
     * returned by getRecommendPopupInfo.
     */
    @GET("content/index/getRecommendRoom")
    suspend fun getRecommendRoomList(): ResponseEntity<RoomRecommend>

    /**
     * The user's IM signature; type "1" asks for the TRTC one. Subscribed (LoginManager2), so it returns Observable.
     */
    @GET("user/im/getUserSig")
    fun getUserSig(@Query("type") type: String?): Observable<ResponseEntity<UserSig>>

    /** Tells the server the user's IM/TRTC login is up (LoginManager2.loginTrtc). */
    @POST("user/im/syncLoginState")
    fun syncLoginState(): Observable<ResponseEntity<Any?>>

    /**
     * A POST with no parameters and no body, and the nullable Boolean means callers must treat
     * missing data separately from false.
     */
    @POST("user/region/userCommitModifyArea")
    suspend fun commitModifyArea(): ResponseEntity<Boolean?>

    /**
     * 游戏中心任务列表接口
     */
    @GET("content/gameCenterTask/taskList")
    suspend fun getGameCenterTaskList(): ResponseEntity<GameCenterTaskModel>

    /**
     * 游戏中心任务领取接口
     */
    @GET("content/gameCenterTask/collect")
    suspend fun collectGameCenterTask(
        @Query("taskId") taskId: Long,
        @Query("yiDunToken") yiDunToken: String?
    ): ResponseEntity<Boolean>
    /**
     * yiDunToken is nullable and, as in collectGameCenterTask, is left out of the URL when null.
     */
    @GET("content/gameCenterTask/moneyBoxInfo")
    suspend fun getGameMoneyBoxInfo(
        @Query("yiDunToken") yiDunToken: String?
    ): ResponseEntity<GameMoneyBoxInfo>

    /**
     * Takes no arguments and returns the show status as a separate call from the task list itself.
     */
    @GET("content/gameCenterTask/showStatus")
    suspend fun getGameCenterShowStatus(): ResponseEntity<GameCenterTaskShow>

    /**
     * galleryId is a non-null Long, so it is always sent, for example galleryId=12, while a null
     * visitUserId is dropped.
     */
    @GET("user/giftWall/gallery/detail")
    suspend fun getGiftGalleryDetail(
        @Query("visitUserId") visitUserId: String?,
        @Query("galleryId") galleryId: Long
    ):
            ResponseEntity<GiftGalleryDetail>

    /**
     * 获取用户设备Id
     */
    @GET("user/userDevice/queryDeviceFingerId")
    suspend fun queryDeviceFingerId(@Query("token") token: String?): ResponseEntity<DeviceFingerData>

    /**
     * The Kotlin parameter is named userId but is sent under the visitUserId key, the same key
     * getGiftGalleryDetail uses.
     */
    @GET("user/giftWall/miniCard")
    suspend fun getGiftWallMiniCard(@Query("visitUserId") userId: String?): ResponseEntity<UserGiftWallRankingDetail>

    /**
     * Only reads state: no arguments are sent, and the data is a non-null Boolean.
     */
    @GET("order/rechargePackage/checkUserIsFirstRecharge")
    suspend fun checkFirstRecharge(): ResponseEntity<Boolean>

    /**
     * The map becomes the request body through the registered converter, so its keys are the body
     * field names; unWatchUser takes the same shape.
     */
    @POST("user/snackUser/watch")
    suspend fun watchUser(@Body body: Map<String, String>): ResponseEntity<Any>

    /**
     * Counterpart of watchUser on the unWatch path, and its untyped data means callers act on the
     * response code.
     */
    @POST("user/snackUser/unWatch")
    suspend fun unWatchUser(@Body body: Map<String, String>): ResponseEntity<Any>

    /**
     * Data is nullable, so a successful code can still arrive with no AccostInfo.
     */
    @POST("user/accost/sends")
    suspend fun sendAccost(@Body body: AccostParamData): ResponseEntity<AccostInfo?>

    /**
     * Although named as a getter, the result data is untyped Any, so only the code and message are
     * usable without casting.
     */
    @GET("user/snackUser/watchTrigger")
    suspend fun getWatchTrigger(): ResponseEntity<Any>

    @GET("user/snackUser/sail/event")
    suspend fun getSailEvent(): ResponseEntity<TrackingEvent>

    /**
     * Same map-body form as watchUser, but the reply is decoded into a SailThanksModel.
     */
    @POST("user/snackUser/sail/help")
    suspend fun helpSail(@Body body: Map<String, String>): ResponseEntity<SailThanksModel>

    @GET("user/snackUser/watch/list")
    suspend fun getWatchList(): ResponseEntity<StartList>

    /**
     * Map body with untyped data, so callers look only at the response code.
     */
    @POST("user/strategy/send")
    suspend fun sendStrategy(@Body body: Map<String, String>): ResponseEntity<Any>

    /**
     * The Long array is serialized as the whole body, for example as the JSON array [3,7] with a
     * JSON converter, and the reply is a list of FreeGiftCount.
     */
    @POST("order/freeGift/add/quantity")
    suspend fun addFreeGiftQuantity(@Body params: Array<Long>): ResponseEntity<List<FreeGiftCount>>

    /**
     * The whole list is nullable, so callers must handle null data as well as an empty list.
     */
    @GET("user/free/gift/list")
    suspend fun getFreeGiftList(): ResponseEntity<List<TaskGift>?>

    /**
     * Despite the get prefix this is a POST carrying a ModifyGiftStatus object as the body, and it
     * returns the same nullable TaskGift list as getFreeGiftList.
     */
    @POST("user/free/gift/info")
    suspend fun getFreeGiftInfo(@Body body: ModifyGiftStatus): ResponseEntity<List<TaskGift>?>

    /**
     * The Kotlin userId argument is sent as accessKey, and each of the four keys is dropped when
     * its value is null.
     */
    @GET("openapi/third/web2")
    suspend fun getThirdGameWeb(
        @Query("accessKey") userId: String?,
        @Query("screenMode") screenMode: String?,
        @Query("roomId") roomId: String?,
        @Query("refer") refer: String?
    ): ResponseEntity<ThirdGameModel>

    // 修改用户信息接口
    @POST("user/snackUser/modifyUserInfo")
    suspend fun modifyUserInfo(@Body body: RequestBody): ResponseEntity<Boolean?>

    /**
     * Plain GET returning the beginner task list with no paging arguments.
     */
    @GET("user/taskCenter/beginnerTask/list")
    suspend fun getBeginnerTaskList(): ResponseEntity<List<BeginnerTaskData>>

    /**
     * A RequestBody parameter bypasses the converter and is sent byte for byte with its own
     * content type, so a MultipartBody from buildMultipartBody fits here.
     */
    @POST("content/upload/voice")
    suspend fun uploadVoice(@Body params: RequestBody): ResponseEntity<String>

    /**
     * A GET that takes no arguments and returns String data.
     */
    @GET("user/taskCenter/beginnerTask/enableNotification")
    suspend fun enableBeginnerTaskNotification(): ResponseEntity<String>

    /**
     * Data is nullable, and a null roomId sends the request with no query string at all.
     */
    @GET("content/room/recommendUserInvitationMic")
    suspend fun recommendUserInvitationMic(@Query("roomId") roomId: String?): ResponseEntity<UserSimpleInfoVO?>


    /**
     * The first argument, named status, is sent as roomId and the second, named pageNo, as lastId,
     * so call sites must keep that order.
     */
    @GET("content/room/applicationMicList")
    suspend fun getApplicationMicList(@Query("roomId") status: String?, @Query("lastId") pageNo: String?): ResponseEntity<MemberParentBean>

    /**
     * Sent exactly as the caller builds it, like uploadVoice; the returned String data is nullable
     * here but non-null in the three log uploads below.
     */
    @POST("content/room/image/upload")
    suspend fun uploadImage(@Body body: RequestBody): ResponseEntity<String?>

    /**
     * The three log uploads share the uploadByPrefix path and differ only in the last segment,
     * which selects appLog, tencentLog or koomLog.
     */
    @POST("content/room/image/uploadByPrefix/appLog")
    suspend fun uploadAppLog(@Body body: RequestBody): ResponseEntity<String>

    @POST("content/room/image/uploadByPrefix/tencentLog")
    suspend fun uploadTencentLog(@Body body: RequestBody): ResponseEntity<String>

    @POST("content/room/image/uploadByPrefix/koomLog")
    suspend fun uploadKoomLog(@Body body: RequestBody): ResponseEntity<String>

    /**
     * 获取会话信息
     */
    @POST("content/message/info")
    fun getConversationMessageInfo(@Body requestParams: RequestMessageInfoParams): Observable<ResponseEntity<ConversationMessageInfoData>>

    /**
     * 获取腾讯云信息
     */
    @GET("content/tencent/getUserSig")
    fun getTencentUserSig(@Query("type") type: String?): Observable<ResponseEntity<UserSig>>

    /**
     * Unlike getTencentUserSig it takes no type argument, and as an Observable it only runs once
     * subscribed.
     */
    @GET("content/tencent/getSubUserSig")
    fun getTencentSubUserSig(): Observable<ResponseEntity<UserSig>>

    /**
     * 获取按类型获取表情列表
     */
    @GET("content/emoji/getEmojiByType")
    suspend fun getEmojiByType(@Query("type") type: String?): ResponseEntity<List<EmojiInfoList>?>

    /**
     * This is an Observable call, while the neighbouring user calls suspend, so it cannot be
     * awaited directly from a coroutine.
     */
    @POST("user/snackUser/blacklist/add")
    fun addBlacklistUser(@Body params: Map<String, String>):Observable<ResponseEntity<Any>>

    /**
     * Observable with Int data; nothing is sent until a subscriber attaches.
     */
    @GET("user/snackUser/friend/unReadApplicationNum")
    fun getUnreadApplicationNum(): Observable<ResponseEntity<Int>>

    /**
     * The body maps a key to a Gson JsonArray, for example one key pointing at an array of ids,
     * and the reply is a nullable list of BlockedUserInfo.
     */
    @POST("user/snackUser/getUserInfoListByIds")
    suspend fun getBlockedUserInfoList(@Body params: Map<String, JsonArray>): ResponseEntity<List<BlockedUserInfo>?>

    /**
     * androidId is nullable and left out when null, and the ReferrerGroupInfo data may also be
     * null.
     */
    @GET("message/adjustWhite/getGroups")
    suspend fun getAdjustWhiteGroups(@Query("androidId") androidId: String?): ResponseEntity<ReferrerGroupInfo?>

    /**
     * searchId travels as str and pageNum as a string, so the caller formats the page number
     * itself, for example "1".
     */
    @GET("content/index/search")
    suspend fun searchUsers(
        @Query("str") searchId: String?,
        @Query("pageNum") pageNum: String?,
        @Query("type") type: String?
    ): ResponseEntity<SearchUserParentBean?>

    // 白名单客户组自定义
    @POST("message/adjustWhite/customGroup")
    suspend fun customAdGroup(
        @Query("androidId") androidId: String?,
        @Query("adGroupName") adGroupName: String?
    ): ResponseEntity<Boolean?>

    /**
     * Both ids are optional strings, and the mini card data is nullable.
     */
    @GET("content/room/userInfo")
    suspend fun getRoomUserInfo(
        @Query("roomId") roomId: String?,
        @Query("personId") personId: String?
    ): ResponseEntity<MiniCardUserBean?>

    /**
     * No arguments, and callers must handle a null HomePageInfo.
     */
    @GET("content/index/buyUser/getHomePage")
    suspend fun getHomePage(): ResponseEntity<HomePageInfo?>

    @GET("content/index/tabConfig")
    suspend fun getTabConfig(): ResponseEntity<MainNavConfig?>

    /**
     * interactType is a non-null Int, so it is always sent, for example interactType=2.
     */
    @GET("content/emoji/clickInteractEmoji")
    suspend fun clickInteractEmoji(@Query("interactType") interactType: Int): ResponseEntity<RoomInteractEmoji?>

    @GET("content/upgradePopup/getUpgradePopup")
    suspend fun getUpgradePopup(): ResponseEntity<UpgradePopupResponse?>


    /**
     * The four family role calls here share one shape, a string map body and nullable String data,
     * so a caller can switch endpoints without changing its parameters.
     */
    @POST("user/family/setDeputyHead")
    suspend fun setDeputyHead(@Body params: Map<String, String>): ResponseEntity<String?>

    @POST("user/family/setMember")
    suspend fun setFamilyMember(@Body params: Map<String, String>): ResponseEntity<String?>

    @POST("user/family/setAdmin")
    suspend fun setFamilyAdmin(@Body params: Map<String, String>): ResponseEntity<String?>

    @POST("user/family/removeUser")
    suspend fun removeFamilyUser(@Body params: Map<String, String>): ResponseEntity<String?>

    /**
     * familyId is optional on the wire and dropped when null.
     */
    @GET("user/family/detail")
    suspend fun getFamilyDetail(@Query("familyId") familyId: String?): ResponseEntity<FamilyInfo?>

    /**
     * count and lastId are passed as strings, and any null among the four arguments is left out of
     * the query.
     */
    @GET("content/room/members")
    suspend fun getRoomMembers(
        @Query("roomId") roomId: String?,
        @Query("type") type: String?,
        @Query("count") count: String?,
        @Query("lastId") lastId: String?
    ): ResponseEntity<MemberParentBean?>

    /**
     * This returns Observable with untyped data, so callers only see the code and message.
     */
    @GET("user/family/turnNotification")
    fun turnFamilyNotification(
        @Query("chatGroupId") chatGroupId: String?,
        @Query("status") status: String?
    ): Observable<ResponseEntity<Any>>

    @POST("user/intimacy/invitation/send")
    suspend fun sendIntimacyInvitation(@Body params: Map<String, String>): ResponseEntity<Any>

    /**
     * Hits the same path as getUserRoomId, returning the room id as non-null Long data.
     */
    @GET("content/message/getUserRoom")
    suspend fun getVisitorRoom(@Query("visitorUserId") id: String?): ResponseEntity<Long>

    /**
     * This is the Observable form of getVisitorRoom for callers that are not coroutines.
     */
    @GET("content/message/getUserRoom")
    fun getUserRoomId(@Query("visitorUserId") id: String?): Observable<ResponseEntity<Long>>

    @POST("user/guild/invitationSubmit")
    suspend fun submitGuildInvitation(@Body params: Map<String, String>): ResponseEntity<Any>

    @GET("content/game/level")
    suspend fun getGameLevel(): ResponseEntity<GameLevelInfoRp>


    @GET("content/game/levelReward")
    suspend fun getGameLevelReward(): ResponseEntity<GameLevelRewardRp>

    /**
     * A GET that collects the reward, and its data is nullable, so callers must handle a null
     * GameRewardCollectedRp.
     */
    @GET("content/game/levelReward/collect")
    suspend fun collectGameLevelReward(): ResponseEntity<GameRewardCollectedRp?>

    /**
     * giftId is always sent, while a null visitUserId drops that key.
     */
    @GET("user/giftWall/title/detail")
    suspend fun getGiftTitleDetail(
        @Query("visitUserId") visitUserId: String?,
        @Query("giftId") giftId: Long
    ): ResponseEntity<UserGiftDetailModel>

    @GET("user/popup/newuser/welcome")
    suspend fun getNewUserWelcome(): ResponseEntity<NewUserRewardInfo?>

    /**
     * Data is a list of lists of banners, so each inner list is one group, and both keys are
     * optional.
     */
    @GET("content/index/activity")
    suspend fun getActivityList(
        @Query("position") position: String?,
        @Query("roomId") roomId: String?
    ): ResponseEntity<List<List<BannerBean>>?>

    /**
     * Flat banner list for one position, unlike the nested groups from getActivityList.
     */
    @GET("content/index/banner")
    suspend fun getBanner(@Query("position") position: String?): ResponseEntity<List<BannerBean>?>

    /**
     * The Kotlin userId is sent under the toUserId key.
     */
    @GET("content/match/call/price")
    suspend fun getVoiceCallPrice(@Query("toUserId") userId: String?): ResponseEntity<VoiceCallPrice>

    /**
     * dialCall and voiceDialFail both take a string map body; only dialCall decodes a typed
     * CreateCallRes.
     */
    @POST("content/match/dial")
    suspend fun dialCall(@Body params: Map<String, String>): ResponseEntity<CreateCallRes>

    @POST("content/match/voiceDialFail")
    suspend fun voiceDialFail(@Body params: Map<String, String>): ResponseEntity<Any>

    /**
     * A POST with no body parameter and no query, so only the path is sent, and the ArrayList data
     * is nullable.
     */
    @POST("user/activity/floating/screen/msg/list")
    suspend fun getScreenMsgList(): ResponseEntity<ArrayList<ScreenMsgListData>?>

    /**
     * Declares the JSON Content-Type header itself; the array of config keys is the whole body,
     * and the reply stays a raw JsonObject so callers read each key they asked for.
     */
    @Headers("Content-Type: application/json")
    @POST("message/snackMessage/getApolloConfigByList")
    fun getApolloConfigByList(@Body keys: Array<String>): Observable<ResponseEntity<JsonObject>>

    /**
     * type is always sent as an Int, and lastId is a nullable Long dropped from the URL when null.
     */
    @GET("user/giftWall/gallery/main")
    suspend fun getGiftWallGalleryMain(
        @Query("visitUserId") visitUserId: String?,
        @Query("type") type: Int,
        @Query("lastId") lastId: Long?
    ): ResponseEntity<GiftWallHomeData>

    /**
     * Untyped data, so only the response code tells the caller the outcome.
     */
    @GET("user/task/register/finish")
    suspend fun finishRegisterTask(): ResponseEntity<Any>

    @GET("user/message/initFriend")
    suspend fun initFriend(): ResponseEntity<Boolean>

    @GET("content/room/recommend/popup/info")
    suspend fun getRecommendPopupInfo(): ResponseEntity<RoomRecommendV3>

    /**
     * getPayChannelViewStatus, checkCustomer and getRoomUserGiftPerception each return non-null
     * Boolean data without arguments.
     */
    @GET("order/payChannel/view/status")
    suspend fun getPayChannelViewStatus(): ResponseEntity<Boolean>

    @GET("user/customer/check")
    suspend fun checkCustomer(): ResponseEntity<Boolean>

    @GET("content/surpriseTurntable/showStatus")
    suspend fun getSurpriseTurntableStatus(): ResponseEntity<SurpriseTurntableStatus>

    @GET("content/room/roomUserGiftPerception")
    suspend fun getRoomUserGiftPerception(): ResponseEntity<Boolean>
}
