/*
 * Declares an ARouter provider contract with a start hook and a RAM cache dump.
 */
package com.netease.plugin.datacollection.service

import com.alibaba.android.arouter.facade.template.IProvider

interface IReportService : IProvider {
    fun onStart()
    fun dumpRamCache()
}
