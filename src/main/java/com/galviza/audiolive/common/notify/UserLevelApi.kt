/*
 * Declares a Retrofit service whose suspend getUpInfo issues a GET to user/userLevel/upInfo and
 * returns wrapped level-up data that may be null.
 */
package com.galviza.audiolive.common.notify

import app.message.LevelUpgrade
import com.galviza.audiolive.common.data.ResponseEntity
import retrofit2.http.GET

/**
 *
 * desc   : 用户相关接口
 */
interface UserLevelApi {

    @GET("user/userLevel/upInfo")
    suspend fun getUpInfo(): ResponseEntity<LevelUpgrade?>
}
