/*
 * Changes the account password from a coroutine: both passwords are hashed, the view model's
 * loading flag wraps the request, and the outcome either publishes the change time with a
 * saved-password toast or toasts the server's message.
 */
package com.galviza.login.act

import login.BindParam
import login.UserAccountApi
import app.api2.ServiceFactory
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.framework.base.FwApp
import app.util2.Md5Utils
import kotlin.coroutines.cancellation.CancellationException

suspend fun ChangePasswordViewModel.changePassword(password: String, newPassword: String) {
    // Both passwords are hashed before they are sent.
    val oldPwd = Md5Utils.md5(password)
    val newPwd = Md5Utils.md5(newPassword)
    loading.postValue(true)
    val param = BindParam(originPassword = oldPwd, newPassword = newPwd)
    val result = try {
        ServiceFactory.createApi(UserAccountApi::class.java).changePassword(param)
    } catch (e: CancellationException) {
        loading.postValue(false)
        throw e
    } catch (ignored: Exception) {
        null
    }
    loading.postValue(false)
    if (result != null && result.isSuccess()) {
        passwordChangedAt.postValue(System.currentTimeMillis())
        ToastUtils2.showToastText(FwApp.instance.getString(R.string.login_new_password_saved))
    } else {
        // A thrown request leaves result null, so a null message is passed.
        ToastUtils2.showToastOrDefault(result?.message)
    }
}
