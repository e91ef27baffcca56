/*
 * Backs a user's backpack screen. loadData fetches the equipment tag list for userId and publishes
 * it along with loading, error and update-time state. performEquipmentAction reports the chosen
 * action, sends it to the server and, on success, reloads the list and the user info. Both run on
 * viewModelScope, and each successful load clears selectedEquipment.
 */
package com.galviza.func.backpack.list.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory as ApiServiceFactory
import app.backpack.BackpackApi
import app.router.ServiceRouter
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.user.UserRouterService
import com.galviza.audiolive.common.utils.show
import com.galviza.audiolive.common.report.ReportBuilder
import com.galviza.func.backpack.data.Equipment
import com.galviza.func.backpack.data.EquipmentAction
import com.galviza.func.backpack.data.UserEquipmentActionVO
import java.util.Timer
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch

class BackpackListViewModel(
    val userId: Int?
) : ViewModel() {

    var refreshTimer: Timer? = null

    // 数据加载状态
    val isLoading = MutableLiveData(false)

    // 数据错误
    val hasLoadError = MutableLiveData(false)

    // 数据加载成功的结果
    val equipments = MutableLiveData<UserEquipmentActionVO?>(null)

    // 数据更新时间
    var lastUpdateTime = 0L
    /**
     * lastUpdateTime serves synchronous reads, and this LiveData carries the same value to
     * observers; both are set together at creation and after each successful load.
     */
    @JvmField val lastUpdateTimeLiveData = MutableLiveData(0L)


    // 当前选中的装备
    val selectedEquipment = MutableLiveData<Equipment?>(null)

    // 当前选中的装备，操作中的状态
    val isActionLoading = MutableLiveData(false)


    init {
        // 第一次进入页面，当前时间就是更新时间
        lastUpdateTime = System.currentTimeMillis()
        // Seeds observers with the screen's entry time so a value exists before the first load
        // finishes.
        lastUpdateTimeLiveData.postValue(lastUpdateTime)
    }

    // 执行装备操作并上报
    fun performEquipmentAction(equipment: Equipment?, actionType: Int, equipmentNum: String?) {
        // A null equipment is ignored before anything is reported or sent.
        if (equipment == null) {
            return
        }

        // The report goes out before the request starts, so it records the attempt whatever the
        // server answers.
        ReportBuilder()
            .eventName("equipmentAction")
            .itemId(equipment.equipmentId)
            .actionParam(actionType.toString())
            .extra(equipment.equipmentPositionType?.toString())
            .send()

        viewModelScope.launch {
            isActionLoading.postValue(true)
            try {
                val api = ApiServiceFactory.createApi(BackpackApi::class.java)
                // equipmentNum falls back to "1" when null, and the other fields come straight
                // from the equipment.
                api.equipmentAction(
                    EquipmentAction(
                        equipment.equipmentId,
                        actionType,
                        equipment.batchId,
                        equipment.activityStatus,
                        equipmentNum ?: "1"
                    )
                ).also { result ->
                    if (result.isSuccess()) {
                        // Only action type 1 with a true body shows the success toast; other
                        // successful actions just reload.
                        if (actionType == 1 && result.body == true) {
                            R.string.bag_use_success.show()
                        }
                        // 更新装备列表
                        loadData()
                        // loadData launches its own coroutine, so this user info reload starts
                        // without waiting for the list.
                        ServiceRouter.findService(UserRouterService::class.java)?.reloadUserInfo()
                    } else {
                        result.message.show()
                    }
                }
            } catch (e: CancellationException) {
                // This is rethrown so that cancelling viewModelScope is not treated as a network
                // failure and shows no error toast.
                throw e
            } catch (e: Exception) {
                // Exceptions are logged and the network error is shown; nothing is reloaded.
                Log.e("BackpackListViewModel", e.toString())
                R.string.net_work_error_try.show()
                e.printStackTrace()
            } finally {
                isActionLoading.postValue(false)
            }
        }
    }

    fun loadData() {
        viewModelScope.launch {
            try {
                // 重置状态
                isLoading.postValue(true)
                hasLoadError.postValue(false)

                val api = ApiServiceFactory.createApi(BackpackApi::class.java)
                api.getUserEquipmentTagList(userId).also { result ->
                    if (result.isSuccess()) {
                        // 更新底座数据
                        lastUpdateTime = System.currentTimeMillis()
                        lastUpdateTimeLiveData.postValue(lastUpdateTime)
                        equipments.postValue(result.body)
                        // 重置上次选中装备
                        selectedEquipment.postValue(null)
                    } else {
                        // A failed result keeps the previous equipments and update time and only
                        // raises the error flag.
                        hasLoadError.postValue(true)
                    }
                }
            } catch (e: Exception) {
                hasLoadError.postValue(true)
                Log.e("BackpackListViewModel", e.toString())
                e.printStackTrace()
            } finally {
                isLoading.postValue(false)
            }

        }
    }

    /**
     * Passes userId unchanged into the view model, including null.
     */
    class Factory(val userId: Int?) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BackpackListViewModel(userId) as T
        }
    }
}
