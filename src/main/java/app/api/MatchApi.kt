/*
 * Declares Retrofit suspend endpoints for the match flow: a text check, starting and ending
 * matches by type, text and voice matching, the call-failure module, and find-friends data. Every
 * call returns a nullable ResponseEntity wrapper.
 */
package app.api

import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.fragment.model.FindFriendsEnterModel
import com.galviza.audiolive.fragment.model.FindFriendsUserModel
import com.galviza.audiolive.fragment.model.FindingResModel
import com.galviza.audiolive.fragment.model.TextForeCheck
import retrofit2.http.GET
import retrofit2.http.Query

interface MatchApi {

    /**
     * 获取审核记录
     */
    @GET("content/match/textCheck")
    suspend fun getTextCheck()
            : ResponseEntity<TextForeCheck>?

    /**
     * 视频 语音匹配
     */
    @GET("content/match/start")
    suspend fun startMatch(
        @Query("type") type: Int
    ): ResponseEntity<FindingResModel>?

    @GET("content/match/callFail/module")
    suspend fun getCallFailModule(): ResponseEntity<FindingResModel>?


    /**
     * Get Find Friends info
     */
    @GET("content/starMate/findFriend/init")
    suspend fun getFindFriendsInit(
        @Query("version") version: String,
        @Query("isGame") isGame: Int
    ): ResponseEntity<FindFriendsEnterModel>?

    /**
     * 文本匹配
     */
    @GET("content/match/textMatch")
    suspend fun getTextMatch(@Query("times") times: Int): ResponseEntity<FindingResModel>?

    /**
     * 匹配end
     */
    @GET("content/match/end")
    suspend fun endMatch(@Query("type") type: Int): ResponseEntity<Any>?


    /**
     * 获取在线用户列表
     */
    @GET("content/starMate/findFriend/getOnlineUserList")
    suspend fun getOnlineUserList(): ResponseEntity<MutableList<FindFriendsUserModel>>?


    /**
     * voice match api start
     */
    @GET("content/match/voiceMatch")
    suspend fun startVoiceMatch(
        @Query("matchTimes") matchTimes: Int,
        @Query("continueMatch") continueMatch: Int,
        @Query("type") type: Int,
        @Query("toUserId") toUserId: String?,
        @Query("localMatchId") localMatchId: String? = null
    ): ResponseEntity<FindingResModel>?



}
