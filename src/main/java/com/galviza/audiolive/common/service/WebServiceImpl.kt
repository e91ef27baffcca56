/*
 * Registers a WebService under the router path "/common/WebServiceImpl"; init does nothing and
 * getWapHost forwards to AppUrls.getWapHost().
 */
package com.galviza.audiolive.common.service

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.config.AppUrls
import com.galviza.framework.provider.WebService

@Route(path = "/common/WebServiceImpl")
class WebServiceImpl : WebService {
    override fun init(context: Context?) {

    }

    override fun getWapHost(): String {
        return AppUrls.getWapHost()
    }
}
