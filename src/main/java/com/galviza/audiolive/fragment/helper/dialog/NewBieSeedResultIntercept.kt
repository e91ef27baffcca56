/*
 * Shows the newbie seed result dialog as one step in a chain of triggers. It fetches the gift
 * result, shows the dialog on the chain's activity and, on success, clears a per-user result flag
 * and arms the chain with that dialog. When the dialog cannot be shown, or the request fails, it
 * advances the chain instead. Failures other than codes -1, -2 and 121069 also clear the flag. The
 * request and its callbacks are held in a NetReqDsl, then run inline below.
 */
package com.galviza.audiolive.fragment.helper.dialog

import app.chain.ChainLink

import util.put
import app.util2.SpKv
import com.galviza.audiolive.common.data.ResponseEntity
import android.os.Bundle
import android.util.Log
import app.api2.ServiceFactory
import app.chain2.ChainTrigger
import com.soldaren.melnorix.R
import com.galviza.audiolive.common.user.UserInfoService
import com.galviza.audiolive.common.utils.NetReqDsl
import com.galviza.framework.base.FwApp
import com.galviza.func.lantaren.data.NewbieSeedResult
import com.galviza.func.lantaren.dialog.NewbieSeedResultDialogFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.api3.NewbieSeedApi

class NewBieSeedResultIntercept : ChainLink<ChainTrigger> {

    override fun intercept(chain: ChainTrigger) {
        // Launched on the main dispatcher, so the success callback can show the dialog directly.
        MainScope().launch {
            // 拦截新手任务完成后的接口查询
            val params1 = NetReqDsl<NewbieSeedResult>().apply {
                request = {
                    @Suppress("UNCHECKED_CAST")
                    (ServiceFactory.createApi(NewbieSeedApi::class.java).getGiftInfo() as ResponseEntity<NewbieSeedResult>)
                }
                onSuccess = {
                    val newbieResultFragment = NewbieSeedResultDialogFragment().apply {
                        this.arguments = Bundle().apply {
                            // The dialog receives the result through its arguments under this key,
                            // so the result is kept if the fragment is recreated.
                            this.putSerializable("NEWBIE_SEED_MODEL", it)
                        }
                    }
                    val activity = chain.activityRef.get()
                    val isShowSuccess = activity?.supportFragmentManager?.let { manager ->
                        newbieResultFragment.showSafe(manager, "")
                    } ?: false
                    if (isShowSuccess) {
                        // The flag lives in a store named after the user id; with no user, the
                        // name is just "USER_INFO_SP".
                        val userId = UserInfoService.getUserInfo()?.userId?.toString() ?: ""
                        SpKv.getInstance("${userId}USER_INFO_SP").put(
                            "KEY_NEWBIE_SEED_RESULT",
                            false,
                            false
                        )
                        // This path arms the chain with the shown dialog instead of calling
                        // advance.
                        ChainTrigger.arm(chain, newbieResultFragment)
                    } else {
                        chain.advance()
                    }
                }
                // For example, server code 500 clears the flag and then advances; code -1 keeps
                // the flag and only advances.
                onError = { code, message, body ->
                    if (code != -1 && code != -2 && code != 121069) {
                        // 非网络错误且不是礼物信息为空时，将新手结果标记置为 false
                        val userId = UserInfoService.getUserInfo()?.userId?.toString() ?: ""
                        SpKv.getInstance("${userId}USER_INFO_SP")
                            .put("KEY_NEWBIE_SEED_RESULT", false, false)
                    }
                    chain.advance()
                }
            }

            // 请求失败时记录异常，之后按结果分发到成功或失败回调
            var error: Exception? = null
            // A thrown exception is kept in error and leaves response null, and the checks below
            // tell the two failures apart.
            val response = try {
                params1.request?.invoke()
            } catch (e: Exception) {
                error = e
                Log.e("netReq", e.message ?: "")
                e.printStackTrace()
                null
            }
            try {
                // A successful response passes its body. A failed response passes its own code and
                // message. A null response with no exception maps to -1.
                if (response != null && response.isSuccess()) {
                    params1.onSuccess?.invoke(response.body)
                } else if (response != null) {
                    params1.onError(response.code, response.message ?: "", response.body)
                } else if (error == null) {
                    params1.onError(
                        -1,
                        FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "",
                        null
                    )
                } else {
                    // A thrown request (e.g. no network) reports -2, which the error handler also
                    // excludes, so the flag is kept.
                    params1.onError(
                        -2,
                        FwApp.instance.resources.getString(R.string.net_work_error_try) ?: "",
                        null
                    )
                }
                params1.onComplete?.invoke(response)
            } catch (e: Exception) {
                Log.e("netOperation", e.message ?: "")
                params1.onComplete?.invoke(response)
            }
        }
    }
}
