/*
 * A ViewModel that loads paged room-member lists for a mic invitation screen and runs the lock,
 * approve/reject and search requests against the room services. With listType 0 it lists members
 * who are not the current user and not on an occupied seat, and with listType 1 it lists the mic
 * application queue. Pages go to postItems from SweetBaseViewModel together with isRefresh. Queue
 * paging keeps its own lastId cursor and shares the seenUsers map with getUserInfoListByIds, so a
 * user seen in either place is dropped from later results. Search results, id lookups and
 * approve/reject outcomes are published through their own LiveData fields or callbacks, and seats
 * must be assigned before loading listType 0 for seat filtering to apply.
 */
package com.galviza.func.lantaren.ui.invite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.util2.RxBus
import com.google.gson.JsonArray
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.data.MemberParentBean
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import com.galviza.func.lantaren.data.OperationApplicationMicBean
import com.galviza.func.lantaren.data.RoomInfo
import com.galviza.func.lantaren.ui.utils.RoomMessageUtils
import app.lantaren.event.MicQueueEvent
import kotlinx.coroutines.launch
import app.api3.RoomService2

/**
 * The constructor values are fixed for the ViewModel's lifetime; loadData has no branch for a
 * listType other than 0 or 1, so such a value loads nothing.
 */
class InviteUserListViewModel(
    val roomInfo: RoomInfo?,
    val viewType: Int?,//0：麦位邀请弹窗；3：邀请人列表
    val listType: Int?,//0：待邀请列表；1：已邀请列表
) : SweetBaseViewModel() {

    /**
     * Cursor for queue paging: null means the first page and is sent as an empty string, and each
     * successful page replaces it with the server's lastId.
     */
    private var lastId: Long? = null

    /**
     * Read by isUserOnSeat; while this is null no user counts as seated, so nobody is filtered out
     * for being on a mic.
     */
    var seats: List<LantaRenSeatEntity>? = null //包含主麦，不包含副麦
    /**
     * Holds at most one user, because searchMember wraps a single response body; it is set to an
     * empty list on no match, an error response or an exception.
     */
    val searchResults = MutableLiveData<List<BlockedUserInfo>>()
    /**
     * Only a refresh of listType 1 clears this map, so until then a userId seen once is dropped
     * from every later page and id lookup.
     */
    val seenUsers = HashMap<String?, BlockedUserInfo>()

    /**
     * For listType 0 the cursor is the sortId of the `last` item passed in by the caller, while
     * listType 1 ignores `last` and uses the stored lastId.
     */
    override fun loadData(last: Any?, isRefresh: Boolean) {
        when (listType) {
            0 -> { // 待邀请列表
                viewModelScope.launch {
                    val response = try {
                        // Requests pages of 20; a thrown exception becomes a null response, so
                        // postItems then receives null rather than an empty list.
                        ServiceFactory.createApi(AppApiService::class.java).getRoomMembers(
                            roomInfo?.roomSystemId.toString(),
                            type = "1",
                            count = "20",
                            lastId = (last as? BlockedUserInfo)?.sortId?.toString(),
                        )
                    } catch (e: Exception) {
                        null
                    }

                    // 过滤掉当前用户和已在麦位上的用户
                    val filteredUsers = response?.body?.userList
                        ?.filter { user ->
                            user.userId != UserInfoService.getUserInfo()?.userId &&
                                !isUserOnSeat(user.userId)
                        }

                    postItems(filteredUsers, isRefresh)
                }
            }

            1 -> {//已邀请列表
                // The reset runs before the coroutine starts, so the request below is sent with an
                // empty cursor and the first page is not dropped as already seen.
                if (isRefresh) {
                    lastId = null
                    seenUsers.clear()
                }
                viewModelScope.launch {
                    var response: ResponseEntity<MemberParentBean>? = null
                    try {
                        response = ServiceFactory.createApi(AppApiService::class.java).getApplicationMicList(
                            roomInfo?.roomSystemId.toString(),
                            lastId?.toString() ?: "",
                        )
                    } catch (e: Exception) {
                        null
                    }
                    // On a failed response lastId is kept, no MicQueueEvent is posted, and an
                    // empty page is delivered.
                    if (response?.isSuccess == true) {
                        lastId = response.body?.lastId
                        // Queue membership and total are broadcast on every successful page, even
                        // when deduplication leaves the page empty.
                        RxBus.getInstance().post(MicQueueEvent().apply {
                            this.joined = response.body?.isInQueue
                            this.total = response.body?.total
                        })

                        // 去重逻辑：过滤掉已经存在的用户
                        removeDuplicateUsers(response.body?.userList)

                        val userList = response.body?.userList?.map {
                            // showMicFunc is only set for the mic invite dialog when the room's
                            // isOwnerOrAdmin returns true; otherwise the server's value is left as
                            // it is.
                            if (viewType == 0) {//麦位邀请弹窗
                                if (roomInfo?.isOwnerOrAdmin() == true) {
                                    it.showMicFunc = true
                                }
                            }
                            it
                        }
                        postItems(userList, isRefresh)
                    }else{
                        postItems(emptyList(), isRefresh)
                    }
                }
            }
        }
    }

    fun isUserOnSeat(userId: String?): Boolean {
        // Only seats with isUsed true are matched, so an unused seat that still carries a userId
        // does not hide that user.
        return seats?.any { it.isUsed && it.userId == userId } ?: false
    }

    // 从列表中移除已出现过的用户，并记录新出现的用户
    private fun removeDuplicateUsers(users: MutableList<BlockedUserInfo>?) {
        // Walks with an iterator so entries can be removed during the loop; the first occurrence
        // wins, including duplicates within the same page, and all users with a null userId share
        // the single null key.
        val iterator = users?.iterator()
        while (iterator?.hasNext() == true) {
            val user = iterator.next()
            if (seenUsers.containsKey(user.userId)) {
                iterator.remove()
            } else {
                seenUsers[user.userId] = user
            }
        }
    }

    /**
     * Sends the ids as {"ids": ja}; the results are deduplicated against the same seenUsers map as
     * queue paging, so ids already shown are dropped and the new ones are recorded. A non-success
     * response posts nothing, and exceptions are shown as a toast.
     */
    fun getUserInfoListByIds(ja: JsonArray) {
        viewModelScope.launch {
            try {
                val bodyMap = mapOf("ids" to ja)
                val response = ServiceFactory.createApi(AppApiService::class.java)
                    .getBlockedUserInfoList(bodyMap)
                if (response.isSuccess) {
                    val users =
                        response.body?.map {
                            if (viewType == 0) {//麦位邀请弹窗
                                if (roomInfo?.isOwnerOrAdmin() == true) {
                                    it.showMicFunc = true
                                }
                            }
                            it
                        }

                    users?.let {
                        // 去重逻辑：过滤掉已经存在的用户
                        removeDuplicateUsers(it as MutableList<BlockedUserInfo>)
                        inviteUsers.postValue(it)
                    }
                }
            } catch (e: Exception) {
                ToastUtils2.showToastText(e.message)
            }
        }
    }

    val inviteUsers = MutableLiveData<MutableList<BlockedUserInfo>>()
    /**
     * Receives the approved bean, or on reject a bean with micPosition -1, so observers can tell
     * the two outcomes apart.
     */
    val micOperation = MutableLiveData<OperationApplicationMicBean>()

    /**
     * Null arguments are sent as empty strings; an error response calls failure and then shows the
     * server message, while an exception calls failure without a toast.
     */
    fun lockInviteMic(
        roomId: String?,
        micPosition: Int?,
        userId: String?,
        success: () -> Unit,
        failure: () -> Unit,
    ) {
        viewModelScope.launch {
            try {
                val bodyMap = mapOf(
                    "roomId" to (roomId ?: ""),
                    "micPosition" to (micPosition?.toString() ?: ""),
                    "userId" to (userId ?: ""),
                )
                val response = ServiceFactory.createApi(RoomService2::class.java).lockInviteMic(bodyMap)
                if (response.isSuccess) {
                    success()
                } else {
                    failure()
                    response.message?.let { ToastUtils2.showToastText(it) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                failure()
            }
        }

    }

    /**
     * operation 0 approves and any other value rejects. On approve with a callback, the bean goes
     * to the callback and no mic message is sent; without a callback, the mic message is sent
     * here. Both paths post micOperation.
     */
    fun operationApplicationMic(
        roomId: String?,
        applyUserId: String?,
        operation: Int,
        callback: ((OperationApplicationMicBean?) -> Unit)? = null,
    ) {
        viewModelScope.launch {
            try {
                val response =
                    ServiceFactory.createApi(RoomService2::class.java).getOperationApplicationMic(
                        roomId,
                        applyUserId,
                        operation,
                    )
                if (response.isSuccess) {
                    if (operation == 0) {//同意
                        val bean = response.body
                        // A successful approve with no body calls back with null and posts nothing
                        // to micOperation.
                        if (bean == null) callback?.invoke(null)
                        bean?.let {
                            if (callback != null) {//主麦位
                                callback(bean)
                            } else {
                                RoomMessageUtils.sendMicMessage(
                                    bean.roomId,
                                    bean.userId,
                                    bean.micPosition!!,
                                    true,
                                )
                            }
                            micOperation.postValue(bean)
                        }
                    } else {//拒绝
                        // roomId must be numeric; for example "abc" makes toLong throw, and the
                        // catch below then calls back with null.
                        RoomMessageUtils.sendMicMessage(roomId?.toLong(), applyUserId, -1, false)
                        micOperation.postValue(
                            OperationApplicationMicBean(
                                roomId?.toLong(),
                                applyUserId,
                                -1,
                            ),
                        )
                    }
                } else {
                    response.message?.let { ToastUtils2.showToastText(it) }
                    callback?.invoke(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback?.invoke(null)
            }
        }

    }

    /**
     * The first argument is inverted relative to listType: listType 1 sends 0, and any other
     * listType sends 1.
     */
    fun searchMember(roomId: String?, showId: String?) {
        viewModelScope.launch {
            try {
                val response =
                    ServiceFactory.createApi(RoomService2::class.java).searchMember(
                        if (listType == 1) {//已邀请列表
                            0
                        } else {//被邀请列表
                            1
                        },
                        roomId,
                        showId,
                    )
                if (response.isSuccess) {
                    response.body?.let {
                        val searchResultsList = mutableListOf<BlockedUserInfo>()
                        searchResultsList.add(it)
                        searchResults.postValue(searchResultsList)
                    } ?: run {
                        searchResults.postValue(emptyList())
                    }
                } else {
                    response.message?.let { ToastUtils2.showToastText(it) }
                    searchResults.postValue(emptyList())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                searchResults.postValue(emptyList())
            }
        }

    }

    class Factory(
        val roomInfo: RoomInfo?,
        val viewType: Int?,
        val listType: Int?,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not checked, so every request through this factory gets an
         * InviteUserListViewModel cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InviteUserListViewModel(roomInfo, viewType, listType) as T
        }
    }

}
