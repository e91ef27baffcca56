/*
 * Asks the server whether userId is a friend and posts the answer to the view model's isFriends.
 * On failure, and only with an Activity, it shows a non-cancelable dialog to retry or quit. The
 * model's loadingDialog is dismissed on either outcome, and a retry restarts the request through
 * the model.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.viewmodel

import android.app.Activity
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.net.ChatApi
import com.galviza.audiolive.common.dialog.CommonDialog
import com.galviza.audiolive.common.dialog.LoadingDialog
import app.api2.ServiceFactory
import kotlin.coroutines.cancellation.CancellationException

class ReqIsFriendsTask(private val userId:String,private val model: TUIC2CChatViewModel,
private val context:Activity?) {
    suspend operator fun invoke() {
        // A failed request leaves the entity null and offers a retry dialog
        val entity = try{
            ServiceFactory.createApi(ChatApi::class.java).reqIsFriends(userId)
        }catch (e:CancellationException){
            // Cancellation is rethrown so a cancelled coroutine stops rather than showing the
            // failure dialog.
            throw e
        }catch (e:Exception){
            null
        }
        model.loadingDialog?.dismiss()
        if(entity != null){
            // postValue lets this run off the main thread; observers receive the value on the main
            // thread.
            model.isFriends.postValue(entity)
        }else if (context != null) {
            val builder = CommonDialog.Builder(context)
            builder.setMessage(R.string.fetch_data_failed)
            // The dialog cannot be dismissed, so the user must choose retry or quit.
            builder.params.cancelable = false
            // Retry reruns the request through the model, then reuses or creates the loading
            // dialog so it shows while that request runs.
            builder.setPositiveButton(R.string.app_retry) { di, _ ->
                model.reqIsFriends(context,userId)
                if (model.loadingDialog == null) {
                    if(context != null) {
                        model.loadingDialog = LoadingDialog(context)
                    }
                }
                model.loadingDialog?.show()
                di.dismiss()
            }
            builder.setNegativeButton(R.string.app_quit) { di, _ ->
                di.dismiss()
                context?.finish()
            }
            val dialog = builder.create()
            dialog?.showSafe()
        }
    }
}
