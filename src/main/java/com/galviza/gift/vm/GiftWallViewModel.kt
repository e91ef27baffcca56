/*
 * Loads the gift wall for a user into LiveData, through one fetch routine that handles three
 * request types. Type 0 fills the header data and the gallery list, while types 1 and 2 are paged
 * gift lists. Each paged list keeps its own accumulated ArrayList and its own cursor, the orderId
 * of the last item loaded. A refresh clears the list and the cursor, and a later load appends the
 * next page. loadData fetches at once, while loadDataWithDelay always refreshes type 0 after a
 * wait. Both report through a callback whether the fetch added any gifts.
 */
package com.galviza.gift.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galviza.audiolive.common.data.gift.GiftGalleryDetail
import com.galviza.audiolive.common.data.gift.UserGiftDetailModel
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.gift.data.GiftWallTopData

import app.api2.AppApiService
import app.api2.ServiceFactory

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GiftWallViewModel : ViewModel() {

    private val galleriesLiveData = MutableLiveData<List<GiftGalleryDetail>?>()
    private val firstGiftsLiveData = MutableLiveData<List<UserGiftDetailModel>>()
    private val secondGiftsLiveData = MutableLiveData<List<UserGiftDetailModel>>()
    private val topDataLiveData = MutableLiveData<GiftWallTopData?>()
    private val firstGifts = ArrayList<UserGiftDetailModel>()
    private val secondGifts = ArrayList<UserGiftDetailModel>()

    val galleries: MutableLiveData<List<GiftGalleryDetail>?> = galleriesLiveData
    val firstGiftsData: MutableLiveData<List<UserGiftDetailModel>> = firstGiftsLiveData
    val secondGiftsData: MutableLiveData<List<UserGiftDetailModel>> = secondGiftsLiveData
    val topData: MutableLiveData<GiftWallTopData?> = topDataLiveData

    /**
     * Paging cursors, null meaning start from the first page; each is set from the last item of
     * its accumulated list.
     */
    private var lastOrderIdOfType1: Long? = null
    private var lastOrderIdOfType2: Long? = null

    private suspend fun fetchGifts(
        delayTime: Long,
        isRefresh: Boolean,
        type: Int,
        userId: String?,
        finishedCallback: (isEmpty: Boolean) -> Unit
    ) {
        if (delayTime > 0) {
            delay(delayTime)
        }
        val lastOrderId: Long?
        if (isRefresh) {
            lastOrderId = null
            if (type == 1) {
                lastOrderIdOfType1 = lastOrderId
            } else {
                lastOrderIdOfType2 = lastOrderId
            }
        } else {
            lastOrderId = if (type == 1) {
                lastOrderIdOfType1
            } else {
                lastOrderIdOfType2
            }
        }
        // A blank or missing user id falls back to UserInfoService.getUserId().
        val ouid = if (userId.isNullOrBlank()) {
            UserInfoService.getUserId()
        } else {
            userId
        }
        val result = try {
            val apiService = ServiceFactory.createApi(
                AppApiService::class.java
            )
            apiService.getGiftWallGalleryMain(
                ouid,
                type,
                lastOrderId
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that clearing the ViewModel stops the coroutine; any
            // other failure is treated as a null result.
            throw e
        } catch (e: Exception) {
            null
        }
        val bodyData = result?.body
        if (type == 0) {
            // For type 0, a null body posts null; otherwise the current header object, or a new
            // one, has six fields copied onto it and is posted again.
            topDataLiveData.run {
                if (bodyData == null) {
                    postValue(null)
                } else {
                    postValue(
                        (this.value ?: GiftWallTopData()).also {
                            it.nickname = bodyData.nickname
                            it.headAvatar = bodyData.headAvatar
                            it.userId = bodyData.userId
                            it.rank = bodyData.rank
                            it.giftNum = bodyData.giftNum
                            it.galleryNum = bodyData.galleryNum
                        }
                    )
                }
            }
        }
        // Only types 1 and 2 can clear this, so a type 0 fetch always reports true to the
        // callback.
        var isEmpty = true
        when (type) {
            0 -> {
                galleriesLiveData.postValue(bodyData?.galleries)
            }

            1 -> {
                if (isRefresh) {
                    firstGifts.clear()
                }
                // Example: a refresh returning 20 gifts posts a list of 20 and sets the cursor to
                // the 20th gift's orderId; a later load that returns nothing keeps that cursor and
                // reports empty.
                if (!bodyData?.gifts.isNullOrEmpty()) {
                    isEmpty = false
                }
                bodyData?.gifts?.let {
                    firstGifts.addAll(it)
                }
                // A copy is posted so that later appends do not change the list observers already
                // hold.
                firstGiftsLiveData.postValue(firstGifts.toList())
                // If the list is still empty after a refresh, the cursor stays null.
                firstGifts.lastOrNull()?.let {
                    lastOrderIdOfType1 = it.orderId
                }
            }

            2 -> {
                if (isRefresh) {
                    secondGifts.clear()
                }
                if (!bodyData?.gifts.isNullOrEmpty()) {
                    isEmpty = false
                }
                bodyData?.gifts?.let { gifts ->
                    secondGifts.addAll(gifts)
                }
                secondGiftsLiveData.postValue(secondGifts.toList())
                secondGifts.lastOrNull()?.let {
                    lastOrderIdOfType2 = it.orderId
                }
            }
        }
        // The callback can run before the posted values reach observers, because postValue
        // delivers them later on the main thread.
        finishedCallback.invoke(isEmpty)
    }

    fun loadData(
        userId: String?,
        type: Int,
        isRefresh: Boolean,
        finishedCallback: (isEmpty: Boolean) -> Unit
    ) {
        // Runs in viewModelScope, so the fetch is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            fetchGifts(
                0,
                isRefresh,
                type,
                userId,
                finishedCallback
            )
        }
    }

    /**
     * Always a refresh of type 0; a delay of zero or less skips the wait.
     */
    fun loadDataWithDelay(
        userId: String?,
        finishedCallback: (isEmpty: Boolean) -> Unit,
        delayTime: Long
    ) {
        viewModelScope.launch {
            fetchGifts(
                delayTime,
                true,
                0,
                userId,
                finishedCallback
            )
        }
    }
}
