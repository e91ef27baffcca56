/*
 * Retrofit service for room and family red packets: reading the config, checking whether sending
 * is allowed, sending, clicking, and reading results, records and detail. The GET calls identify a
 * packet by roomId, redId and familyId query values, and Retrofit omits any that are null.
 */
package redpacket

import app.redpacket.RedCoinStatusResponse
import app.redpacket.RedRecordResponse
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketCheckData
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketConfigData
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RedPacketApi {
    /**
     * The Kotlin parameter redPacketId is sent under the query key redId, here and in the calls
     * below.
     */
    @GET("content/redPackage/redRecordDetail")
    suspend fun redRecordDetail(
        @Query("roomId") roomId: String?,
        @Query("redId") redPacketId: String?,
        @Query("familyId") familyId: String?
    ): ResponseEntity<RedRecordResponse>

    /**
     * Takes the same three keys as redRecordDetail and returns only a Boolean.
     */
    @GET("content/redPackage/clickRedPackageResult")
    suspend fun clickRedPackageResult(
        @Query("roomId") roomId: String?,
        @Query("redId") redPacketId: String?,
        @Query("familyId") familyId: String?
    ): ResponseEntity<Boolean>

    /**
     * 获取红包配置
     */
    @GET("content/redPackage/redPackageConfig")
    suspend fun getRedPackageConfig(
        @Query("roomId") roomId: String?,
        @Query("familyId") familyId: String?
    ): ResponseEntity<LuckyPacketConfigData>

    /**
     * Returns the packet's records as a list of LuckyPacketData.
     */
    @GET("content/redPackage/redPackageRecords")
    suspend fun getRedPackageRecords(
        @Query("roomId") roomId: String?,
        @Query("redId") redPacketId: String?,
        @Query("familyId") familyId: String?
    ): ResponseEntity<List<LuckyPacketData>>

    /**
     * Takes no arguments, so the request carries no room or family id.
     */
    @GET("content/redPackage/sendPackage/check")
    suspend fun checkSendPackage(): ResponseEntity<LuckyPacketCheckData>

    /**
     * Adds from and yiDunToken to the usual keys; each is omitted when null.
     */
    @GET("content/redPackage/redClick")
    suspend fun clickRedPacket(
        @Query("roomId") roomId: String?,
        @Query("redId") redPacketId: String?,
        @Query("from") from: String?,
        @Query("familyId") familyId: String?,
        @Query("yiDunToken") yiDunToken: String?
    ): ResponseEntity<RedCoinStatusResponse>

    /**
     * 发红包
     */
    @POST("content/redPackage/sendRedPackage")
    suspend fun sendRedPackage(@Body params: Map<String, String>?): ResponseEntity<String>

}
