/*
 * Declares the suspend Retrofit endpoints under user/userEquipment for acting on equipment items,
 * fetching tag lists, tabs and expired items, and refreshing new-item status. Callers must run
 * them from a coroutine, and each result comes back wrapped in ResponseEntity.
 */
package app.backpack

import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.func.backpack.data.BackpackTab
import com.galviza.func.backpack.data.Equipment
import com.galviza.func.backpack.data.EquipmentAction
import com.galviza.func.backpack.data.EquipmentNewStatus
import com.galviza.func.backpack.data.UserEquipmentActionVO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BackpackApi {
    @POST("user/userEquipment/equipmentAction")
    suspend fun equipmentAction(@Body requestBody: EquipmentAction): ResponseEntity<Boolean>

    @GET("user/userEquipment/getUserEquipmentTagList")
    suspend fun getUserEquipmentTagList(@Query("tagType") tagType: Int?): ResponseEntity<UserEquipmentActionVO>

    @GET("user/userEquipment/getBackpackTagList")
    suspend fun getBackpackTabs(): ResponseEntity<List<BackpackTab>>

    @GET("user/userEquipment/getExpiredEquipmentList")
    suspend fun getExpiredEquipments(): ResponseEntity<List<Equipment>>

    @POST("user/userEquipment/refreshEquipmentNewStatus")
    suspend fun refreshEquipmentNewStatus(@Body requestBody: EquipmentNewStatus): ResponseEntity<Any>
}
