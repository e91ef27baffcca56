/*
 * Declares the HTTP endpoints the app uses for audio rooms: room lists and search, room settings
 * and membership, seat and blacklist control, themes, battles and PK, rockets, scoreboards,
 * decibel reports and some user-side lookups. Retrofit builds the implementation from the
 * annotations and resolves each relative path against the base URL it is given. Most methods are
 * suspend functions that return the decoded ResponseEntity wrapper and throw on a non-2xx status
 * or a network failure. When a nullable @Query or @Field argument is null, Retrofit leaves it out
 * of the request. The interface keeps no state; ids such as invitationId or matchingId are passed
 * in by callers and are not checked here.
 */
package app.api3

import app.music.model.LowVersionUser
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.FindMeModel
import com.galviza.audiolive.common.data.GameInfo
import com.galviza.audiolive.common.data.MallDetails
import com.galviza.audiolive.common.data.PkInfo
import com.galviza.audiolive.common.data.RechargeDiscountConfig
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.RoomUserTypeList
import com.galviza.audiolive.common.data.ScoreBoardInfo
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.custommsg.RoomInteractEmoji
import com.galviza.func.lantaren.api.model.rp.BattleConfigRp
import com.galviza.func.lantaren.api.model.rp.BattleInvitationRp
import com.galviza.func.lantaren.api.model.rp.BattleInvitationSendRp
import com.galviza.func.lantaren.api.model.rp.BattleMatchInvitationQueryRp
import com.galviza.func.lantaren.api.model.rp.BattleMatchSendRp
import com.galviza.func.lantaren.api.model.rp.RoomEntranceRp
import com.galviza.func.lantaren.data.AdminPermissions
import com.galviza.func.lantaren.data.AudienceData
import com.galviza.func.lantaren.data.BattleContributionItem
import com.galviza.func.lantaren.data.BattleDetailModel
import com.galviza.func.lantaren.data.BattleMuteQueryModel
import com.galviza.func.lantaren.data.BattleValueOnMicModel
import com.galviza.func.lantaren.data.BuyRoomThemeRequest
import com.galviza.func.lantaren.data.CreatePk
import com.galviza.func.lantaren.data.CustomRoomPayInfo
import com.galviza.func.lantaren.data.EnterRoomCheck
import com.galviza.func.lantaren.data.ForbiddenUserInfo
import com.galviza.func.lantaren.data.MaterUserStatus
import com.galviza.func.lantaren.data.MicForbiddenRequest
import com.galviza.func.lantaren.data.MicPermissionCheck
import com.galviza.func.lantaren.data.MyRoomTheme
import com.galviza.func.lantaren.data.OperationApplicationMicBean
import com.galviza.func.lantaren.data.PkRule
import com.galviza.func.lantaren.data.PurchaseRoomLockConfig
import com.galviza.func.lantaren.data.RocketInfo
import com.galviza.func.lantaren.data.RoomEventInfo
import com.galviza.func.lantaren.data.RoomForbiddenRequest
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.data.RoomLanguage
import com.galviza.func.lantaren.data.RoomPswCheck
import com.galviza.func.lantaren.data.RoomTag
import com.galviza.func.lantaren.data.SearchRoomParentBean
import com.galviza.func.lantaren.data.SendBattleValueOnMicParams
import com.galviza.func.lantaren.data.UserRoomThemeRequest
import com.galviza.func.lantaren.rocket.model.RocketResultModel
import com.galviza.func.lantaren.ui.newbie.NewbieModel

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import io.reactivex.Observable

interface RoomService2 {
    /**
     * lastId is nullable and is dropped from the URL when null, but type is always sent. For
     * example, ("42", "1") requests content/index/all?lastId=42&type=1, and (null, "1") requests
     * content/index/all?type=1.
     */
    @GET("content/index/all")
    suspend fun getAllRooms(
        @Query("lastId") lastId: String?,
        @Query("type") type: String
    ): ResponseEntity<List<RoomInfo>>

    @GET("content/index/explore")
    suspend fun getExploreRooms(): ResponseEntity<List<RoomInfo>>

