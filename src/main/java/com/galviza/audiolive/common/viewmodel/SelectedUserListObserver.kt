/*
 * Rebuilds the gift recipient list whenever the observed source emits the current user's UserInfo.
 * The current user comes first, followed by the view model's mic users with any entry sharing that
 * userId dropped. Each user becomes a GiftUser that is flagged as self and marked selected when
 * its id is in selectedUserIds, and the list goes out through postValue, so this can run on any
 * thread.
 */
package com.galviza.audiolive.common.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.galviza.audiolive.common.data.GiftUser
import com.galviza.audiolive.common.data.UserInfo

class SelectedUserListObserver(
    private val viewModel: UserListViewModel,
    private val resultLiveData: MediatorLiveData<List<GiftUser>>
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // The unchecked cast throws ClassCastException when the emitted value is not a UserInfo,
        // null included.
        val selfUserInfo = t as UserInfo
        val otherUsers = viewModel.micUsers.value?.let { users ->
            val list = mutableListOf<UserInfo>()
            users.forEach {
                if (it.userId != selfUserInfo.userId) {
                    list.add(it)
                }
            }
            return@let list.toTypedArray()
        } ?: arrayOf()

        val allUsers = arrayListOf(selfUserInfo, *otherUsers)
        val selectedIds = viewModel.selectedUserIds
        val result = allUsers.map {
            val isSelected = selectedIds.contains(it.userId)
            GiftUser(
                it.userId,
                it.nickName,
                it.headAvatar,
                it.userId == selfUserInfo.userId
            ).apply {
                selected = isSelected
            }
        }

        resultLiveData.postValue(result)
    }
}
