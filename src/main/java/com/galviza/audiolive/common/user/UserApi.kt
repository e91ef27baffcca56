/*
 * Declares the Retrofit endpoints for user data: profiles, account, follow and friend relations,
 * blacklist, power list, online status, admin ids and language. Relation and blacklist calls post
 * their parameters as a string map in the body, and lookups pass ids as query values. A suspend
 * call throws on network failure or a non-2xx status rather than returning a ResponseEntity.
 */
package com.galviza.audiolive.common.user

import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserAccount
import com.galviza.audiolive.common.data.UserActiveStatus
import com.galviza.audiolive.common.data.UserInfo
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every call here is a suspend function except the online-status query, which returns Observable.
 * Each payload is wrapped in ResponseEntity.
 */
interface UserApi {

    /**
     * Both query values are nullable, and Retrofit leaves a null one out of the URL.
     */
    @GET("user/snackUser/getUserInfoById")
    suspend fun getUserInfoById(
            @Query("visitUserId") userId: String?,
            @Query("reffer") ref: String?
    ): ResponseEntity<UserInfo>

    @GET("user/userAccount/getAccountInfo")
    suspend fun getAccountInfo(): ResponseEntity<UserAccount>

    @POST("user/snackUser/follow")
    suspend fun follow(
            @Body request: Map<String, String>
    ): ResponseEntity<Int>

    @POST("user/snackUser/friend")
    suspend fun friend(
            @Body request: Map<String, String>
    ): ResponseEntity<Any>

    @POST("user/snackUser/unFriend")
    suspend fun unFriend(
            @Body request: Map<String, String>
    ): ResponseEntity<Any>

    @POST("user/snackUser/unFollow")
    suspend fun unFollow(
            @Body request: Map<String, String>
    ): ResponseEntity<Int>

    /**
     * The payload list itself may be null, so callers must check both the entity and its data.
     */
    @GET("content/power/get")
    suspend fun getPower(@Query("userId") userId: String?): ResponseEntity<List<Int>?>

    @POST("user/snackUser/blacklist/add")
    suspend fun addToBlacklist(
        @Body request: Map<String, String>
    ): ResponseEntity<Any>

    @POST("user/snackUser/blacklist/remove")
    suspend fun removeFromBlacklist(
        @Body request: Map<String, String>
    ): ResponseEntity<Any>

    /**
     * 获取用户在线状态
     */
    @Headers("Content-Type: application/json")
    @POST("content/match/getUserOnlineStatus")
    fun getUserOnlineStatus(@Body request: Array<Any>?): Observable<ResponseEntity<List<UserActiveStatus>>>

    /**
     * 更新user lang
     */
    /** Ids of the platform's admin users, fetched for an ordinary user (administratorType 0). */
    @GET("user/snackUser/getAdminUserIds")
    suspend fun getAdminUserIds(@Query("userId") userId: String?): ResponseEntity<List<Int>>

    /**
     * Takes no arguments, so the request carries no body or query.
     */
    @POST("user/snackUser/modifyLang")
    suspend fun modifyLang(): ResponseEntity<Any>
}
