/*
 * Retrofit service declaring the family endpoints as suspend calls: room listing, task list and
 * reward claiming, friend invitations and invite candidates, and star rankings. Each call returns
 * a ResponseEntity wrapper.
 */
package app.family.api

import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.func.family.data.FamilyRoomInfo
import com.galviza.func.family.data.FamilyStar
import com.galviza.func.family.data.FamilyTaskList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FamilyApi {

    /**
     * 获取家族房间
     * @param type 房间类型
     */
    @GET("content/index/all")
    suspend fun getFamilyRooms(
        @Query("type") type: String,
        @Query("familyId")familyId:String?,
        @Query("lastId")lastId:String?
        ): ResponseEntity<List<FamilyRoomInfo>?>


    /**
     * Task and family ids go as query parameters on a GET. Retrofit leaves out any parameter whose
     * value is null.
     */
    @GET("user/family/receive")
    suspend fun receiveTaskReward(
        @Query("taskId") taskId: String?,
        @Query("familyId")familyId:String?,
    ): ResponseEntity<Any>

    /**
     * 邀请好友
     */
    @POST("user/family/inviteFriend")
    suspend fun inviteFriend(@Body requestBody: Map<String, String>): ResponseEntity<Any>

    /**
     * 非族成员
     */
    @GET("user/family/getNoFamilyFriendList")
    suspend fun getNoFamilyFriends(@Query("familyId")familyId:String?,@Query("lastId")lastId:String?): ResponseEntity<List<BlockedUserInfo>?>

    /**
     * The task list inside the wrapper is declared nullable, so callers must handle an empty
     * payload.
     */
    @GET("user/family/task")
    suspend fun getFamilyTask(@Query("familyId")familyId:String?): ResponseEntity<FamilyTaskList?>

    /**
     * pageNum and type are nullable, and a null value drops that key from the query string.
     */
    @GET("user/family/star")
    suspend fun getFamilyStars(@Query("familyId")familyId:String?,@Query("type")type:String?,@Query("pageNum")pageNum:Int?):
            ResponseEntity<List<FamilyStar>?>
}
