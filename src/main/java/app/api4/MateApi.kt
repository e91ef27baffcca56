/*
 * Declares Retrofit suspend endpoints under user/mater for the on-call switch, adding, deleting
 * and reading voice content, profile info, a report and call records. Each call returns the
 * server's ResponseEntity wrapper. Arguments go either as a body map handed to Retrofit's
 * converter or as query strings.
 */
package app.api4

import com.melnorix.user.model.CallRecordModel
import com.melnorix.user.model.MateInfo
import com.melnorix.user.model.MatchStatsModel
import com.melnorix.user.model.TextsModel
import com.melnorix.user.ui.mate.MateSettingFragment
import com.galviza.audiolive.common.data.ResponseEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MateApi {
    @POST("user/mater/oncallSwitch")
    suspend fun updateOncallSwitch(@Body params: Map<String, String>): ResponseEntity<MateSettingFragment.OnCallResponse>

    @POST("user/mater/voice/add")
    suspend fun addVoice(@Body params: Map<String, String>): ResponseEntity<Boolean>

    @GET("user/mater/info")
    suspend fun getMaterInfo(): ResponseEntity<MateInfo>

    /**
     * Retrofit leaves a null monthly out of the query string, so the server gets no monthly key at
     * all rather than an empty one.
     */
    @GET("user/mater/report")
    suspend fun getMaterReport(@Query("monthly") monthly: Long?): ResponseEntity<MatchStatsModel>

    @GET("user/mater/callRecords")
    suspend fun getCallRecords(@Query("lastId") lastId: Long?): ResponseEntity<List<CallRecordModel>>

    @POST("user/mater/voice/delete")
    suspend fun deleteVoice(): ResponseEntity<Boolean>

    @GET("user/mater/voiceContent")
    suspend fun getVoiceContent(): ResponseEntity<TextsModel>
}
