/*
 * Holds the lucky packet state: a title, a page number starting at 0, one helper, and config data
 * that is empty until set.
 */
package com.galviza.func.lantaren.ui.popwidget.packet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galviza.audiolive.common.dialog.packet.api.data.LuckyPacketConfigData
import com.galviza.func.lantaren.ui.popwidget.packet.helper.LuckyPacketHelper

class LuckyPacketViewModel : ViewModel() {
    var title: String = ""
    var pageNumber: Int = 0
    val helper = LuckyPacketHelper()
    val configData: MutableLiveData<LuckyPacketConfigData> = MutableLiveData()
}