    /**
     * Takes the same two query parameters as getAllRooms and follows the same null rule, but calls
     * a different path.
     */
    @GET("content/index/related")
    suspend fun getRelatedRooms(
        @Query("lastId") lastId: String?,
        @Query("type") type: String
    ): ResponseEntity<List<RoomInfo>>

    /**
     * All three arguments are nullable, so searchRooms(null, null, null) requests the bare path.
     * pageNum travels as a String exactly as the caller formats it.
     */
    @GET("content/index/search")
    suspend fun searchRooms(
        @Query("str") str: String?,
        @Query("pageNum") pageNum: String?,
        @Query("type") type: String?
    ): ResponseEntity<SearchRoomParentBean?>

    /**
     * The Long is written with toString, so 12 becomes roomSystemId=12. A null id sends the path
     * with no query.
     */
    @GET("content/room/info")
    suspend fun getRoomInfo(
        @Query("roomSystemId") roomSystemId: Long?
    ): ResponseEntity<RoomInfo>

    @GET("content/room/info/byUserId")
    suspend fun getRoomByUserId(
        @Query("userId") userId: String?
    ): ResponseEntity<RoomInfo>

    /**
     * lastId and personId are each sent only when non-null; the list inside the wrapper is
     * declared non-null.
     */
    @GET("content/room/userFollowed")
    suspend fun getFollowedRooms(
        @Query("lastId") lastId: String?,
        @Query("personId") personId: String?
    ): ResponseEntity<List<RoomInfo>>

    /**
     * Same parameters as getFollowedRooms, but here the list inside the wrapper is declared
     * nullable, so callers must handle a missing list.
     */
    @GET("content/room/userJoined")
    suspend fun getJoinedRooms(
        @Query("lastId") lastId: String?,
        @Query("personId") personId: String?
    ): ResponseEntity<List<RoomInfo>?>

    /**
     * roomId is non-null here, so the query parameter is always present.
     */
    @GET("content/activityCenter/roomEventInfo")
    suspend fun getRoomEventInfo(
        @Query("roomId") roomId: String
    ): ResponseEntity<RoomEventInfo>

    @GET("content/room/tag/all")
    suspend fun getRoomTags(): ResponseEntity<List<RoomTag>>

    /**
     * The payload is a raw String, not a parsed model, so callers interpret it themselves.
     */
    @GET("content/index/list/link")
    suspend fun getListLink(
        @Query("id") id: String
    ): ResponseEntity<String>

    @GET("content/undertakeAnchor/daily/showUndertakeAnchorTask")
    suspend fun getUndertakeAnchorTaskStatus(): ResponseEntity<Boolean>

    /**
     * Takes a prebuilt RequestBody, which Retrofit passes through without its converter, so the
     * caller sets the content type and encoding.
     */
    @POST("content/room/create")
    suspend fun createRoom(@Body body: RequestBody): ResponseEntity<RoomInfo>

    /**
     * Same body handling as createRoom. The result data is a plain String.
     */
    @POST("content/room/info/modify")
    suspend fun modifyRoomInfo(@Body body: RequestBody): ResponseEntity<String>

    @FormUrlEncoded
    @POST("content/room/join")
    suspend fun joinRoom(
        @Field("roomId") roomId: String?
    ): ResponseEntity<Any?>

    /**
     * Same form shape as joinRoom, on the unJoin path.
     */
    @FormUrlEncoded
    @POST("content/room/unJoin")
    suspend fun unjoinRoom(
        @Field("roomId") roomId: String?
    ): ResponseEntity<Any?>

    /**
     * Same form shape as joinRoom, with roomId as the only field.
     */
    @FormUrlEncoded
    @POST("content/room/follow")
    suspend fun followRoom(
        @Field("roomId") roomId: String?
    ): ResponseEntity<Any?>

    @FormUrlEncoded
    @POST("content/room/unFollow")
    suspend fun unfollowRoom(
        @Field("roomId") roomId: String?
    ): ResponseEntity<Any?>

    /**
     * The map is serialized as the body by the configured converter, and the interface does not
     * fix its keys.
     */
    @POST("content/share/roomShare")
    suspend fun shareRoom(
        @Body body: Map<String, String>
    ): ResponseEntity<Boolean>

