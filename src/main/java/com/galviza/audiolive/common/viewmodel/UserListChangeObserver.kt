/*
 * Reacts to a new mic user list in two steps. First it prunes viewModel.selectedUserIds down to
 * ids still on the mic or belonging to the current user and notifies the view model through
 * updateMediatorSelection. Then it builds GiftUser entries, placing the current user first when
 * known, and posts them to resultLiveData. Because pruning runs first, the selected flags are read
 * from the already pruned set.
 */
package com.galviza.audiolive.common.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.galviza.audiolive.common.data.GiftUser
import com.galviza.audiolive.common.data.UserInfo

class UserListChangeObserver(
    private val viewModel: UserListViewModel,
    private val resultLiveData: MediatorLiveData<List<GiftUser>>
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val micUserList = t as List<UserInfo>
        val selectedIds = viewModel.selectedUserIds
        val selfUserLiveData = viewModel.selfUserInfo
        val micUserIds = micUserList.map {
            it.userId
        }.toMutableList()
        selfUserLiveData.value?.userId?.also {
            micUserIds.add(it)
        }
        // 更新选中列表
        selectedIds.filter {
            micUserIds.contains(it)
        }.also { ids ->
            selectedIds.clear()
            selectedIds.addAll(ids)
            viewModel.updateMediatorSelection()
        }

        val selfUserInfo = selfUserLiveData.value
        val otherUsers = micUserList
            .filter {
                it.userId != selfUserInfo?.userId
            }
            .toTypedArray()

        if (selfUserInfo != null) {
            val allUsers = arrayListOf(selfUserInfo, *otherUsers).map {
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
            resultLiveData.postValue(allUsers)
        } else {
            // With no known current user there is no self entry to lead the list, and only mic
            // users are mapped.
            val allUsers = otherUsers.map {
                val isSelected = selectedIds.contains(it.userId)
                GiftUser(
                    it.userId,
                    it.nickName,
                    it.headAvatar,
                    it.userId == selfUserInfo?.userId
                ).apply {
                    selected = isSelected
                }
            }
            resultLiveData.postValue(allUsers)
        }
    }
}
