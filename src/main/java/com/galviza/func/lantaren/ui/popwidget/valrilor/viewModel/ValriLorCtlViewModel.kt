package com.galviza.func.lantaren.ui.popwidget.valrilor.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ValriLorCtlViewModel : ViewModel() {

    val showLoading = MutableLiveData(false)

    val isSpinning = MutableLiveData(false)

    val isEnabled = MutableLiveData(false)

    val isBusy = MutableLiveData(false)

    /** Whether the room's turntable is switched on (the tools panel shows it and turns it on or off). */
    val turntableSwitchLive = MutableLiveData(false)

    /**
     * Starts at 0. All four flags above also start false.
     */
    var timeMillis: Long = 0
}
