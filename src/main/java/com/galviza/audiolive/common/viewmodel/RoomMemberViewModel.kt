/*
 * Holds observable room member and speaker counts for screens sharing this ViewModel.
 */
package com.galviza.audiolive.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RoomMemberViewModel : ViewModel() {

    private val extraData = MutableLiveData<Any>()
    val memberCount = MutableLiveData<Int>()
    val speakerCount = MutableLiveData<Int>()

}
