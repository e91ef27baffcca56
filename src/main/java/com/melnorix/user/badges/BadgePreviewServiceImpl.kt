/*
 * Opens badge preview dialogs for a routed service. Each public method either shows
 * caller-supplied data or fetches badge data through BadgeApi in a coroutine on the main
 * dispatcher. The fetched data is handed to one of three dialog fragments. The callback-taking
 * methods report the outcome through onFinishedCallback and turn errors into toasts, so no
 * exception reaches the caller. Single-badge previews all go through one private helper that packs
 * the data into a Bundle and adds the fragment by transaction.
 */
package com.melnorix.user.badges

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldaren.melnorix.R
import com.melnorix.user.badges.fragment.BadgeListPreviewDialogFragment
import com.melnorix.user.badges.fragment.BadgeWearingPreviewDialogFragment
import com.melnorix.user.badges.fragment.SingleBadgeDetailPreviewDialogFragment
import com.tencent.mars.xlog.Log
import com.galviza.audiolive.common.data.badge.AllUnlockBadgeResponse
import com.galviza.audiolive.common.data.badge.BadgeDetailData
import com.galviza.audiolive.common.data.badge.BadgeLevelDetailData
import com.galviza.audiolive.common.data.badge.BadgeSimpleData
import com.galviza.audiolive.common.service.BadgePreviewService
import com.galviza.audiolive.common.utils.ToastUtils2
import app.api2.BadgeApi
import app.api2.ServiceFactory
import app.dispatch2.AppUtils2
import app.logging.AppLogger
import java.security.InvalidParameterException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlin.random.Random

/**
 * Registered under this path so callers can obtain the service through ARouter by path rather than
 * by class.
 */
@Route(
    path = "/user/BadgePreviewService",
)
class BadgePreviewServiceImpl : BadgePreviewService {

    /**
     * Nothing is set up here; the service keeps no fields, so every preview call stands on its
     * own.
     */
    override fun init(context: Context?) {

    }

    // Builds fake badge detail data
    private fun mockData(count : Int = 1): List<BadgeDetailData> {
        // The outer loop makes one badge per count, so the default count of 1 yields a one-element
        // list and a count of 0 yields an empty one.
        val result = arrayListOf<BadgeDetailData>()
        for (i in 0 until count) {
            val levelData = arrayListOf<BadgeLevelDetailData>()
            // The upper bound is exclusive, so each badge gets levels 1 through 4, and the j < 4
            // flag is true for levels 1 to 3 only.
            for (j in 1 until 5) {
                levelData.add(
                    BadgeLevelDetailData(
                        j,
                        "https://i.postimg.cc/NfY2x79d/ic-badge-default.png",
                        "https://i.postimg.cc/NfY2x79d/ic-badge-default.png",
                        j,
                        10,
                        j < 4,
                        "2023-2-09",
                        j * 10
                    )
                )
            }
            // Ids grow by the loop index, so count 3 gives three consecutive ids starting at the
            // base.
            val badgeId = 66666 + i
            result.add(
                BadgeDetailData(
                    badgeId = "$badgeId",
                    position = 0,
                    type = if (Random.nextInt(2) > 1) 20 else 30,
                    badgeName = AppUtils2.concatIntString(badgeId, "MelnoRix BadgeDetailData No."),
                    levelBadges = levelData,
                    permanent = false,
                    activityUrl = if (Random.nextInt(2) > 1) null else "melnorix://sdad"
                )
            )
        }
        return result
    }

    // Builds fake unlocked badge data
    private fun mockSimpleData(count : Int = 1): AllUnlockBadgeResponse {
        // Same id scheme as mockData, with the last constructor argument running from 1 upward in
        // list order.
        val result = arrayListOf<BadgeSimpleData>()
        for (i in 0 until count) {
            val badgeId = 66666 + i
            result.add(
                BadgeSimpleData(
                    "$badgeId",
                    AppUtils2.concatIntString(badgeId, "MelnoRix BadgeDetailData No."),
                    true,
                    "https://i.postimg.cc/NfY2x79d/ic-badge-default.png",
                    "https://i.postimg.cc/NfY2x79d/ic-badge-default.png",
                    Random.nextInt(5),
                    10,
                    i + 1
                )
            )
        }
        // The list is wrapped together with two fixed numbers.
        return AllUnlockBadgeResponse(
            result, 198, 19
        )
    }


    private fun previewSingleBadgeDetail(
        fm: FragmentManager,
        detailData: BadgeDetailData,
        refer: String
    ) {
        // The dialog receives its data only through these arguments, so the key strings must match
        // what the fragment reads.
        val bundle = Bundle()
        bundle.putParcelable("ARG_BADGE_DETAIL", detailData)
        bundle.putString("ARG_REFER", refer) // the key SingleBadgeDetailPreviewDialogFragment reads (it closes itself without a refer)
        val fragment = SingleBadgeDetailPreviewDialogFragment().apply {
            arguments = bundle
        }
        try {
            // Committed allowing state loss, so it also works after the host saved its state.
            fm.beginTransaction().add(fragment, "SingleBadgeDetailPreviewDialogFragment").commitAllowingStateLoss()
        } catch (ex: Exception) {
            // Failures are only printed, and the calling method still goes on as if the dialog
            // were shown.
            ex.printStackTrace()
        }
    }

