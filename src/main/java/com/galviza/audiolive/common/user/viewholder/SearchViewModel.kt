/*
 * Holds the current search keyword as observable LiveData.
 */
package com.galviza.audiolive.common.user.viewholder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SearchViewModel : ViewModel() {

    val keyword = MutableLiveData<String>()
}
