/*
 * Holds screen state for a guild's main page: it loads the guild profile when created and asks the
 * server for export links to host or room data. getGuildInfo runs from init and moves the LoadSir
 * page state from loading to success or error, filling guildInfo and halfMonthPeriod. downLoad
 * later reads guildInfo, the two filter LiveData, params and halfMonthPeriod to build its request.
 * Both export paths switch loading on and off around the call, post the returned body to hostUrl,
 * or show the server or exception message as a toast.
 */
package com.galviza.func.gonghui.ui.viewmodel

import util.formatTime
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.guild.GuildInfo
import app.guild.HostListParam
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.galviza.audiolive.common.data.ResponseEntity
import com.galviza.audiolive.common.loadsir.ErrorCallback
import com.galviza.audiolive.common.loadsir.LoadingCallback
import com.galviza.audiolive.common.utils.ToastUtils2
import guild.api2.GuildApi
import java.util.Calendar
import kotlinx.coroutines.launch
import guildfilter.FilterState
import filter.GuildHostInfo

class GuildMainActivityViewModel : ViewModel() {
    /**
     * Which LoadSir page state the screen should show, set by getGuildInfo.
     */
    val callbackClass = MutableLiveData<Class<out Callback>>()
    val loading = MutableLiveData<Boolean>()
    val guildInfo = MutableLiveData<GuildInfo>()
    val hostUrl = MutableLiveData<String>()
    /**
     * Search text by key: key 1 is sent as the anchor id for the host export, key 0 as the second
     * argument of the room export.
     */
    val params = HashMap<Int, String>()
    /**
     * Either "1" or "2" for the first or second half of the month, set only for TR or ID guilds;
     * stays empty otherwise.
     */
    var halfMonthPeriod = ""

    /**
     * 房间筛选参数
     */
    val roomFilter = MutableLiveData<FilterState>()

    /**
     * 主播筛选参数
     */
    val hostFilter = MutableLiveData<GuildHostInfo>()

    /**
     * A type of 1 exports host data filtered by hostFilter; any other value exports room data
     * filtered by roomFilter.
     */
    fun downLoad(type: Int) {
        if (type == 1) {
            viewModelScope.launch {
                loading.postValue(true)
                try {
                    val hostRequest = HostListParam()
                    val searchType = hostFilter.value?.searchType
                    val date = hostFilter.value?.date
                    // At most one of month or day is set, chosen by search type; with no filter or
                    // no date, neither is sent.
                    if (searchType == "SEARCH_TYPE_MONTH") {
                        date?.let {
                            hostRequest.month = formatTime("yyyy-MM", it)
                        }
                    } else if (searchType == "SEARCH_TYPE_DAY") {
                        date?.let {
                            hostRequest.day = formatTime("yyyy-MM-dd", it)
                        }
                    }
                    hostRequest.anchorId = params[1]
                    // Without a loaded guild id, the host export stops with no toast, and finally
                    // still clears loading; the room branch sends a null guild id instead.
                    if (guildInfo.value?.guildId == null) {
                        return@launch
                    }
                    hostRequest.guildId = guildInfo.value?.guildId
                    hostRequest.halfofMonth = halfMonthPeriod
                    val entity = ServiceFactory.createApi(GuildApi::class.java)
                        .downloadAnchorData(hostRequest)
                    // A success with a null body posts nothing and shows no toast.
                    if (entity != null && entity.isSuccess) {
                        entity.body?.let { body ->
                            hostUrl.postValue(body as String?)
                        }
                    } else {
                        ToastUtils2.showToastText(entity?.message)
                    }
                } catch (e: Exception) {
                    ToastUtils2.showToastText(e.message)
                } finally {
                    // Posted in finally so the spinner clears after success, failure or the early
                    // return.
                    loading.postValue(false)
                }
            }
        } else {
            viewModelScope.launch {
                loading.postValue(true)
                try {
                    val entity = ServiceFactory.createApi(GuildApi::class.java)
                        .downloadRoomData(
                            guildInfo.value?.guildId,
                            params[0],
                            formatTime("yyyy-MM-dd", roomFilter.value?.beginDate),
                            formatTime("yyyy-MM-dd", roomFilter.value?.endDate),
                            roomFilter.value?.sort?.first,
                            roomFilter.value?.sort?.second
                        )
                    if (entity != null && entity.isSuccess) {
                        entity.body?.let { body ->
                            hostUrl.postValue(body as String?)
                        }
                    } else {
                        ToastUtils2.showToastText(entity?.message)
                    }
                } catch (e: Exception) {
                    ToastUtils2.showToastText(e.message)
                } finally {
                    loading.postValue(false)
                }
            }
        }
    }

    fun getGuildInfo() {
        viewModelScope.launch {
            callbackClass.value = LoadingCallback::class.java
            val result: ResponseEntity<GuildInfo?>? =
                try {
                    ServiceFactory.createApi(GuildApi::class.java).getGuildProfile(null)
                } catch (e: Exception) {
                    null
                }
            if (result != null && result.isSuccess) {
                if (result.body?.area == "TR" || result.body?.area == "ID") {
                    val calendar: Calendar = Calendar.getInstance()
                    // On the 15th the period is "1", on the 16th "2"; it is worked out once at
                    // load time, so it does not change if the screen stays open past the 15th.
                    halfMonthPeriod =
                        if (calendar.get(Calendar.DAY_OF_MONTH) <= 15) "1" else "2"
                }
                // guildInfo is set before the success state, so observers reacting to
                // SuccessCallback already see the profile.
                guildInfo.value = result.body
                callbackClass.value = SuccessCallback::class.java
            } else {
                callbackClass.value = ErrorCallback::class.java
                ToastUtils2.showToastText(result?.message)
            }
        }
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and always builds this ViewModel.
            return GuildMainActivityViewModel() as T
        }
    }

    init {
        // The profile load starts as soon as the ViewModel is created, so the screen does not have
        // to trigger it.
        getGuildInfo()
    }
}
