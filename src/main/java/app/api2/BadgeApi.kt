/*
 * Declares Retrofit suspend endpoints for badges and titles: badge details, badge bag contents by
 * position, unlocked and worn items for a visited user, saving worn badges, and submitting
 * upcoming badge or title data.
 */
package app.api2

import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.data.badge.AllUnlockBadgeResponse
import com.galviza.audiolive.common.data.badge.BadgeAndTitleComingData
import com.galviza.audiolive.common.data.badge.BadgeDetailData
import com.galviza.audiolive.common.data.badge.BadgeOrTitleWearingResponse
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.audiolive.common.data.badge.BadgeWearingSaveData
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BadgeApi {
    /**
     * Because badgeIds is a List, Retrofit repeats the badgeIds query parameter once per element.
     * A null list or a null isOther leaves that parameter out. getTitleWearing sends its
     * remainingCount argument under the badgePosition query key.
     */
    @GET("user/badge/badgeDetail")
    suspend fun getBadgeDetails(
        @Query("other") isOther: String?,
        @Query("badgeIds") badgeIds: List<String>?
    ): ResponseEntity<List<BadgeDetailData>>?

    @POST("user/badge/saveBadgeBag")
    suspend fun saveBadgeWearing(@Body data: BadgeWearingSaveData): ResponseEntity<Boolean>?

    @GET("user/badge/wearing")
    suspend fun getAllUnlockedBadges(
        @Query("visitUserId") visitUserId: String?
    ): ResponseEntity<AllUnlockBadgeResponse>?

    @POST("user/snackUser/btComing")
    suspend fun submitBadgeComing(@Body data: BadgeAndTitleComingData): ResponseEntity<BadgeAndTitleComingData>?

    @GET("user/badge/badgeBag")
    suspend fun getBadgeBag(
        @Query("position") position: Int
    ): ResponseEntity<List<BadgeSimpleData>>?

    @GET("user/snackUser/wearing")
    suspend fun getTitleWearing(
        @Query("visitUserId") visitUserId: String?,
        @Query("badgePosition") remainingCount: Int
    ): ResponseEntity<BadgeOrTitleWearingResponse>?

}
