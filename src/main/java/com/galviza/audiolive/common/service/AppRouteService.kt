/*
 * ARouter provider interface with three dialog-showing calls and a getter for a nullable refer
 * string; callers obtain an implementation through ARouter.
 */
package com.galviza.audiolive.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface AppRouteService : IProvider {

    fun showLuckyDialog(roomType: Int,
                        amount: Int,
                        title: String,
                        subtitle: String?)

    fun showRewardDialog(refer: String?)

    fun showTaskDialog()

    /**
     * May return null, so callers must handle a missing refer.
     */
    fun getReportRefer(): String?
}
