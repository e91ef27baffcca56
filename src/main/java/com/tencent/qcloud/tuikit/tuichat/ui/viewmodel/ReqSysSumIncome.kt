/*
 * Returns the raw income-detail response for userId, so error handling falls to the caller and
 * exceptions propagate.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.viewmodel

import com.tencent.qcloud.tuikit.tuichat.model.MsgSysModel
import com.tencent.qcloud.tuikit.tuichat.net.ChatApi
import com.galviza.audiolive.common.data.ResponseEntity
import app.api2.ServiceFactory

class ReqSysSumIncome(private val userId:String) {
     suspend operator fun invoke(): ResponseEntity<MsgSysModel>? {
         return ServiceFactory.createApi(ChatApi::class.java).getMsgIncomeDetail(userId)
    }
}
