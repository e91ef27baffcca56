/*
 * Retrofit suspend GET calls that list a room's unclicked red packages, typed as List<Any?> so
 * callers must cast each element, and fetch one package's detail by room id and red id.
 */
package app.api3

import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketData

import retrofit2.http.GET
import retrofit2.http.Query

interface RedPacketApi {

    @GET("content/redPackage/unClickRedPackageList")
    suspend fun getUnClickRedPackageList(@Query("roomId") roomId: String?): ResponseEntity<List<Any?>?>

    @GET("content/redPackage/getDetailByRedId")
    suspend fun getRedPacketDetail(@Query("roomId") roomId: String?, @Query("redId") redId: String?): ResponseEntity<LuckyPacketData?>

}
