/*
 * Fetches the missed-coin system message for userId through netReq and stores its msg in
 * model.msgSysCoin. Errors are shown as a toast unless their code is -1.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.viewmodel

import com.tencent.qcloud.tuikit.tuichat.model.MsgSysModel
import com.tencent.qcloud.tuikit.tuichat.net.ChatApi
import com.galviza.audiolive.common.utils.ToastUtils2
import com.galviza.audiolive.common.utils.netReq
import app.api2.ServiceFactory

class ReqSysCoinTask(private val userId:String,private val model: TUIC2CChatViewModel) {
suspend operator fun invoke(){
    netReq<MsgSysModel>({
            ServiceFactory.createApi(ChatApi::class.java).getMissCoinMsg(userId)
    }) {
        // Assigning value directly must happen on the main thread, and a null body stores null.
        onSuccess = {
            model.msgSysCoin.value = it?.msg
        }
        onError = { code, err, _ ->
            // -1 marks a request that returned nothing; no toast for it
            if (code != -1) {
                ToastUtils2.showToastText(err)
            }
        }
    }
}
}
