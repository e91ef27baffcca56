/*
 * Holds a room id and an observable seat list that callers fill in; it has no logic of its own.
 */
package com.galviza.func.lantaren.ui.pk.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galviza.audiolive.common.viewmodel.lantaren.LantaRenSeatEntity

class PkSeatListViewModel:ViewModel(){

    var roomId:Long? = null

    val seatList = MutableLiveData<MutableList<LantaRenSeatEntity>>()
}
