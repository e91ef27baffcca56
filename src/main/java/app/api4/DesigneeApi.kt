/*
 * Declares Retrofit suspend endpoints under user/snackUser/designee. They fetch a recommended user
 * and a list of message texts, and send a message to one user or a group, each result wrapped in
 * ResponseEntity.
 */
package app.api4

import com.melnorix.user.ui.scoinseller.SmallCoinSellerRecModel
import com.galviza.audiolive.common.data.ResponseEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DesigneeApi {
    @GET("user/snackUser/designee/recommendUser")
    suspend fun getDesigneeRecommendUser(): ResponseEntity<SmallCoinSellerRecModel>

    @GET("user/snackUser/designee/msgList")
    suspend fun getDesigneeMsgList(): ResponseEntity<List<String>>

    @GET("user/snackUser/designee/sendMsg")
    suspend fun sendDesigneeMsg(@Query("sendToUser") sendToUser: String): ResponseEntity<Boolean>

    @POST("user/snackUser/designee/sendGroupMsg")
    suspend fun sendGroupMsg(@Body params: Map<String, @JvmSuppressWildcards Any>): ResponseEntity<Any>
}