    @GET("content/roomTheme/payInfo")
    suspend fun getRoomThemePayInfo(): ResponseEntity<CustomRoomPayInfo?>

    /**
     * Both the list and each of its elements are declared nullable, so callers must null-check at
     * both levels.
     */
    @GET("content/roomTheme/user")
    suspend fun getUserRoomThemes(): ResponseEntity<List<MyRoomTheme?>?>

    @GET("content/roomTheme/popular")
    suspend fun getPopularRoomThemes(): ResponseEntity<List<MallDetails?>?>

    @POST("content/roomTheme/use")
    suspend fun useRoomTheme(@Body body: UserRoomThemeRequest): ResponseEntity<Any?>

    @POST("content/roomTheme/custom")
    suspend fun buyCustomRoomTheme(@Body body: BuyRoomThemeRequest): ResponseEntity<Any?>

    /**
     * roomId is a Long here, while setRoomAdmin and unsetRoomAdmin take it as a String.
     */
    @GET("content/room/getRoomOwnersAndManagers")
    suspend fun getRoomOwnersAndManagers(
        @Query("roomId") roomId: Long?
    ): ResponseEntity<RoomUserTypeList?>

    @POST("content/room/setAdmin")
    suspend fun setRoomAdmin(
        @Query("roomId") roomId: String?,
        @Query("personId") personId: String?
    ): ResponseEntity<Any?>

    /**
     * Same query-only POST as setRoomAdmin.
     */
    @POST("content/room/unsetAdmin")
    suspend fun unsetRoomAdmin(
        @Query("roomId") roomId: String?,
        @Query("personId") personId: String?
    ): ResponseEntity<Any?>

    /**
     * Uses a typed request object instead of the string maps used by the seat calls below.
     */
    @POST("content/room/blacklist/remove")
    suspend fun removeFromBlacklist(@Body body: RoomForbiddenRequest): ResponseEntity<Any?>

    @POST("content/room/checkLockInviteMic")
    suspend fun checkLockInviteMic(@Body body: Map<String, String>): ResponseEntity<Any?>

    /**
     * Unlike the other seat calls here, it returns a Boolean in the wrapper rather than Any?.
     */
    @POST("content/room/downMic")
    suspend fun downMic(@Body body: Map<String, String>): ResponseEntity<Boolean>

    @POST("content/room/lockInviteMic")
    suspend fun lockInviteMic(@Body body: Map<String, String>): ResponseEntity<Any?>

    @POST("content/room/setMicBlackList")
    suspend fun setMicBlackList(@Body body: Map<String, String>): ResponseEntity<Any?>

    /**
     * Posts to the same path as setMicBlackList, but with a typed MicForbiddenRequest body, so the
     * JSON shape comes from that class instead of a map.
     */
    @POST("content/room/setMicBlackList")
    suspend fun updateMicBlackList(@Body body: MicForbiddenRequest): ResponseEntity<Any?>

    /**
     * The roomId Long, the lastId cursor and the count String are each sent only when non-null.
     */
    @GET("content/room/getMicBlackList")
    suspend fun getMicBlackList(
        @Query("roomId") roomId: Long?,
        @Query("lastId") lastId: String?,
        @Query("count") count: String?
    ): ResponseEntity<List<ForbiddenUserInfo>?>

    /**
     * This list is paged by lastTime, a Long, rather than by a lastId string.
     */
    @GET("content/room/blacklist")
    suspend fun getBlacklist(
        @Query("roomSystemId") roomSystemId: Long?,
        @Query("lastTime") lastTime: Long?
    ): ResponseEntity<List<ForbiddenUserInfo>?>

    /**
     * roomId and overTime go in the query, while the list of ids is serialized into the body by
     * the converter.
     */
    @POST("content/room/removeUser")
    suspend fun removeRoomUsers(
        @Query("roomId") roomId: String?,
        @Query("overTime") overTime: String?,
        @Body body: List<String>
    ): ResponseEntity<Any?>

