/*
 * Downloads from a caller-supplied URL as an unbuffered byte stream, either by suspending or
 * through a Call.
 */
package app.api2

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadApi {
    @Streaming
    @GET
    suspend fun downloadStream(@Url url: String?): ResponseBody?
    @Streaming
    @GET
    fun downloadStreamCall(@Url url: String?): Call<ResponseBody>
}
