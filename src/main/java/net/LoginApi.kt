package net

import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserInfo
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The sign-in calls of the login screen; each answers the signed-in user with its session token
 * (UserInfo.token, register for a new account, toBind when a phone should be bound).
 */
interface LoginApi {

    /**
     * Signs in with a third-party token; provider 1 is Facebook, 2 Google, 6 LINE. The three
     * profile fields are optional (empty when the provider gave nothing); protectToken is the
     * anti-cheat token of HTProtectHelper.
     */
    @FormUrlEncoded
    @POST("user/snackUser/thirdParty/login")
    suspend fun thirdLogin(
        @Field("thirdPartyToken") token: String?,
        @Field("provider") provider: Int,
        @Field("thirdNickName") nickName: String?,
        @Field("thirdAvatar") avatar: String?,
        @Field("thirdEmail") email: String?,
        @Field("protectToken") protectToken: String?,
    ): ResponseEntity<UserInfo>

    /** Signs in as the guest of this device (the deviceId header), creating the guest on its first login. */
    @POST("user/snackUser/tourist/automaticLogin")
    suspend fun guestLogin(@Body params: Map<String, String>): ResponseEntity<UserInfo>
}