    /**
     * type is a non-null Int and is always sent; roomId and showId are dropped when null.
     */
    @GET("content/room/searchMember")
    suspend fun searchMember(
        @Query("type") type: Int,
        @Query("roomId") roomId: String?,
        @Query("showId") showId: String?
    ): ResponseEntity<BlockedUserInfo?>

    @POST("content/room/enter/check")
    suspend fun checkEnterRoom(@Body body: EnterRoomCheck): ResponseEntity<Any?>

    /**
     * Same idea as removeRoomUsers, but with an Array body, a different path and no overTime
     * parameter.
     */
    @POST("content/roomInner/removeUser")
    suspend fun removeInnerUsers(
        @Query("roomId") roomId: String?,
        @Body body: Array<String>
    ): ResponseEntity<Any?>

    @POST("content/room/micPolicy")
    suspend fun checkMicPolicy(@Body body: MicPermissionCheck): ResponseEntity<Any?>

    @POST("content/room/password/check")
    suspend fun checkRoomPassword(@Body body: RoomPswCheck): ResponseEntity<Any?>

    @POST("content/player/playSwitch")
    suspend fun setPlaySwitch(@Body body: Map<String, String>): ResponseEntity<Any?>

    /**
     * operation is an Int?, so a null leaves that parameter out entirely.
     */
    @GET("content/room/operationApplicationMic")
    suspend fun getOperationApplicationMic(
        @Query("roomId") roomId: String?,
        @Query("applyUserId") applyUserId: String?,
        @Query("operation") operation: Int?
    ): ResponseEntity<OperationApplicationMicBean?>

    /**
     * Clears the chat with a GET, taking roomSystemId as a String rather than the Long that
     * getRoomInfo uses.
     */
    @GET("content/room/chat/clear")
    suspend fun clearRoomChat(
        @Query("roomSystemId") roomSystemId: String?
    ): ResponseEntity<Any?>

    /**
     * Each of the three values is sent only when non-null; the result data is a String.
     */
    @GET("content/room/lockRoom")
    suspend fun updateLockRoom(
        @Query("enterRoomPermission") enterRoomPermission: String?,
        @Query("password") password: String?,
        @Query("roomSystemId") roomSystemId: String?
    ): ResponseEntity<String>

    @GET("content/room/getAdminPermission")
    suspend fun getAdminPermission(
        @Query("roomSystemId") roomSystemId: String?
    ): ResponseEntity<AdminPermissions>

    /**
     * Like createRoom, the caller builds the RequestBody; the returned String may be null.
     */
    @POST("content/room/image/upload")
    suspend fun uploadRoomImage(@Body body: RequestBody): ResponseEntity<String?>

    /** Takes users off the room's seats that hold a seat only in IM (ghosts); the room view model's cleanGhost. */
    @GET("content/room/cleanGhost")
    suspend fun cleanGhost(@Query("roomId") roomId: String?, @Query("userIds") userIds: Array<String>): ResponseEntity<Any?>

    /**
     * Takes only roomId and sends no applicant id.
     */
    @GET("content/room/cancelApplicationMic")
    suspend fun cancelApplicationMic(
        @Query("roomId") roomId: String?
    ): ResponseEntity<Any?>

    /**
     * A suspend call; it returns the same result type as relaunchBattle.
     */
    @POST("content/battle/invitation/send")
    suspend fun sendBattleInvitation(@Body body: Map<String, String>): ResponseEntity<BattleInvitationSendRp>

    @POST("content/battle/reLaunch")
    suspend fun relaunchBattle(@Body body: Map<String, String>): ResponseEntity<BattleInvitationSendRp>

    /**
     * This and the other Observable methods are not suspend functions. Retrofit can only build
     * them if a call adapter for Observable is registered. Otherwise the failure surfaces when
     * the method is first called, not at compile time.
     */
    @POST("content/battle/invitation/cancel")
    fun cancelBattleInvitation(@Body body: Map<String, String>): Observable<ResponseEntity<Any?>>

    /**
     * Returns a cold Observable, so no request is made until something subscribes.
     */
    @POST("content/battle/invitation/agree")
    fun agreeBattleInvitation(@Body body: Map<String, String>): Observable<ResponseEntity<Any?>>

