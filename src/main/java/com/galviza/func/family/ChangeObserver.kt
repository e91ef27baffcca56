/*
 * Routes a LiveData change by kind: kind 0 posts to a Boolean mediator whether a CreateCondition
 * exists, and any other kind passes the list to the pay-channel dialog's load handler.
 */
package com.galviza.func.family

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.galviza.wallet.fragment.PayChannelDialogFragment
import com.galviza.wallet.viewmodel.PayChannelViewModel
import family.model.CreateCondition

internal class ChangeObserver(val kind: Int, val first: Any, val second: Any) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val vm = first as FamilyCreateViewModel
                val liveData = second as MediatorLiveData<Boolean>
                val cc = t as CreateCondition?
                if (vm.action == "edit") {
                    liveData.postValue(cc != null && vm.info.value != null)
                    return
                }
                liveData.postValue(cc != null)
            }
            else -> PayChannelDialogFragment.onChannelsLoaded(
                first as PayChannelDialogFragment,
                second as PayChannelViewModel,
                t as List<*>
            )
        }
    }
}
