/*
 * Declares Retrofit suspend endpoints for the activity center: listing, reading, subscribing to,
 * creating and deleting events, plus banners, management rooms and an event's subscribers. Every
 * call returns a ResponseEntity wrapping its payload, so callers unwrap it themselves. Query
 * parameters are nullable, and Retrofit leaves a null query value out of the URL.
 */
package activitycenter

import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.TTActBean
import com.galviza.func.actcenter.bean.CenterEventDetailBean
import com.galviza.func.actcenter.bean.EventCreateParam
import com.galviza.func.actcenter.bean.EventRoomInfo
import com.galviza.func.actcenter.bean.SubscribeUsersBean
import com.galviza.func.actcenter.bean.UserEventBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ActivityCenterApi {

    @GET("content/activityCenter/eventItems")
    suspend fun getEventItems(
        @Query("source") source: Int?,
        @Query("lastId") lastId: Int?
    ): ResponseEntity<UserEventBean>

    /**
     * State changes here go through GET with query parameters, so subscribed is sent as its text
     * form, true or false.
     */
    @GET("content/activityCenter/eventSubscribe")
    suspend fun setEventSubscribed(
        @Query("eventId") eventId: String?,
        @Query("subscribed") subscribed: Boolean?
    ): ResponseEntity<Any>

    @GET("content/activityCenter/eventDetail")
    suspend fun getEventDetail(@Query("eventId") eventId: String?): ResponseEntity<CenterEventDetailBean>


    @GET("content/activityCenter/bannerList")
    suspend fun getBannerList(): ResponseEntity<ArrayList<TTActBean>>

    @GET("content/activityCenter/deleteEvent")
    suspend fun deleteEvent(@Query("eventId") eventId: String?): ResponseEntity<Any>

    @GET("content/activityCenter/managementRooms")
    suspend fun getManagementRooms(): ResponseEntity<List<EventRoomInfo>>

    @POST("content/activityCenter/createEvent")
    suspend fun createEvent(@Body param: EventCreateParam): ResponseEntity<Any>

    /**
     * Unlike getEventItems, this endpoint pages with a String lastId.
     */
    @GET("content/activityCenter/subscribeUsers")
    suspend fun getSubscribeUsers(
        @Query("eventId") eventId: String?,
        @Query("lastId") lastId: String?
    ): ResponseEntity<SubscribeUsersBean>


}
