/*
 * Loads pages of friends who can be invited to a family and sends invitations to them. loadData
 * picks the request by type: type 1 pages by the last item's userId, and type 2 searches by
 * keyword and pageIndex. Both kinds of request advance pageIndex only on success and hand the
 * result to postItems. inviteFriend reports its outcome through a callback, and isLoading is
 * written only there, cleared whatever the result.
 */
package com.galviza.func.family.invite.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.AppApiService
import app.api2.ServiceFactory
import app.family.api.FamilyApi
import com.galviza.audiolive.common.data.BlockedUserInfo
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.widget.rv.SweetBaseViewModel
import kotlinx.coroutines.launch

class FamilyContactViewModel(
    val type: Int?,
    val familyId: String,
) : SweetBaseViewModel() {

    var keyword: String? = null
    var isLoading = false
    /**
     * Next page to request for type 2; it starts at 1.
     */
    var pageIndex = 1

    override fun loadData(last: Any?, isRefresh: Boolean) {
        viewModelScope.launch {
            // type 1 pages through friends outside the family, type 2 searches them by keyword
            val list: List<BlockedUserInfo>? = if (type == 1) {
                val response = try {
                    // The cursor is the last shown item's userId; it is null when last is null or
                    // not a BlockedUserInfo.
                    ServiceFactory.createApi(FamilyApi::class.java)
                        .getNoFamilyFriends(familyId, (last as? BlockedUserInfo)?.userId)
                } catch (e: Exception) {
                    // A failed request becomes null, so postItems gets a null list instead of the
                    // coroutine throwing.
                    null
                }
                if (response?.isSuccess() == true) {
                    pageIndex = if (isRefresh) 2 else pageIndex + 1
                }

                response?.body
            } else if (type == 2) {
                val response = try {
                    ServiceFactory.createApi(AppApiService::class.java)
                        .searchUsers(keyword, if (isRefresh) "1" else "${pageIndex}", "noFamilyFriend")
                } catch (e: Exception) {
                    null
                }
                if (response?.isSuccess() == true) {
                    // Example: a successful refresh sets pageIndex to 2, and the next load asks
                    // for "2", then moves it to 3; a failed load leaves it, so the same page is
                    // asked for again.
                    pageIndex = if (isRefresh) 2 else pageIndex + 1
                }

                response?.body?.noJoinFamilyFriend
            } else {
                // Any other type skips postItems entirely.
                return@launch
            }
            postItems(list, isRefresh)
        }
    }

    suspend fun inviteFriend(userId: String?, familyId: String, callback: (result: Boolean) -> Unit) {
        try {
            // A null userId is sent as an empty personId.
            val paramsMap = hashMapOf("personId" to (userId ?: ""), "familyId" to familyId)
            val response = ServiceFactory.createApi(FamilyApi::class.java).inviteFriend(paramsMap)
            if (response.isSuccess()) {
                callback.invoke(true)
            } else {
                // The server's message is shown before the callback receives false.
                ToastUtils2.showToastMessage(response.message)
                callback.invoke(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.invoke(false)
        } finally {
            // Runs after success, failure or an exception alike.
            isLoading = false
        }
    }

    class Factory(private val type: Int?, private val familyId: String): ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored; the result is always a FamilyContactViewModel cast to T.
            return FamilyContactViewModel(type, familyId) as T
        }
    }
}
