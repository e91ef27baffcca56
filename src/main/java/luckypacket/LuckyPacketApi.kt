package luckypacket

import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketData
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Room lucky packets as the room screen reads them (LuckyPacketHelper): one packet by id, for a
 * push that pops it, and the room's packets the user has not opened yet, for the packet badge.
 */
interface LuckyPacketApi {
    @GET("content/redPackage/redPackageInfo")
    suspend fun getRedPkgInfo(
        @Query("roomId") roomId: String?,
        @Query("redId") redPacketId: String?
    ): ResponseEntity<LuckyPacketData>

    @GET("content/redPackage/unClickRedPackage")
    suspend fun getUnClickRedInfo(
        @Query("roomId") roomId: String?
    ): ResponseEntity<List<Any>>
}
