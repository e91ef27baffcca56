/*
 * Sends a badgeId and status to the equip-badge endpoint and reports the outcome through callbacks
 * rather than LiveData. The nested factory builds the view model without arguments.
 */
package com.melnorix.user.badges.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.api2.ServiceFactory
import app.api4.UserApi
import com.galviza.audiolive.common.utils.ToastUtils2
import kotlinx.coroutines.launch

class UserBadgeDialogViewModel : ViewModel() {

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return UserBadgeDialogViewModel() as T
        }
    }

    fun badgeEquip(badgeId: String?, status: Int, success: () -> Unit, error: (Int, String?) -> Unit) {
        // A null badgeId fails at once with code -1 and sends no request, which is the same code
        // used when the call throws.
        if (badgeId == null) {
            error.invoke(-1, null)
            return
        }
        viewModelScope.launch {
            try {
                val params = hashMapOf(
                    "badgeId" to badgeId,
                    "status" to status.toString()
                )
                val resp = ServiceFactory.createApi(UserApi::class.java).equipBadge(params)
                if (resp.isSuccess) {
                    success.invoke()
                } else {
                    // A server-side failure shows the server message as a toast before calling
                    // error, while a thrown exception reports -1 with no toast.
                    ToastUtils2.showToastMessage(resp.message)
                    error.invoke(resp.code, resp.message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                error.invoke(-1, null)
            }
        }
    }


}
