/*
 * Retrofit service for match-call endpoints. Each method is a suspend call wrapped in
 * ResponseEntity: GET methods send query parameters, POST methods send a map or value as the
 * request body.
 */
package app.match.api

import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.match.MatchDetail
import com.galviza.audiolive.common.data.match.OfflineCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MatchApi {

    @GET("content/match/getOfflineCall")
    suspend fun getOfflineCall(): ResponseEntity<OfflineCall>

    //保存离线通话
    @POST("content/match/saveOfflineCall")
    suspend fun saveOfflineCall(@Body callLog: Map<String, String>): ResponseEntity<Any>

    /**
     * Map values may be null here, unlike the non-null maps used by saveOfflineCall and
     * operateUserMatchSwitch.
     */
    @POST("content/match/acceptCall")
    suspend fun acceptCall(@Body params: Map<String, String?>): ResponseEntity<Any>

    @POST("content/match/callHangUp")
    suspend fun callHangUp(@Body params: Map<String, String?>): ResponseEntity<Any>

    @POST("user/switch/status/operateUserMatchSwitch")
    suspend fun operateUserMatchSwitch(@Body params: Map<String, String>): ResponseEntity<Any>

    @GET("content/match/voiceDialDetail")
    suspend fun getVoiceDialDetail(@Query("callId") targetId: String?): ResponseEntity<MatchDetail>

    @POST("content/match/voiceHangUp")
    suspend fun voiceHangUp(@Body body: MutableMap<String, String>): ResponseEntity<MatchDetail>

    @GET("content/match/call/spendDesc")
    suspend fun getCallSpendDesc(@Query("callId") callId: String?): ResponseEntity<String>

    @POST("content/match/freeVoiceToPaid")
    suspend fun freeVoiceToPaid(@Body body: MutableMap<String, String>): ResponseEntity<Any>

    /**
     * 揭晓身份
     */
    @POST("content/match/revealIdentity")
    suspend fun revealIdentity(@Body body: MutableMap<String, String>): ResponseEntity<Any>

    /**
     * 评价
     */
    @POST("content/match/evaluate")
    suspend fun evaluate(@Body params: Map<String, String?>): ResponseEntity<Any>
}
