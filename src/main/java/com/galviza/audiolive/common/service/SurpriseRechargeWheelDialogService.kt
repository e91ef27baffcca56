/*
 * ARouter provider contract that shows the surprise recharge wheel dialog for an optional source.
 */
package com.galviza.audiolive.common.service

import com.alibaba.android.arouter.facade.template.IProvider

interface SurpriseRechargeWheelDialogService : IProvider {
    fun showDialog(source: String?)
}
