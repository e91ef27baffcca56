/*
 * Fetches the lucky combo bonus rule from the gift API on the view model's coroutine scope and
 * publishes it through LiveData, so observers read null as no rule available.
 */
package com.galviza.gift.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galviza.gift.data.LuckyComboBonusRuleData
import kotlinx.coroutines.launch
import app.api2.ServiceFactory
import app.gift.api.GiftApi

class LuckyGiftRuleViewModel : ViewModel() {

    val luckyComboBonusRuleData = MutableLiveData<LuckyComboBonusRuleData?>()

    fun luckyComboBonusRule() {
        viewModelScope.launch {
            try {
                val response = ServiceFactory.createApi(GiftApi::class.java).getLuckyComboBonusRule()
                // A failed or absent response posts null rather than leaving the previous value,
                // so observers always get an update.
                luckyComboBonusRuleData.postValue(
                    if (response?.isSuccess() == true) {
                        response.body
                    } else {
                        null
                    }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // A thrown call also posts null, so failures look the same as an unsuccessful
                // response.
                luckyComboBonusRuleData.postValue(null)
            }
        }
    }
}