    @POST("content/battle/invitation/refuse")
    fun refuseBattleInvitation(@Body body: Map<String, String>): Observable<ResponseEntity<Any?>>

    /**
     * Both ids are nullable and are dropped from the URL when null.
     */
    @GET("content/battle/invitation/query")
    fun queryBattleInvitation(
        @Query("roomId") roomId: String?,
        @Query("invitationId") invitationId: String?
    ): Observable<ResponseEntity<BattleMatchInvitationQueryRp>>

    /**
     * The battle detail inside the wrapper is nullable.
     */
    @GET("content/battle/detail")
    suspend fun getBattleDetail(
        @Query("battleId") battleId: String?
    ): ResponseEntity<BattleDetailModel?>

    /**
     * The mic list comes back as a raw String, not a parsed list.
     */
    @GET("content/battle/getMicList")
    suspend fun getBattleMicList(
        @Query("roomId") roomId: String?
    ): ResponseEntity<String>

    /**
     * A suspend call, while releaseBattle and the invitation replies return Observable.
     */
    @POST("content/battle/connection/end")
    suspend fun endBattleConnection(@Body body: Map<String, String>): ResponseEntity<Any?>

    /**
     * Returns Observable like the invitation calls. The result wraps a Boolean, not Any?.
     */
    @POST("content/battle/release")
    fun releaseBattle(@Body body: Map<String, String>): Observable<ResponseEntity<Boolean>>

    /**
     * The outer ResponseEntity is nullable. With a suspend function, Retrofit then returns null
     * for an empty 2xx body instead of throwing, as it does for non-null return types. pageNum is
     * a non-null Int and is always sent.
     */
    @GET("content/battle/contribution")
    suspend fun getBattleContribution(
        @Query("battleId") battleId: String?,
        @Query("roomSystemId") roomSystemId: String?,
        @Query("pageNum") pageNum: Int
    ): ResponseEntity<List<BattleContributionItem?>>?

    @POST("content/battle/battleValueOnMic")
    suspend fun sendBattleValueOnMic(
        @Body params: SendBattleValueOnMicParams
    ): ResponseEntity<List<BattleValueOnMicModel>>

    /**
     * battleId is a String but roomSystemId is a Long; either is omitted when null.
     */
    @GET("content/battle/muteQuery")
    suspend fun getBattleMuteQuery(
        @Query("battleId") battleId: String?,
        @Query("roomSystemId") roomSystemId: Long?
    ): ResponseEntity<BattleMuteQueryModel?>

    /**
     * A suspend call that starts matching; the later query and cancel calls take a matchingId and
     * return Observables.
     */
    @POST("content/battle/matching/start")
    suspend fun startBattleMatching(@Body body: Map<String, String>): ResponseEntity<BattleMatchSendRp>

    /**
     * Returns the same result type as queryBattleInvitation, so one model covers both invitation
     * and matching polls.
     */
    @GET("content/battle/matching/query")
    fun queryBattleMatching(
        @Query("roomId") roomId: String?,
        @Query("matchingId") matchingId: String?
    ): Observable<ResponseEntity<BattleMatchInvitationQueryRp>>

    /**
     * Returns an Observable, like cancelBattleInvitation.
     */
    @POST("content/battle/matching/cancel")
    fun cancelBattleMatching(@Body body: Map<String, String>): Observable<ResponseEntity<Any?>>

    /**
     * The switch state goes in the map body, and the result is a Boolean.
     */
    @POST("content/battle/invitationSwitch")
    suspend fun setBattleInvitationSwitch(@Body body: Map<String, String>): ResponseEntity<Boolean>

    /**
     * roomId is a Long; lastId is omitted when null.
     */
    @GET("content/battle/invitation/recommend")
    suspend fun getBattleInvitationRecommend(
        @Query("roomId") roomId: Long?,
        @Query("lastId") lastId: String?
    ): ResponseEntity<List<BattleInvitationRp>?>

    /**
     * roomId is passed as a String here.
     */
    @GET("content/battle/getConfig")
    suspend fun getBattleConfig(@Query("roomId") roomId: String?): ResponseEntity<BattleConfigRp>

