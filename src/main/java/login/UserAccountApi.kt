/*
 * Retrofit service for account endpoints: login, verification codes, registration, phone binding,
 * guest login, country, profile edits, account binding, password change and third-party login.
 * Every method is a suspend function whose payload arrives wrapped in ResponseEntity. Request data
 * is sent as a JSON map, as a typed object such as BindParam, as a raw RequestBody, or as form
 * fields for third-party login. Retrofit leaves out a null @Query or @Field value, so nullable
 * arguments such as country or displayName are dropped from the request rather than sent empty.
 */
package login

import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.UserInfo
import com.galviza.login.api.BindListItem
import com.galviza.login.api.CheckCode
import com.galviza.login.data.requestParam.Regist
import com.galviza.login.data.requestParam.RequestSendVerifyCode
import com.galviza.login.data.requestParam.ResponseSendVerifyCode
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each method returns the body type directly rather than Response, so Retrofit throws
 * HttpException on a non-2xx status and IOException on network failure, and callers must catch
 * both.
 */
interface UserAccountApi {
    /**
     * 登录
     */
    @POST("user/snackUser/login")
    suspend fun login(
        @Body params: Map<String, String>
    ): ResponseEntity<UserInfo>

    /**
     * 发送验证码
     */
    @POST("user/snackUser/sendVerifyCode")
    suspend fun sendVerifyCode(@Body params: RequestSendVerifyCode): ResponseEntity<ResponseSendVerifyCode>

    /**
     * 注册
     */
    @POST("user/snackUser/register")
    suspend fun register(@Body params: Regist): ResponseEntity<UserInfo>

    /**
     * 校验验证码并绑定手机号
     */
    @POST("user/snackUser/checkVerifyCodeAndBindPhone")
    suspend fun checkVerifyCodeAndBindPhone(@Body params: Map<String, String>): ResponseEntity<Boolean>

    /**
     * 游客自动登录
     */
    @POST("user/snackUser/tourist/automaticLogin")
    suspend fun touristAutomaticLogin(@Body params: Map<String, String>): ResponseEntity<UserInfo>

    /**
     * 保存国家
     */
    @GET("user/snackUser/modifyCountry")
    suspend fun modifyCountry(@Query("country") country: String?): ResponseEntity<Any>

    /**
     * 用户信息修改
     */
    @POST("user/snackUser/modifyUserInfo")
    suspend fun modifyUserInfo(@Body body: RequestBody): ResponseEntity<Boolean>

    /**
     * 校验验证码
     */
    @POST("user/snackUser/checkVerifyCode")
    suspend fun checkVerifyCode(@Body params: Map<String, String>): ResponseEntity<CheckCode>

    /**
     * type is non-nullable, so the query parameter is always present; the payload is parsed as a
     * Long.
     */
    @GET("user/userCountry/getInfo")
    suspend fun getCountryInfo(@Query("type") type: String): ResponseEntity<Long>
    /**
     * The map is written as a flat JSON object keyed by its entries, and the payload comes back as
     * a plain string.
     */
    @POST("user/userCountry/pay")
    suspend fun payUserCountry(@Body params: Map<String, String>): ResponseEntity<String>

    /**
     * 绑定列表接口
     */
    @GET("user/snackUser/bind/list")
    suspend fun getBindList(): ResponseEntity<List<BindListItem>>

    /**
     * 修改密码
     */
    @POST("user/snackUser/changePassword")
    suspend fun changePassword(@Body param: BindParam): ResponseEntity<Any>

    /**
     * 解绑
     */
    @POST("user/snackUser/unbind/account")
    suspend fun unbindAccount(@Body param: BindParam): ResponseEntity<Any>

    /**
     * 绑定账号
     */
    @POST("user/snackUser/bind/account")
    suspend fun bindAccount(@Body param: BindParam): ResponseEntity<Any>

    /**
     * 检查用户并发送验证码
     */
    @POST("user/snackUser/checkUserAndSendVerifyCode")
    suspend fun checkUserAndSendVerifyCode(@Body params: RequestSendVerifyCode): ResponseEntity<ResponseSendVerifyCode>

    /**
     * 第三方登录
     */
        @FormUrlEncoded
        @POST("user/snackUser/thirdParty/login")
        suspend fun thirdPartyLogin(
            @Field("thirdPartyToken") thirdPartyToken: String?,
            @Field("provider") provider: Int,
            @Field("displayName") displayName: String?,
            @Field("avatarUrl") avatarUrl: String?,
            @Field("externalId") externalId: String?,
            @Field("yiDunToken") yiDunToken: String?,
        ): ResponseEntity<UserInfo>
}
