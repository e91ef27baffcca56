/*
 * Loads pages of host rows for a guild, building each request from the host filter shared through
 * the main view model: search type and date, selection pair, this tab's parameter, guild id and
 * half-month period. Date and search-type changes edit that filter object in place. They then
 * recompute which day options are available and repost the filter so observers refresh. The key
 * for the next page is the id of the last row received.
 */
package com.galviza.func.gonghui.ui.viewmodel

import util.formatTime
import android.text.format.DateUtils
import android.text.TextUtils

import androidx.annotation.MainThread

import com.galviza.audiolive.common.data.ResponseEntity

import app.guild.HostInfo
import app.guild.HostListParam

import app.api2.ServiceFactory

import guild.api2.GuildApi

import filter.GuildHostInfo

import java.util.ArrayList
import java.util.Calendar
import java.util.Date


abstract class GuildHostFragmentBaseViewModel : GuildBaseFragmentViewModel<HostInfo>() {
    override suspend fun fetchPage(lastId: String?): ResponseEntity<List<HostInfo>> {
        val hostListParam = HostListParam(lastId = lastId)
        // A month search sends only a year-month string and a day search only a full date; any
        // other search type leaves both unset.
        if(mainViewModel?.hostFilter?.value?.searchType == "SEARCH_TYPE_MONTH") {
            mainViewModel?.hostFilter?.value?.date?.let {
                hostListParam.month = formatTime("yyyy-MM", it)
            }
        } else if(mainViewModel?.hostFilter?.value?.searchType == "SEARCH_TYPE_DAY") {
            mainViewModel?.hostFilter?.value?.date?.let {
                hostListParam.day = formatTime("yyyy-MM-dd", it)
            }
        }

        // The anchor id is the entry of params keyed by this view model's tabId, so each
        // subclass's tabId picks which entry is sent.
        hostListParam.anchorId = mainViewModel?.params?.get(tabId)
        val selection = mainViewModel?.hostFilter?.value?.selection
        val filter = ServiceFactory.createApi(GuildApi::class.java).getAnchorInfos(
            hostListParam.month,
            hostListParam.day,
            hostListParam.anchorId,
            hostListParam.lastId,
            getSearchModel()?.guildId,
            selection?.first,
            selection?.second,
            mainViewModel?.halfMonthPeriod
        )
        // Retrofit hands back the parsed envelope; rows are never null in the list.
        @Suppress("UNCHECKED_CAST")
        return filter as ResponseEntity<List<HostInfo>>
    }

    override fun computeNextKey(result: ArrayList<HostInfo>): String {
        // Expects a non-empty page because last() throws on an empty list; a page ending with id
        // 42 yields the key "42".
        return result.last().id.toString()
    }

    override fun createList(): ArrayList<HostInfo> {
        return ArrayList()
    }

    override fun selectSearchIndex(index: Int) {
        mainViewModel?.hostFilter?.value?.let {
            // The chosen index goes in the first slot and the second slot is set to 1 here.
            it.selection = Pair(
                index,
                1
            )
            postSearchModel(it)
        }
    }

    /**
     * Compares d2 with the current time: true when both fall in the same year and month, and for
     * areas TR and ID also on the same side of the 15th, e.g. the 10th and the 20th of this month
     * give false there but true elsewhere.
     */
    fun isSameSearchPeriod(d2: Long): Boolean {
        var calendar2 = Calendar.getInstance()
        calendar2.setTimeInMillis(d2)
        var calendar = Calendar.getInstance()
        val monthCheck =
            (calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                    && calendar.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH))
        if(getSearchModel()?.area == "TR" || getSearchModel()?.area == "ID") {
            // 有半月厅 判断数据源是否同时在15号之前 或 15号之后
            return monthCheck && (
                    (calendar.get(Calendar.DAY_OF_MONTH) > 15 && calendar2.get(Calendar.DAY_OF_MONTH) > 15)
                    || (calendar.get(Calendar.DAY_OF_MONTH) <= 15 && calendar2.get(Calendar.DAY_OF_MONTH) <= 15)
                    )
        } else {
            return monthCheck
        }
    }

    fun postSearchModel(guildHostSearchModel: GuildHostInfo) {
        mainViewModel?.hostFilter?.postValue(guildHostSearchModel)
    }

    abstract fun getDefaultDays(): ArrayList<Int>

    // 根据搜索类型与所选日期更新可选项
    fun refreshDayItems(selDate: Long, guildHostSearchModel: GuildHostInfo) {
        // Month search: within the current period the options are cleared by posting null;
        // otherwise every default day is offered.
        if (guildHostSearchModel.searchType == "SEARCH_TYPE_MONTH") {
            if (isSameSearchPeriod(selDate)) {
                availableDays.postValue(null)
            } else {
                availableDays.postValue(getDefaultDays())
            }
        } else if(guildHostSearchModel.searchType == "SEARCH_TYPE_DAY") {
            // Day search: today clears the options, another day in the current period offers only
            // option 2, and older periods get all defaults.
            if (DateUtils.isToday(selDate)) {
                availableDays.postValue(null)
            } else if (isSameSearchPeriod(selDate)) {
                // 不是今天
                availableDays.postValue(getDefaultDays().filter {
                    it == 2
                })
                // A selection still at defaultSearchIndex is moved to (2, 1) so it matches the
                // only option left.
                if (guildHostSearchModel.selection?.first == defaultSearchIndex) {
                    guildHostSearchModel.selection = Pair(2, 1)
                }
            } else {
                availableDays.postValue(getDefaultDays())
            }
        }
    }
    /**
     * 时间选择改变
     */
    @MainThread
    fun onDateSelected(date: Date) {
        var model = mainViewModel?.hostFilter?.value
        if(model != null) {
            // The shared filter's date is changed in place before the options are recomputed, so
            // refreshDayItems and observers see the new date.
            model.date.time = date.time
            refreshDayItems(date.time, model)
            postSearchModel(model)
        }
    }

    @MainThread
    fun onSearchTypeChanged(newSearchType: String) {
        var model = mainViewModel?.hostFilter?.value
        if(model != null) {
            // Switching to a different search type resets the selection to the default index;
            // choosing the same type again keeps it.
            if(!TextUtils.equals(newSearchType, model.searchType)) {
                model.selection = Pair(defaultSearchIndex, 1)
            }
            model.searchType = newSearchType
            refreshDayItems(model.date.time, model)
            postSearchModel(model)
        }
    }

}