    override fun previewWearingBadges(
        fm: FragmentManager,
        visitUserId: String?,
        refer: String?,
        onFinishedCallback: (success: Boolean) -> Unit
    ) {
        // launch returns at once, so the method returns before the request finishes, and the
        // result is seen only through onFinishedCallback.
        CoroutineScope(Dispatchers.Main).launch {
            // Starts false so that every failure path, including exceptions, reports false from
            // the finally block.
            var success = false
            try {
                val badgeApi = ServiceFactory.createApi(BadgeApi::class.java)
                // A null response is turned into an exception so it falls into the catch and shows
                // the network error toast.
                val entity = badgeApi.getAllUnlockedBadges(visitUserId)
                    ?: throw IllegalStateException("getAllUnlockedBadges: no response")
                if (entity.isSuccess()) {
                    val response: AllUnlockBadgeResponse? = entity.body
                    if (response != null) {
                        Log.d("devlog","BadgeReceived data=$response")
                        BadgeWearingPreviewDialogFragment.Launcher.show(
                            fm, response,refer,visitUserId
                        )
                    }
                    // Set whenever the server reports success, whether or not a body came back to
                    // show.
                    success = true
                } else {
                    // A server-side failure shows the server's message instead of the generic
                    // network toast.
                    ToastUtils2.showToastText(entity.message)
                }
            } catch (ex: Exception) {
                AppLogger.errorWithTrace("previewSingleBadgeDetail error", ex)
                ToastUtils2.showToastRes(R.string.net_work_error_try)
            } finally {
                // Runs after success, server failure or exception alike, so the callback fires
                // once per call.
                onFinishedCallback.invoke(success)
            }
        }
    }

    override fun previewProfileUnlockBadges(
        fm: FragmentManager,
        visitUserId: String?,
        currentBadgeId: String?,
        badgeIds: List<String>,
        refer: String?,
        roomId: String?,
        roomShowId: String?,
        onFinishedCallback: (success: Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            var success = false
            try {
                val badgeApi = ServiceFactory.createApi(BadgeApi::class.java)
                val entity = badgeApi.getBadgeDetails(visitUserId, badgeIds)
                    ?: throw IllegalStateException("getBadgeDetails: no response")
                if (entity.isSuccess()) {
                    val list: List<BadgeDetailData>? = entity.body
                    // An empty or missing list counts as failure, but it is only logged, with no
                    // toast.
                    if (!list.isNullOrEmpty()) {
                        BadgeListPreviewDialogFragment.Launcher.showDialog(
                            fm, ArrayList(list), currentBadgeId,refer, roomId, roomShowId
                        )
                        success = true
                    } else {
                        Log.v("devlog", "getBadgeDetail body is empty visitUserId=$visitUserId badgeIds=$badgeIds")
                    }
                } else {
                    ToastUtils2.showToastText(entity.message)
                }
            } catch (ex: Exception) {
                AppLogger.errorWithTrace("previewProfileUnlockBadges error", ex)
                ToastUtils2.showToastRes(R.string.net_work_error_try)
            } finally {
                onFinishedCallback.invoke(success)
            }
        }
    }

    override fun previewBadgeWallDetail(
        fm: FragmentManager,
        badgeDetail: BadgeDetailData
    ) {
        // Needs no request: the caller's data is shown directly, tagged with the badge wall refer.
        previewSingleBadgeDetail(fm, badgeDetail, "REFER_BADGE_WALL")
    }

    override fun previewReceivedBadgeDetail(
        fm: FragmentManager,
        badgeId: String?,
        isWearing: Boolean,
        onFinishedCallback: (success: Boolean) -> Unit
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // A null or blank id throws here and ends in the Throwable catch, which toasts and
                // reports false.
                if (badgeId.isNullOrBlank()) throw InvalidParameterException("previewReceivedBadgeDetail badgeId is null")
                val badgeApi = ServiceFactory.createApi(BadgeApi::class.java)
                // No user id is sent, and the single id is wrapped in a one-element list.
                val entity = badgeApi.getBadgeDetails(null, arrayListOf(badgeId))
                    ?: throw IllegalStateException("getBadgeDetails: no response")
                if (entity.isSuccess() && !entity.body.isNullOrEmpty()) {
                    // Matches on badgeId rather than taking the first entry, so a body without the
                    // requested badge reports false with no toast.
                    val data = entity.body?.firstOrNull { it.badgeId == badgeId }
                    if (data != null) {
                        // The fetched object is changed in place so the dialog shows the caller's
                        // wearing state.
                        data.wear = isWearing
                        previewSingleBadgeDetail(fm, data, "REFER_BADGE_WEARING")
                        onFinishedCallback.invoke(true)
                    } else {
                        onFinishedCallback.invoke(false)
                    }
                } else {
                    if (entity.isSuccess()) {
                        // A successful but empty body is thrown on purpose so it takes the same
                        // toast-and-false path as a network error.
                        throw Exception("getBadgeDetail body is empty, id=$badgeId")
                    } else {
                        ToastUtils2.showToastText(entity.message)
                        onFinishedCallback.invoke(false)
                    }
                }
            } catch (ex: Throwable) {
                ToastUtils2.showToastRes(R.string.net_work_error_try)
                AppLogger.errorWithTrace("previewReceivedBadgeDetail error", ex)
                onFinishedCallback.invoke(false)
            }
        }
    }
}
