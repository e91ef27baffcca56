/*
 * Holds a Timer slot and a current-time LiveData, which starts at 0 and then receives the
 * wall-clock milliseconds posted at creation.
 */
package com.galviza.func.lantaren.ui.pk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Timer

class PkTimerViewModel : ViewModel() {

    /**
     * 当前时间
     */
    val currentTime = MutableLiveData<Long>(0)

    /**
     * pk计时器
     */
    var timer: Timer? = null

    init {
        currentTime.postValue(System.currentTimeMillis())
    }
}
