/*
 * Registered as an ARouter service. It reports each incoming one-to-one call as an analytics event
 * carrying the item id and the extra value; init does nothing.
 */
package com.galviza.func.lantaren.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.trtcvoiceroom.model.impl.event.TRTCRouterService
import com.galviza.audiolive.common.report.ReportBuilder

@Route(path = "/LantaRen/TRTCRouterServiceImpl")
class TRTCRouterServiceImpl: TRTCRouterService {

    override fun init(context: Context?) {
    }

    override fun onReceive1v1Call(itemId: String?, extra: String?) {
        ReportBuilder()
            .eventName("callMaterReceive1v1")
            .itemId(itemId)
            .extra1(extra)
            .send()
    }
}
