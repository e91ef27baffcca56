/*
 * Reads each non-null, non-empty response body as text and parses it as a ResponseEntity. For two
 * particular code values it shows a dialog through a SecurityVerificationService that is looked up
 * only when first needed. One code value gives a verification dialog with a non-blank captchaId
 * from the body; the other gives a feedback dialog with a non-blank message. Reading consumes the
 * body, so the text is wrapped in a new body with the original media type and returned in its
 * place.
 */
package app.api2

import app.logging.AppLogger
import app.util2.JsonUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.service.SecurityVerificationService
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import router.RouteNavigator

class SecurityVerificationInterceptor : Interceptor {
    /**
     * Null until checkService finds the service; a failed lookup leaves it null, so the next call
     * tries again.
     */
    var securityService: SecurityVerificationService? = null
    
    /** 懒加载获取安全验证服务 */
    fun checkService() {
        if (securityService == null) {
            securityService = try {
                RouteNavigator.getInstance().getService(SecurityVerificationService::class.java)
            } catch (e: Exception) {
                Log.e(AppLogger.tag, "SecurityVerificationInterceptor checkService error=${e.message}")
                null
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val originResponse = chain.proceed(originRequest)
        originResponse.body?.let { body ->
            val mediaType = body.contentType()
            // string() consumes the body, so both returns below must rebuild it from content,
            // including when content is empty.
            val content = body.string()
            if (content.isNotEmpty()) {
                try {
                    val entity = try {
                        // Malformed JSON gives a null entity, which matches neither code and shows
                        // nothing.
                        Gson().fromJson(content, ResponseEntity::class.java)
                    } catch (e: JsonSyntaxException) {
                        AppLogger.errorWithTrace("SecurityVerificationInterceptor intercept fromJson ${e.message}",e)
                        null
                    }
                //解析认证相关的异常
                    if (entity != null && entity.code == 0xfffffffb.toInt()) {
                        val dateJson = parseBody(entity)
                        // A captchaId that is not a JSON primitive makes asString throw, and the
                        // outer catch absorbs that.
                        val captchaId = dateJson?.get("captchaId")?.asString
                        if (captchaId != null && !captchaId.isBlank()) {
                            checkService()
                            securityService?.showSecurityVerificationDialog(captchaId)
                        }
                        //解析安全异常
                    } else if (entity != null && entity.code == 0xfffffff6.toInt()) {
                        val msg = entity.message
                        if (msg != null && !msg.isBlank()) {
                            checkService()
                            securityService?.showSecurityExceptionFeedbackDialog(msg)
                        }
                    }
                } catch (ex: Throwable) {
                    // Failures in parsing or in the dialogs are dropped, so the rebuilt response
                    // is still returned.
                    ex
                }
                return originResponse.newBuilder().body(content.toResponseBody(mediaType)).build()
            }
            return originResponse.newBuilder().body(content.toResponseBody(mediaType)).build()
        }
        return originResponse
    }

    /**
     * Serializes entity.body back to JSON and reads it as a JsonObject so fields can be looked up
     * by name; any exception is logged with the entity code and gives null.
     */
    fun parseBody(entity: ResponseEntity<*>): JsonObject? {
        return try {
            val bodyJson = JsonUtils.toJson(entity.body)
            JsonUtils.fromJson(bodyJson, JsonObject::class.java)
        } catch (e: Exception) {
            AppLogger.errorWithTrace("SecurityVerificationInterceptor dataJson error:Body=${entity.code} ${e.message}",e)
            null
        }
    }
}
