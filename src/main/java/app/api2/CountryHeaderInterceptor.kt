/*
 * Passes each request on unchanged, hands the response's X-Ip-Country header (null when absent) to
 * DefaultDateFormatter.recordCountry, then returns the response.
 */
package app.api2

import region.DefaultDateFormatter
import okhttp3.Interceptor
import okhttp3.Response

/** 记录响应头里面的 X-Ip-Country 国家代码 */
class CountryHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originResponse = chain.proceed(chain.request())
        DefaultDateFormatter.recordCountry(originResponse.header("X-Ip-Country"))
        return originResponse
    }
}
