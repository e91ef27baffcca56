/*
 * Loads the data for a compact user card inside a room and runs moderator actions on that user.
 * getMiniCardDate starts four requests at once and waits for all of them. It merges badge, title
 * and gift-wall data into the room user info, then posts the result to miniCardUserLiveData.
 * findMe posts its result to findMeLiveData. Every network call turns an exception into null, so a
 * failure shows up as a null LiveData value or a false callback instead of a thrown error. All
 * methods are suspend functions and must be called from a coroutine.
 */
package com.galviza.func.lantaren.ui.popwidget

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api2.AppApiService
import app.api2.BadgeApi
import app.api2.ServiceFactory
import app.api3.RoomService2
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.FindMeModel
import com.galviza.audiolive.common.data.MiniCardUserBean
import com.galviza.audiolive.common.user.UserApi
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ToastUtils2
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class MiniUserCardViewModel : ViewModel() {
    /**
     * Receives either the merged room user info, null when that request failed or had no body, or
     * a placeholder bean whose userId is "-6".
     */
    val miniCardUserLiveData = MutableLiveData<MiniCardUserBean>()
    /**
     * Nullable because findMe posts null whenever its request throws or the response has no body.
     */
    val findMeLiveData = MutableLiveData<FindMeModel?>()

    suspend fun getMiniCardDate(roomId: String?, personId: String) {
        return coroutineScope {
            // Each async block catches its own exception. Without that, one failed request would
            // cancel its siblings and make coroutineScope rethrow.
            val userResponse = async {
                try {
                    ServiceFactory.createApi(AppApiService::class.java)
                        .getRoomUserInfo(roomId, personId)
                } catch (e: Exception) {
                    null
                }
            }
            val limitsResponse = async {
                try {
                    ServiceFactory.createApi(UserApi::class.java)
                        .getPower(personId)
                } catch (e: Exception) {
                    null
                }
            }
            val badgeResponse = async {
                try {
                    ServiceFactory.createApi(BadgeApi::class.java)
                        .getTitleWearing(personId, 0)
                } catch (e: Exception) {
                    null
                }
            }
            val giftWallResponse = async {
                try {
                    ServiceFactory.createApi(AppApiService::class.java)
                        .getGiftWallMiniCard(personId)
                } catch (e: Exception) {
                    null
                }
            }

            // The requests are already running in parallel, so the order of these awaits only sets
            // which result is read first, not how long the whole call takes.
            val roomUserInfoResponse = userResponse.await()
            val limitResponse = limitsResponse.await()
            val badgeResult = badgeResponse.await()
            val giftWallCardResultResponse = giftWallResponse.await()

            // When the permission list contains 6 and personId is not the current user, only a
            // bean with userId "-6" is posted and the other responses are dropped. If
            // getUserInfo() returns null, the comparison is true and the bean is still posted.
            if (limitResponse != null) {
                val body = limitResponse.body
                if (body != null && body.contains(6)) {
                    if (personId != UserInfoService.getUserInfo()?.userId) {
                        val dataBean = MiniCardUserBean()
                        dataBean.userId = "-6"
                        miniCardUserLiveData.postValue(dataBean)
                        return@coroutineScope
                    }
                }
            }

            // A failed badge or gift-wall request does not block the card: those fields are set to
            // null and the user info is posted anyway.
            val result = roomUserInfoResponse?.body?.apply {
                this.wearingBadges = badgeResult?.body?.badgeList
                this.wearingTitles = badgeResult?.body?.titleList
                this.giftWallRankingDetail = giftWallCardResultResponse?.body
            }
            miniCardUserLiveData.postValue(result)
        }
    }

    /**
     * A toast appears only when a response arrived. If the call threw, the callback gets false
     * with no toast.
     */
    suspend fun setAdmin(roomId: String?, personId: String, callback: (success: Boolean) -> Unit) {
        val result = try {
            ServiceFactory.createApi(RoomService2::class.java)
                .setRoomAdmin(roomId, personId)
        } catch (e: Exception) {
            null
        }

        if (result != null && result.isSuccess) {
            callback(true)
        } else {
            result?.let {
                ToastUtils2.showToastMessage(it.message)
            }
            callback(false)
        }
    }

    /**
     * Same flow as setAdmin, but it calls unsetRoomAdmin.
     */
    suspend fun unsetAdmin(roomId: String?, personId: String, callback: (success: Boolean) -> Unit) {
        val result = try {
            ServiceFactory.createApi(RoomService2::class.java)
                .unsetRoomAdmin(roomId, personId)
        } catch (e: Exception) {
            null
        }
        if (result != null && result.isSuccess()) {
            callback(true)
        } else {
            result?.let {
                ToastUtils2.showToastMessage(it.message)
            }
            callback(false)
        }
    }

    /**
     * 踢出房间
     */
    suspend fun kickUser(
        roomId: String?,
        minutes: Int,
        personId: String,
        callback: (success: Boolean) -> Unit
    ) {
        // The duration is sent as text, for example 30 becomes "30", and the single user is
        // wrapped in a one-element list.
        val result = try {
            ServiceFactory.createApi(RoomService2::class.java)
                .removeRoomUsers(
                    roomId, minutes.toString(),
                    arrayListOf(personId)
                )
        } catch (e: Exception) {
            null
        }
        if (result != null && result.isSuccess()) {
            callback(true)
        } else {
            // A missing or empty server message, including the case where the call threw, falls
            // back to the generic operation_failed string.
            val message = result?.message
            if (message != null && message.isNotEmpty()) {
                ToastUtils2.showToastText(message)
            } else {
                ToastUtils2.showToastRes(R.string.operation_failed)
            }
            callback(false)
        }
    }

    /**
     * The same setMicBlackList endpoint serves both ban and unban. Only eventType differs: "1"
     * here and "0" in unbanMic.
     */
    suspend fun banMic(roomId: String, personId: String, callback: (success: Boolean) -> Unit) {
        val result = try {
            ServiceFactory.createApi(RoomService2::class.java)
                .setMicBlackList(
                    mapOf(
                        "roomId" to roomId,
                        "userId" to personId,
                        "eventType" to "1"
                    )
                )
        } catch (e: Exception) {
            null
        }

        if (result != null && result.isSuccess) {
            callback(true)
        } else {
            // With a response present, its message is shown even if empty. The add_failed resource
            // is used only when the call threw.
            if (result != null) {
                ToastUtils2.showToastMessage(result.message)
            } else {
                ToastUtils2.showToastRes(R.string.add_failed)
            }
            callback(false)
        }
    }

    suspend fun unbanMic(roomId: String, personId: String, callback: (success: Boolean) -> Unit) {
        val result = try {
            ServiceFactory.createApi(RoomService2::class.java)
                .setMicBlackList(
                    mapOf(
                        "roomId" to roomId,
                        "userId" to personId,
                        "eventType" to "0"
                    )
                )
        } catch (e: Exception) {
            null
        }
        if (result != null && result.isSuccess) {
            callback(true)
        } else {
            if (result != null) {
                ToastUtils2.showToastMessage(result.message)
            } else {
                // Mirrors banMic, but falls back to delete_failed when no response arrived.
                ToastUtils2.showToastRes(R.string.delete_failed)
            }
            callback(false)
        }
    }

    suspend fun findMe(userId: String) {
        val result = try {
            ServiceFactory.createApi(RoomService2::class.java).findMe(userId)
        } catch (e: Exception) {
            null
        }
        // Posts null on an exception or a missing body, so observers of findMeLiveData must handle
        // null.
        findMeLiveData.postValue(result?.body)
    }

}
