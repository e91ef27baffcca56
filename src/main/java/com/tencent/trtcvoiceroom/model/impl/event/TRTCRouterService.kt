/*
 * Router-provided service interface with one callback for incoming one-to-one calls.
 */
package com.tencent.trtcvoiceroom.model.impl.event

import com.alibaba.android.arouter.facade.template.IProvider

interface TRTCRouterService:IProvider{
    fun onReceive1v1Call(id: String?, msg: String?)//接收到1v1呼叫时的消息传递

}
