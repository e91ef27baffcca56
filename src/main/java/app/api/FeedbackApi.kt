/*
 * Declares Retrofit suspend endpoints for submitting feedback as a string map, fetching the
 * opening page banner and reading whether feedback is shown.
 */
package app.api

import com.galviza.audiolive.common.data.ResponseEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface FeedbackApi {

    @POST("user/feedBack/submit")
    suspend fun submitFeedback(@Body request: Map<String, String>): ResponseEntity<Any>?

    @GET("content/index/openingPage")
    suspend fun getOpeningPage(): ResponseEntity<BannerItem>?


    @GET("user/feedBack/getShowStatus")
    suspend fun getFeedbackShowStatus(): ResponseEntity<FeedBackModel>?

}