    /**
     * Despite the get prefix, this is a POST with a map body.
     */
    @POST("content/task/newbie")
    suspend fun getNewbieTask(@Body body: Map<String, String>): ResponseEntity<NewbieModel?>

    /**
     * The leading slash makes Retrofit resolve the path from the host root, replacing any path in
     * the base URL. interactType is always sent.
     */
    @GET("/api/content/emoji/getInteractEmoji")
    suspend fun getInteractEmoji(
        @Query("interactType") interactType: Int,
        @Query("roomSystemId") roomSystemId: Long?
    ): ResponseEntity<List<RoomInteractEmoji>?>

    @POST("content/battle/muteControl")
    suspend fun controlBattleMute(@Body body: Map<String, String>): ResponseEntity<Any?>

    /**
     * Returns the same nullable ScoreBoardInfo as switchScoreBoard.
     */
    @GET("content/room/tools/scoreboard/pull")
    suspend fun pullScoreBoard(@Query("roomId") roomId: String?): ResponseEntity<ScoreBoardInfo?>

    @POST("content/room/tools/scoreboard/switch")
    suspend fun switchScoreBoard(@Body body: Map<String, String>): ResponseEntity<ScoreBoardInfo?>

    /**
     * The payload is a bare list of Long values with no wrapper model.
     */
    @GET("content/room/pk/getTimeConfig")
    suspend fun getPkTimeConfig(): ResponseEntity<List<Long>>

    @GET("content/room/pk/getRuleList")
    suspend fun getPkRuleList(): ResponseEntity<List<PkRule>>

    /**
     * Uses a typed CreatePk body, whereas endPk takes a string map.
     */
    @POST("content/room/pk/create")
    suspend fun createPk(@Body body: CreatePk): ResponseEntity<PkInfo?>

    @POST("content/room/pk/end")
    suspend fun endPk(@Body body: Map<String, String>): ResponseEntity<PkInfo?>

    /**
     * roomId is a nullable String and is omitted when null.
     */
    @GET("content/room/pk/selectByRoomId")
    suspend fun getPkByRoomId(@Query("roomId") roomId: String?): ResponseEntity<PkInfo?>

    /**
     * The occupy request goes in the map body, and the result is a Boolean.
     */
    @POST("content/battle/occupy")
    suspend fun occupyBattle(@Body body: Map<String, String>): ResponseEntity<Boolean>

    /**
     * All three values are nullable Strings, each sent only when present.
     */
    @GET("content/room/lowDecibelReport")
    suspend fun reportLowDecibel(
        @Query("roomId") roomId: String?,
        @Query("isSilent") isSilent: String?,
        @Query("decibel") decibel: String?
    ): ResponseEntity<Any?>

    /**
     * vad, maxVolume and allCount are non-null and always sent, while roomId and volume are
     * dropped when null. For example, (7, null, 1, 80, 100) gives
     * roomId=7&vad=1&maxVolume=80&allCount=100.
     */
    @GET("content/room/normalDecibelReport")
    suspend fun reportNormalDecibel(
        @Query("roomId") roomId: Long?,
        @Query("volume") volume: Int?,
        @Query("vad") vad: Int,
        @Query("maxVolume") maxVolume: Int,
        @Query("allCount") allCount: Int
    ): ResponseEntity<Any?>

    /**
     * roomId is a String here but a Long in getRocketContributors.
     */
    @GET("content/rocket/infoV2")
    suspend fun getRocketInfo(
        @Query("roomId") roomId: String?
    ): ResponseEntity<RocketInfo?>

    /**
     * rocketLevel is a String and is omitted when null.
     */
    @GET("content/rocket/contributorList")
    suspend fun getRocketContributors(
        @Query("roomId") roomId: Long?,
        @Query("rocketLevel") rocketLevel: String?
    ): ResponseEntity<RocketResultModel?>

    /**
     * A user-side path in this room interface, with no parameters.
     */
    @GET("user/popup/first/recharge/discount")
    suspend fun getFirstRechargeDiscount(): ResponseEntity<RechargeDiscountConfig?>

