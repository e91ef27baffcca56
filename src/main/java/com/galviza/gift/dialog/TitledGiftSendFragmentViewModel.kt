/*
 * Sends a gift to one user and then reloads that gift's title detail, exposing the outcome through
 * LiveData that a dialog observes. sendGift runs in viewModelScope and posts sending as true. It
 * sends gift type 5 as an intimacy invitation and every other type through GiftApi. Each failure
 * path either records a send time or shows a toast, then clears sending. On success it shows a
 * toast, sends an IM gift message to another user, and calls refreshGiftDetail, which posts either
 * the new detail or just refreshDone. All updates use postValue.
 */
package com.galviza.gift.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.data.custommsg.GiftInfo
import com.galviza.audiolive.common.data.gift.UserGiftDetailModel
import com.galviza.audiolive.common.service.IMMessageSendService
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.gift.api.ReceiveUser
import com.galviza.gift.api.SendGift
import event.IdleEvent
import app.util2.RxBus
import app.gift.api.GiftApi
import kotlinx.coroutines.launch
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.router.ServiceRouter

class TitledGiftSendFragmentViewModel : ViewModel() {

    private val giftDetail = MutableLiveData<UserGiftDetailModel>()

    private val lastSendTime = MutableLiveData<Long>()

    private val sending = MutableLiveData<Boolean>()

    /**
     * Exposes the same object as the private field, typed as MutableLiveData.
     */
    val giftDetailLiveData = giftDetail

    val lastSendTimeLiveData = lastSendTime

    val sendingLiveData = sending

    val refreshDone = MutableLiveData<Boolean>()

    fun sendGift(
        giftInfo: UserGiftDetailModel,
        userId: String?,
        businessSource: Int,
        count: Int
    ) {
        viewModelScope.launch {
            // Every exit path below posts false again, so observers can treat true as a send in
            // progress.
            sending.postValue(true)
            // Gift type 5 is sent as an intimacy invitation instead of a regular gift
            if (giftInfo.giftType == 5) {
                // A thrown call becomes null. It then fails the isSuccess check and, with a null
                // code, reaches the toast branch.
                val ret = try {
                    ServiceFactory.createApi(AppApiService::class.java)
                        .sendIntimacyInvitation(
                            mapOf(
                                "type" to "0",
                                "targetUserId" to userId,
                                "giftId" to giftInfo.giftId.toString(),
                                "businessSource" to businessSource.toString(),
                                "giftNum" to count.toString()
                            ) as Map<String, String>
                        )
                } catch (e: Exception) {
                    null
                }
                // The check is written this way so that a null result and an unsuccessful result
                // both take the failure path.
                if (ret?.isSuccess != true) {
                    when (ret?.code) {
                        // These two codes do not show a toast; they record the current time in
                        // lastSendTime for observers instead.
                        120022, 120050 -> {
                            lastSendTime.postValue(System.currentTimeMillis())
                        }
                        else -> {
                            ToastUtils2.showToastOrDefault(ret?.message)
                        }
                    }
                    sending.postValue(false)
                    return@launch
                }
            } else {
                // Builds a single-recipient request, so receiveUser always holds exactly one entry
                // built from userId.
                val request = SendGift(
                    giftId = giftInfo.giftId.toString(),
                    sendType = 2,
                    giftNum = count,
                    currency = giftInfo.currency,
                    businessSource = businessSource,
                    receiveUser = arrayListOf(ReceiveUser(userId = userId))
                )
                val ret = try {
                    ServiceFactory.createApi(GiftApi::class.java)
                        .sendGift(request)
                } catch (e: Exception) {
                    null
                }
                val body = ret?.body

                // Null here can only mean the call threw, so it gets a network-error toast rather
                // than the server's message.
                if (ret == null) {
                    ToastUtils2.showNetworkError()
                    sending.postValue(false)
                    return@launch
                }

                // Unlike the invitation branch, a successful response without a body also counts
                // as a failure here.
                if (!ret.isSuccess || body == null) {
                    when (ret.code) {
                        120022, 120050 -> {
                            lastSendTime.postValue(System.currentTimeMillis())
                        }
                        else -> {
                            ToastUtils2.showToastText(ret.message)
                        }
                    }
                    sending.postValue(false)
                    return@launch
                }
            }

            // Reached only when the branch that ran has succeeded.
            ToastUtils2.showToastRes(R.string.user_sent_success)

            val giftInfoMessage = GiftInfo(
                giftId = giftInfo.giftId.toString(),
                giftNum = count,
                imgUrl = giftInfo.giftUrl,
                currency = giftInfo.currency
            )
            // The IM message is skipped for a blank recipient and when the recipient is the
            // current user.
            if (!userId.isNullOrBlank() && userId != UserInfoService.getUserId()) {
                ServiceRouter.findService(IMMessageSendService::class.java)?.sendGiftMessage(
                    giftInfoMessage,
                    userId,
                    null
                )
            }
            // The refresh runs as its own coroutine, so sending is cleared without waiting for it.
            refreshGiftDetail(userId, giftInfo.giftId)
            sending.postValue(false)
        }
    }

    fun refreshGiftDetail(userId: String?, giftId: Long) {
        viewModelScope.launch {
            val ret = try {
                // Loads the title detail of giftId as seen for visitUserId.
                ServiceFactory.createApi(AppApiService::class.java)
                    .getGiftTitleDetail(
                        visitUserId = userId,
                        giftId = giftId
                    )
            } catch (e: Exception) {
                null
            }

            // A missing body, including a thrown call, leaves giftDetail unchanged.
            if (ret?.body != null) {
                giftDetail.postValue(ret.body!!)
            } else {
                refreshDone.postValue(true)
            }
            // IdleEvent is broadcast only after a body was received.
            ret?.body?.let {
                RxBus.getInstance().post(IdleEvent())
            }
            // Posted on every path, so observers always learn that the refresh has finished.
            refreshDone.postValue(true)
        }
    }
}
