package com.galviza.framework.provider

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Router service that gives the web (WAP/H5) host of the current environment; served by
 * /common/WebServiceImpl.
 */
interface WebService : IProvider {
    fun getWapHost(): String
}
