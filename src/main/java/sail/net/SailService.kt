/*
 * Declares the HTTP endpoints of the sail game for Retrofit. Each suspend function becomes a
 * request that resumes the calling coroutine with the shared ResponseEntity wrapper. Posts that
 * carry data send a string map as the body, gets take query parameters, and nullable payload types
 * allow an empty body.
 */
package sail.net

import com.drarerix.ngame.sail.ui.model.SailAskHelpModel
import com.drarerix.ngame.sail.ui.model.SailDialogModel
import com.drarerix.ngame.sail.ui.model.SailFriendModel
import com.drarerix.ngame.sail.ui.model.SailMainModel
import com.drarerix.ngame.sail.ui.model.SailRewardModel
import com.drarerix.ngame.sail.ui.model.SailStealModel
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.SailThanksModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SailService {

    @POST("user/snackUser/sail/send/help")
    suspend fun sendHelp(@Body params: Map<String, String>): ResponseEntity<Any?>

    @POST("user/snackUser/sail/gameInfo/create")
    suspend fun createGameInfo(): ResponseEntity<Any?>

    @GET("user/snackUser/sail/popup")
    suspend fun getPopup(): ResponseEntity<SailDialogModel?>

    @GET("user/snackUser/sail/gameInfo")
    suspend fun getGameInfo(): ResponseEntity<SailMainModel?>

    /**
     * Posts to the help path itself, not the send/help path used by sendHelp, and returns a thanks
     * model.
     */
    @POST("user/snackUser/sail/help")
    suspend fun sendThanks(@Body params: Map<String, String>): ResponseEntity<SailThanksModel?>

    @GET("user/snackUser/sail/reward")
    suspend fun getReward(@Query("gameId") gameId: String?): ResponseEntity<SailRewardModel?>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null gameId or lastId sends
     * the request without it.
     */
    @GET("user/snackUser/sail/help/list")
    suspend fun getHelpList(
        @Query("gameId") gameId: String?,
        @Query("lastId") lastId: String?
    ): ResponseEntity<List<SailAskHelpModel>?>

    @POST("user/snackUser/sail/steal")
    suspend fun steal(@Body params: Map<String, String>): ResponseEntity<SailStealModel?>

    @GET("user/snackUser/sail/friends")
    suspend fun getFriends(): ResponseEntity<List<SailFriendModel>?>

}
