/*
 * Declares the Retrofit suspend endpoints for account and profile editing, family and intimacy
 * data, social lists, badges and titles, daily tasks and sign-in, the photo wall, privacy
 * switches, friend permissions, room admin actions and game listings. Each method maps to one
 * relative path under user/ or content/, and its result arrives as a ResponseEntity wrapper.
 * Retrofit drops nullable query arguments from the URL when they are null, while non-null strings,
 * empty ones included, are always sent. Request bodies are maps, a JsonArray or a request model,
 * all run through Retrofit's converter, except the prebuilt RequestBody.
 */
package app.api4

import app.data.model.FamilyInfo
import com.google.gson.JsonArray
import com.melnorix.user.model.BadgeWallModel
import com.melnorix.user.model.IncognitoModeModel
import com.melnorix.user.model.JoinedRoomInfo
import com.melnorix.user.model.MatchSwitchModel
import com.melnorix.user.model.MessageSettingsModel
import com.melnorix.user.model.PhotoModel
import com.melnorix.user.model.ProfileTaskModel
import com.melnorix.user.model.RequestUpdatePhoto
import com.melnorix.user.model.ResVisitorList
import com.melnorix.user.model.SignInV3Model
import com.melnorix.user.model.SignLuckyV3Model
import com.melnorix.user.model.SignTaskV3Model
import com.melnorix.user.model.UndertakeAwardModel
import com.melnorix.user.model.UserEquipEffectModel
import com.melnorix.user.model.UserTaskModel
import com.melnorix.user.net.model.rp.CpTaskListItemRp
import com.melnorix.user.net.model.rp.GameCenterRp
import com.melnorix.user.net.model.rp.GamePlayTogetherRp
import com.melnorix.user.net.model.rp.IntimacyGiftInfoRp
import com.melnorix.user.net.model.rp.RecentContactRp
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.FindMeModel
import com.galviza.audiolive.common.data.IntimacyListRp
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserAccount
import com.galviza.audiolive.common.data.UserBadgeInfo
import com.galviza.audiolive.common.data.UserBadgeList
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.audiolive.common.data.badge.BadgeScoreRankingData
import com.galviza.audiolive.common.data.badge.TitleDetailData
import com.galviza.audiolive.common.data.gift.UserGiftDetailModel
import com.galviza.audiolive.common.data.gift.UserGiftWallRankingDetail
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserApi {
    @GET("user/userAccount/getAccountInfo")
    suspend fun getAccountInfo(): ResponseEntity<UserAccount>

    /**
     * The caller builds the RequestBody, including its media type, and Retrofit sends it as given
     * instead of converting it.
     */
    @POST("user/snackUser/modifyUserInfo")
    suspend fun modifyUserInfo(@Body info: RequestBody): ResponseEntity<String>

    @GET("user/family/getJoinFamilyInfo")
    suspend fun getJoinFamilyInfo(): ResponseEntity<FamilyInfo>

    @GET("user/intimacy/getIntimacyList")
    suspend fun getIntimacyList(@Query("personId") personId: String): ResponseEntity<IntimacyListRp>

    @GET("user/intimacy/disBind/getDisBindList")
    suspend fun getDisBindList(): ResponseEntity<IntimacyListRp>

    @GET("user/intimacy/taskList")
    suspend fun getCpTaskList(): ResponseEntity<List<CpTaskListItemRp>>

    /**
     * Although this changes a status, it is a GET, so fromUserId, toUserId and status all travel
     * in the query string, and their non-null types make each one required.
     */
    @GET("user/intimacy/disBind/changeStatus")
    suspend fun changeDisBindStatus(
        @Query("fromUserId") fromUserId: String,
        @Query("toUserId") toUserId: String,
        @Query("status") status: String,
    ): ResponseEntity<String>

    @GET("user/family/getJoinFamilyInfoOther")
    suspend fun getJoinFamilyInfoOther(@Query("userId") userId: String): ResponseEntity<FamilyInfo>

    @GET("user/giftWall/ranking/detail")
    suspend fun getGiftWallRankingDetail(
        @Query("visitUserId") visitUserId: String
    ): ResponseEntity<UserGiftWallRankingDetail>

    /**
     * Because lastId is non-null, it is always sent: an empty string goes out as an empty lastId
     * value rather than being omitted.
     */
    @GET("user/userAssets/getUserAssetsInfo")
    suspend fun getUserAssetsInfo(
        @Query("visitUserId") visitUserId: String,
        @Query("lastId") lastId: String,
    ): ResponseEntity<List<UserGiftDetailModel>>

    /**
     * The Kotlin parameter time is sent under the query key lastVisitTime, so call sites use a
     * different name from the server.
     */
    @GET("user/snackUser/visitorListV1")
    suspend fun getVisitorList(
        @Query("userId") userId: String,
        @Query("lastVisitTime") time: String,
    ): ResponseEntity<ResVisitorList>

    /**
     * Each body entry maps a key to a string array, so a single key can carry several values in
     * one request.
     */
    @POST("user/snackUser/follow")
    suspend fun followUser(@Body parmas: Map<String, Array<String>>): ResponseEntity<Int>

    /**
     * The blacklist, following, follower and friends calls share this shape, userId plus lastId,
     * and all decode to List<BlockedUserInfo>.
     */
    @GET("user/snackUser/blacklist")
    suspend fun getBlacklist(
        @Query("userId") userId: String,
        @Query("lastId") lastId: String,
    ): ResponseEntity<List<BlockedUserInfo>>

    /**
     * This one sits on the user/mater path, yet returns the same BlockedUserInfo list, and it
     * takes no userId.
     */
    @GET("user/mater/history")
    suspend fun getBlockedHistory(
        @Query("lastId") lastId: String,
    ): ResponseEntity<List<BlockedUserInfo>>

    @GET("user/snackUser/followingList")
    suspend fun getFollowingList(
        @Query("userId") userId: String,
        @Query("lastId") lastId: String,
    ): ResponseEntity<List<BlockedUserInfo>>

    @GET("user/snackUser/followerList")
    suspend fun getFollowerList(
        @Query("userId") userId: String,
        @Query("lastId") lastId: String,
    ): ResponseEntity<List<BlockedUserInfo>>

    @GET("user/snackUser/friendsList")
    suspend fun getFriendsList(
        @Query("userId") userId: String,
        @Query("lastId") lastId: String,
    ): ResponseEntity<List<BlockedUserInfo>>

    /**
     * The Kotlin name userId is sent as visitUserId, and reffer is passed through in the query
     * under that exact spelling.
     */
    @GET("user/snackUser/getUserInfoById")
    suspend fun getUserInfoById(
        @Query("visitUserId") userId: String,
        @Query("reffer") reffer: String,
    ): ResponseEntity<UserInfo>

    @GET("user/badge/info")
    suspend fun getBadgeInfo(): ResponseEntity<UserBadgeInfo>

    @GET("user/badge/list")
    suspend fun getBadgeList(
        @Query("badgeType") badgeType: String,
    ): ResponseEntity<List<UserBadgeList>>

    @POST("user/badge/equip")
    suspend fun equipBadge(@Body body: Map<String, String>): ResponseEntity<Any>

    @GET("user/title/wall")
    suspend fun getTitleWall(
    ): ResponseEntity<List<TitleDetailData>>

    /**
     * titleId is nullable, so when it is null Retrofit omits it and only personId reaches the
     * server.
     */
    @GET("user/title/detail")
    suspend fun getTitleDetail(
        @Query("titleId") titleId: Long?,
        @Query("personId") personId: String,
    ): ResponseEntity<List<TitleDetailData>>

    @GET("user/title/mine")
    suspend fun getMyTitles(
    ): ResponseEntity<List<TitleDetailData>>

    /**
     * The body is a Gson JsonArray, so the request carries an array at the top level rather than a
     * keyed map like most other POSTs here.
     */
    @POST("user/title/wear")
    suspend fun wearTitle(
        @Body body: JsonArray,
    ): ResponseEntity<Any>

    @GET("user/badge/scoreRanking")
    suspend fun getBadgeScoreRanking(): ResponseEntity<List<BadgeScoreRankingData>>

    @GET("user/badge/getUserScore")
    suspend fun getUserBadgeScore(
        @Query("userId") userId: String,
    ): ResponseEntity<BadgeScoreRankingData>

    @GET("user/intimacy/giftInfo")
    suspend fun getIntimacyGiftInfo(
        @Query("type") type: String,
    ): ResponseEntity<IntimacyGiftInfoRp>

    /**
     * Every map entry becomes its own query parameter, and the caller chooses the keys, since this
     * method fixes none of them.
     */
    @GET("user/intimacy/recentContact")
    suspend fun getRecentContact(
        @QueryMap queryMap: Map<String, String>
    ): ResponseEntity<RecentContactRp>

    @POST("user/snackUser/account/delete")
    suspend fun deleteAccount(
    ): ResponseEntity<Any>

    @POST("user/intimacy/invitation/send")
    suspend fun sendIntimacyInvitation(@Body params: Map<String, String>): ResponseEntity<Any>

    /**
     * pageSize is typed as a String, not a number, so callers must format it themselves.
     */
    @GET("content/game/playTogether")
    suspend fun getPlayTogether(
        @Query("lastId") lastId: String,
        @Query("pageSize") pageSize: String,
    ): ResponseEntity<GamePlayTogetherRp>

    @GET("content/game/gameCenter")
    suspend fun getGameCenter(): ResponseEntity<GameCenterRp>

    @GET("content/room/lastJoinedRoomInfo")
    suspend fun getLastJoinedRoomInfo(@Query("personId") personId: String): ResponseEntity<JoinedRoomInfo>

    /**
     * Both tab and lastId are nullable Ints, and passing null leaves that key out of the URL
     * entirely.
     */
    @GET("user/badge/badgeWall")
    suspend fun getBadgeWall(@Query("tab") tab: Int?, @Query("lastId") lastId: Int?): ResponseEntity<BadgeWallModel>

    @POST("content/daily/receive")
    suspend fun receiveDailyReward(@Body body: Map<String, String>): ResponseEntity<UndertakeAwardModel>

    @GET("content/daily/taskInfo")
    suspend fun getDailyTaskInfo(): ResponseEntity<UserTaskModel>

    @GET("user/snackUser/recommendUser")
    suspend fun getRecommendUsers(): ResponseEntity<List<BlockedUserInfo>>

    @POST("user/snackUser/channel/recommendUser")
    suspend fun recommendChannelUsers(@Body params: @JvmSuppressWildcards Map<String, Any>): ResponseEntity<List<BlockedUserInfo>>

    @GET("content/daily/signList/v3")
    suspend fun getSignList(): ResponseEntity<SignTaskV3Model>

    @GET("user/photoWall/getList")
    suspend fun getPhotoWall(@Query("visitUserId") userId: String): ResponseEntity<List<PhotoModel>>

    @POST("user/photoWall/save")
    suspend fun savePhotoWall(@Body requestPhotoWall: RequestUpdatePhoto): ResponseEntity<String>

    /**
     * The body map holds Long values, whereas savePhotoWall sends a whole RequestUpdatePhoto
     * model.
     */
    @POST("user/photoWall/delete")
    suspend fun deletePhotoWall(@Body params: Map<String, Long>): ResponseEntity<String>

    @POST("user/coverPicture/change")
    suspend fun changeCoverPicture(@Body params: Map<String, String>): ResponseEntity<String>

    /**
     * switchUse is a non-null Int and is always sent, while changes to switch status go through
     * updateSwitchStatus with a string map.
     */
    @GET("user/switch/status/get")
    suspend fun getIncognitoModeStatus(@Query("switchUse") switchUse: Int): ResponseEntity<IncognitoModeModel>

    @POST("user/switch/status/update")
    suspend fun updateSwitchStatus(@Body params: Map<String, String>): ResponseEntity<Int>

    @GET("user/taskCenter/beginnerTask/profileTaskList")
    suspend fun getProfileTaskList(): ResponseEntity<List<ProfileTaskModel>>

    @GET("user/switch/status/getUserMatchSwitch")
    suspend fun getMatchSwitch(): ResponseEntity<MatchSwitchModel>

    /**
     * Values in this body are Ints, unlike the string maps of updateSwitchStatus, so the converter
     * receives numbers rather than strings.
     */
    @POST("user/switch/status/operateUserMatchSwitch")
    suspend fun operateMatchSwitch(@Body params: Map<String, Int>): ResponseEntity<Boolean>

    @GET("user/addFriend/permissionStatus/getFriendPermission/byUser")
    suspend fun getFriendPermission(@Query("userId") userId: String): ResponseEntity<MessageSettingsModel>

    @POST("user/addFriend/permissionStatus/update")
    suspend fun updateFriendPermission(@Body params: Map<String, String>): ResponseEntity<Int>

    /**
     * This POST carries no body: day and yiDunToken go in the query string, and Retrofit omits
     * yiDunToken when it is null.
     */
    @POST("content/daily/signIn/v3")
    suspend fun signIn(
        @Query("day") day: Int,
        @Query("yiDunToken") yiDunToken: String?
    ): ResponseEntity<SignInV3Model>

    /**
     * Takes the same day number as signIn, again as a query parameter on a POST with no body.
     */
    @POST("content/daily/signIn/luckyDraw/v3")
    suspend fun luckyDraw(
        @Query("day") day: Int
    ): ResponseEntity<SignLuckyV3Model>

    @GET("user/snackUser/findMe")
    suspend fun findMe(
        @Query("visitUserId") visitUserId: String
    ): ResponseEntity<FindMeModel>

    /**
     * setAdmin and unsetAdmin pass roomId and personId in the query string, whereas removeMember
     * below sends its arguments as a body map.
     */
    @POST("content/room/setAdmin")
    suspend fun setAdmin(@Query("roomId") roomId: String, @Query("personId") personId: String): ResponseEntity<Any>

    @POST("content/room/unsetAdmin")
    suspend fun unsetAdmin(@Query("roomId") roomId: String, @Query("personId") personId: String): ResponseEntity<Any>

    @POST("content/room/removeMember")
    suspend fun removeMember(@Body params: Map<String, String>): ResponseEntity<Boolean>

    /**
     * personId and type are both required query strings, and type is a free-form String that the
     * caller chooses.
     */
    @GET("user/userEquipment/getUserEquipEffect")
    suspend fun getUserEquipEffect(
        @Query("personId") personId: String,
        @Query("type") type: String
    ): ResponseEntity<UserEquipEffectModel>
}
