/*
 * Host tab view model using tabId 1, default search index 5 and day options 1, 2 and 5, built
 * through its nested ViewModelProvider factory.
 */
package com.galviza.func.gonghui.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.util.ArrayList

class GuildHostFragmentViewModel : GuildHostFragmentBaseViewModel() {
    val defaultDayList = arrayListOf(1, 2 , 5)

    init {
        tabId = 1
        defaultSearchIndex = 5
    }

    override fun getDefaultDays(): ArrayList<Int> {
        // Each call returns the same list instance.
        return defaultDayList
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GuildHostFragmentViewModel() as T
        }
    }
}
