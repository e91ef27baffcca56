/*
 * Loads the list of relationships that can be disbanded and changes one item's bind status through
 * UserApi, exposing the results through LiveData. loadData flattens the response's cpList and
 * confidantList into cpItems, putting a header item before each non-empty group, and posts that
 * list. changeStatue calls the server first. On success it posts a DataBean on RxBus and calls
 * loadData(true), so the list reloads without changing statusLiveData.
 */
package com.melnorix.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api4.UserApi
import app.util2.RxBus
import com.soldaren.melnorix.R
import com.melnorix.user.net.model.rp.IntimacyDisbindItem
import com.galviza.audiolive.common.data.IntimacyListRp
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import app.prefs.DataBean
import kotlinx.coroutines.launch
import app.api2.ServiceFactory
import app.dispatch2.AppUtils2

class CpDisBandFragmentViewModel : ViewModel() {
    /**
     * Starts at 0. A non-refresh load posts 1 for an empty result, 2 for a non-empty one and 3 on
     * failure.
     */
    val statusLiveData = MutableLiveData(0)
    val disbindItemsLiveData = MutableLiveData<List<IntimacyDisbindItem>>()

    /**
     * This list is reused across loads. It is cleared and refilled on each successful response,
     * and this same instance is what disbindItemsLiveData receives.
     */
    val cpItems = arrayListOf<IntimacyDisbindItem>()

    fun changeStatue(data: IntimacyListRp.IntimacyItemRp?, type:Int) {
        data ?: return
        viewModelScope.launch {
            // A currently bound item is sent as 1 and anything else as 2. The same value later
            // picks which success toast to show.
            val status =
                if (data.intimacyStatus == IntimacyListRp.INTIMACY_STATUS_BIND) 1 else 2
            val response = try {
                ServiceFactory.createApi(UserApi::class.java)
                    .changeDisBindStatus(
                        UserInfoService.getUserId().orEmpty(),
                        data.userId,
                        status.toString()
                    )
            } catch (e: Exception) {
                // Because response becomes null here, the failure branch below also shows a toast
                // after this one.
                ToastUtils2.showToastText(e.message)
                null
            }
            if (response?.isSuccess == true) {
                RxBus.Holder.INSTANCE.post(DataBean())
                loadData(true)
                val tip = if (status == 1) {
                    // Only a bound item that is highLevel and called with type 2 gets the "will be
                    // disbanded" text. Other bound items get the "has been disbanded" text.
                    if (data.highLevel && type == 2) {
                        FwApp.app.resources.getString(R.string.relationship_will_be_disband)
                    } else {
                        FwApp.app.resources.getString(R.string.relationship_has_been_disband)
                    }
                } else {
                    FwApp.app.resources.getString(R.string.relationship_has_been_restored)
                }
                ToastUtils2.showToastText(tip)
            } else {
                ToastUtils2.showToastText(response?.message ?: FwApp.app.resources.getString(R.string.net_work_error_try) ?: "")
            }
        }
    }

    fun loadData(isRefresh: Boolean) {
        viewModelScope.launch {
            val response = try {
                ServiceFactory.createApi(UserApi::class.java).getDisBindList()
            } catch (e: Exception) {
                null
            }
            if (response?.isSuccess == true && response?.body != null) {
                cpItems.clear()
                response.body!!.cpList?.let {
                    var list = ArrayList<IntimacyDisbindItem>()
                    it.forEach {
                        // cpList entries get type 2, and their header uses type 0.
                        list.add(IntimacyDisbindItem(it, 2))
                    }
                    if (list.isNotEmpty()) {
                        //当列表里有数据的时候才添加标题
                        cpItems.add(0, IntimacyDisbindItem(null, 0))
                        cpItems.addAll(list)
                    }
                }
                response.body!!.confidantList?.let {
                    var list = ArrayList<IntimacyDisbindItem>()
                    it.forEach {
                        // Confidant entries get type 3 behind a type 1 header, appended after the
                        // cp group. For example, 2 cp entries and 1 confidant entry give the types
                        // [0, 2, 2, 1, 3].
                        list.add(IntimacyDisbindItem(it, 3))
                    }
                    if (list.isNotEmpty()) {
                        //当列表里有数据的时候才添加标题
                        cpItems.add(IntimacyDisbindItem(null, 1))
                        cpItems.addAll(list)
                    }
                }
                disbindItemsLiveData.postValue(cpItems)
                // Refresh loads never move statusLiveData.
                if (!isRefresh) {
                    AppUtils2.postInt(if (cpItems.isNotEmpty()) 2 else 1, statusLiveData)
                }
            } else {
                // On an error or a null body, observers receive null rather than an empty list,
                // and cpItems keeps its previous contents.
                disbindItemsLiveData.postValue(null)
                if (!isRefresh) {
                    AppUtils2.postInt(3, statusLiveData)
                }
            }
        }
    }

    class Factory: ViewModelProvider.Factory{
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always returns this ViewModel, cast unchecked to T.
            return CpDisBandFragmentViewModel() as T
        }
    }
}
