/*
 * Paging base for guild tabs that reads this tab's query parameter and the guild info from a
 * shared main view model, and holds the day options that subclasses post.
 */
package com.galviza.func.gonghui.ui.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.galviza.audiolive.common.viewmodel.BasePagerViewModel

import app.guild.GuildInfo

import kotlinx.coroutines.channels.Channel

abstract class GuildBaseFragmentViewModel<T> : BasePagerViewModel<T>() {
    var tabId: Int = 0
    var mainViewModel: GuildMainActivityViewModel? = null
    var defaultSearchIndex = 3

    public abstract fun selectSearchIndex(index: Int)
    val availableDays = MutableLiveData<List<Int>>()
    init {
        // 创建一个合并型通道，但并不保留
        Channel<Any>(Channel.CONFLATED)
    }
    override fun startLoading(loadMore: Boolean, toProgress: Boolean): Boolean {
        if(super.startLoading(loadMore, toProgress)){
            return true
        } else {
            // A non-empty parameter stored under this tab's tabId in the main view model's params
            // marks the tab as loading.
            if (!TextUtils.isEmpty(mainViewModel?.params?.get(tabId))) {
                loading.postValue(true)
                return true
            } else {
                // With no parameter for this tab, only a load-more request clears the loading
                // flag.
                if(loadMore) {
                    loading.postValue(false)
                }
            }
            return true
        }
    }
    fun getSearchModel(): GuildInfo? {
        return mainViewModel?.guildInfo?.value
    }
}
