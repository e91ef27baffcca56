/*
 * Reads each response passing through as a ResponseEntity JSON envelope, records its code in
 * shared static fields, reports and logs the user out when the code is 101000, and requests
 * account info again when the getAccountInfo endpoint's code changes. Because reading the body
 * consumes it, every path that reads it rebuilds an identical body from the read string before
 * returning the response.
 */
package app.api2

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.audiolive.common.user.UserInfoService
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

class ResponseCodeInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val originalResponse: Response = chain.proceed(originalRequest)
        val originalBody: ResponseBody = originalResponse.body ?: return originalResponse

        val contentType: MediaType? = originalBody.contentType()
        // string() reads the whole body into memory and closes it, which is why each later return
        // builds a new body.
        val bodyString: String = originalBody.string()
        if (bodyString.isEmpty()) {
            val body: ResponseBody = ResponseBody.create(contentType, bodyString)
            return originalResponse.newBuilder().body(body).build()
        }
        var result: ResponseEntity<*>? = null
        try {
            result = Gson().fromJson(bodyString, ResponseEntity::class.java)
        } catch (e: JsonSyntaxException) {
            // 非 JSON 响应体，原样返回
        }
        if (result != null) {
            errorCode = result.code
        }
        if (result != null && result.code == 101000) {
            ReportBuilder().eventName("onKickedOfflineByApi").send()
            UserInfoService.logout()
        }
        if (originalRequest.url.encodedPath.contains("user/userAccount/getAccountInfo")) {
            // Compares against the previous call's code: with last 0 and now 200 it refreshes, and
            // a second 200 does not, because the field is updated only after this check.
            if (lastResponseCode != result?.code && (result == null || result.code != 101000)) {
                // Fetches the balance again and posts it to its subscribers.
                UserInfoService.getUserAccountInfo()
            }
            if (result != null) {
                lastResponseCode = result.code
            }
        }
        val body: ResponseBody = ResponseBody.create(contentType, bodyString)
        return originalResponse.newBuilder().body(body).build()
    }

    companion object {
        // 上一次 getAccountInfo 返回的 code
        @JvmField
        var lastResponseCode: Int? = null

        // code of the last JSON response (101000: signed out by the server, so no IM login)
        @JvmField
        var errorCode: Int? = null
    }
}
