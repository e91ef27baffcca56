/*
 * Fetches a gift's title detail and then opens the titled-gift send dialog for a user, with a
 * loading dialog shown while the request runs. The request runs on an IO scope backed by one
 * shared SupervisorJob, then switches to the main thread to dismiss the loader and show
 * TitledGiftSendDialogFragment. The volatile isLoadingData flag is shared between that coroutine
 * and the loader's dismiss listener. Dismissing the loader while the flag is set cancels the
 * request.
 */
package com.galviza.gift.service

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.dialog.LoadingDialog
import com.galviza.audiolive.common.service.TitledGiftSendDialogService
import com.galviza.gift.dialog.TitledGiftSendDialogFragment

import app.api2.AppApiService
import app.api2.ServiceFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import lifecycle.ActivityTracker

@Route(path = "/gift/TitledGiftSendDialogServiceImpl")
class TitledGiftSendDialogServiceImpl : TitledGiftSendDialogService {

    @Volatile
    private var isLoadingData = false
    private val myJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + myJob)

    override fun init(context: Context?) {
    }

    override fun showDialog(fm: FragmentManager, userId: String?, giftId: Long?, from: String?) {
        // Nothing is shown and no request is made unless both a non-blank user id and a gift id
        // are given.
        if (userId.isNullOrBlank() || giftId == null) {
            return
        }

        val act = ActivityTracker.getInstance().currentActivity
        // The loader exists only when ActivityTracker reports a current activity; without one the
        // request still runs, just with no loader.
        val loadingDialog: LoadingDialog? = act?.let { LoadingDialog(it) }

        loadingDialog?.let { dialog ->
            android.os.Handler(android.os.Looper.getMainLooper()).post { dialog.show() }
        }
        loadingDialog?.setOnDismissListener {
            // closing the dialog while loading cancels the pending request
            if (isLoadingData) {
                // This cancels every child of the shared job, so any other request this service
                // has in flight is cancelled too.
                myJob.cancelChildren()
                isLoadingData = false
            }
        }
        loadingDialog?.setCancelable(true)
        loadingDialog?.setCanceledOnTouchOutside(true)
        scope.launch {
            isLoadingData = true
            // Any exception, cancellation included, becomes a null response; for a cancelled
            // coroutine the following withContext then stops it before the fragment is shown.
            val response = try {
                val api = ServiceFactory.createApi(AppApiService::class.java)
                api.getGiftTitleDetail(
                    userId,
                    giftId
                )
            } catch (e: Exception) {
                null
            }
            // Cleared before switching to the main thread, so the dismiss triggered below does not
            // cancel anything.
            isLoadingData = false
            withContext(Dispatchers.Main) {
                try {
                    // The loader is dismissed first on every outcome, before the failed or empty
                    // response checks return.
                    loadingDialog?.dismiss()
                    if (response?.isSuccess != true) {
                        return@withContext
                    }
                    val data = response.body
                    if (data == null) {
                        return@withContext
                    }
                    try {
                        // Any exception while showing the fragment, for example when the
                        // FragmentManager state is already saved, is swallowed.
                        TitledGiftSendDialogFragment().apply {
                            arguments = Bundle().also {
                                it.putString("userId", userId)
                                it.putParcelable("gift", data)
                                it.putString("from", from)
                            }
                        }.show(fm, "TitledGiftSend")
                    } catch (e: Exception) {

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

}