    @POST("user/bulletChat/send")
    suspend fun sendBulletChat(@Body body: Map<String, String>): ResponseEntity<Boolean>

    /**
     * reffer is sent with exactly that spelling as the query name.
     */
    @GET("user/snackUser/getUserInfoById")
    suspend fun getSnackUserInfo(
        @Query("visitUserId") visitUserId: String?,
        @Query("reffer") reffer: String?
    ): ResponseEntity<UserInfo?>

    /**
     * visitUserId is omitted when null.
     */
    @GET("user/snackUser/findMe")
    suspend fun findMe(
        @Query("visitUserId") visitUserId: String?
    ): ResponseEntity<FindMeModel?>

    /**
     * Both the list and its elements are nullable.
     */
    @GET("content/room/game/list")
    suspend fun getGameList(): ResponseEntity<List<GameInfo?>?>

    @GET("content/game/roomEntrance")
    suspend fun getGameRoomEntrance(): ResponseEntity<RoomEntranceRp>

    /**
     * Returns the same UserInfo model as getSnackUserInfo, from a different path.
     */
    @GET("user/mater/userInfo")
    suspend fun getMaterUserInfo(
        @Query("userId") userId: String?
    ): ResponseEntity<UserInfo?>

    /**
     * userId is omitted when null.
     */
    @GET("user/mater/client/status")
    suspend fun getMaterClientStatus(
        @Query("userId") userId: String?
    ): ResponseEntity<MaterUserStatus?>

    /**
     * The topics come back as a raw String.
     */
    @GET("user/mater/topics")
    suspend fun getMaterTopics(): ResponseEntity<String>

    /**
     * The map body keys are set by the caller.
     */
    @POST("user/mater/feedback")
    suspend fun sendMaterFeedback(@Body body: Map<String, String>): ResponseEntity<Any?>

    @POST("user/mater/sendGift")
    suspend fun sendMaterGift(@Body body: Map<String, String>): ResponseEntity<Any?>

    /**
     * Takes no parameters and returns a non-null list type.
     */
    @GET("content/index/language/all")
    suspend fun getAllLanguages(): ResponseEntity<List<RoomLanguage>>

    /**
     * targetRoomType is an Int? and is dropped when null.
     */
    @GET("content/index/lowVersion/userList")
    suspend fun getLowVersionUserList(
        @Query("roomSystemId") roomSystemId: String?,
        @Query("targetRoomType") targetRoomType: Int?
    ): ResponseEntity<LowVersionUser?>

    /**
     * This is the only map body that allows null values; how they appear in JSON depends on the
     * converter.
     */
    @POST("content/index/lowVersion/kickOut")
    suspend fun kickOutLowVersion(@Body body: Map<String, String?>): ResponseEntity<Any?>

    /**
     * count is a non-null Int and is always sent.
     */
    @GET("content/room/topOnline")
    suspend fun getTopOnlineAudience(
        @Query("roomId") roomId: Long?,
        @Query("count") count: Int
    ): ResponseEntity<AudienceData?>

    /**
     * Both the list and its elements are nullable.
     */
    @GET("content/room/lockRoom/getConfig")
    suspend fun getLockRoomConfig(): ResponseEntity<List<PurchaseRoomLockConfig?>?>

    /**
     * A purchase made through a GET; type is always sent.
     */
    @GET("content/room/lockRoom/purchase")
    suspend fun purchaseRoomLock(
        @Query("roomSystemId") roomSystemId: Long?,
        @Query("type") type: Int
    ): ResponseEntity<Boolean>

    /**
     * The data is a Long, with no wrapping model.
     */
    @GET("content/room/lockRoom/availableTime")
    suspend fun getLockRoomAvailableTime(
        @Query("roomSystemId") roomSystemId: Long?
    ): ResponseEntity<Long>

    /**
     * A POST that sends both values in the query string with an empty body; status is always sent,
     * and the Boolean result is nullable.
     */
    @POST("content/superWinner/switch")
    suspend fun switchSuperWinner(
        @Query("roomSystemId") roomSystemId: Long?,
        @Query("status") status: Int
    ): ResponseEntity<Boolean?>
}
