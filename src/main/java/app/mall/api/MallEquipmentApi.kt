/*
 * Declares Retrofit suspend endpoints for the mall. Two GET calls list the tabs and fetch the item
 * details of one tab through the tabId query. Two POST calls send a string map as the request body
 * to gift or buy equipment, and each answers with a Boolean wrapped in ResponseEntity.
 */
package app.mall.api

import com.galviza.audiolive.common.data.MallDetails
import com.galviza.audiolive.common.data.ResponseEntity
import mall.MallTab
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface MallEquipmentApi {

    /**
     * 获取商城tab
     */
    @GET("order/mall/tab/list")
    suspend fun getMallTabs(): ResponseEntity<List<MallTab>>

    /**
     * 获取商城商品明细
     */
    @GET("order/mall/tab/details")
    suspend fun getMallDetails(@Query("tabId")tabId:String): ResponseEntity<List<MallDetails>>


    /**
     * 赠送装备
     */
    @POST("user/userEquipment/sendEquipment")
    suspend fun sendEquipment(@Body params:Map<String,String>): ResponseEntity<Boolean>

    /**
     * 购买装备
     */
    @POST("user/userEquipment/buyEquipment")
    suspend fun buyEquipment(@Body params:Map<String,String>): ResponseEntity<Boolean>
}
