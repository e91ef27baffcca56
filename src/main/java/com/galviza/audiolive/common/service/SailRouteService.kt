/*
 * ARouter provider contract that shows the sail dialog and a thanks dialog built from optional
 * SailThanksModel data.
 */
package com.galviza.audiolive.common.service

import com.alibaba.android.arouter.facade.template.IProvider
import com.galviza.audiolive.common.data.SailThanksModel

interface SailRouteService : IProvider {
    fun showSailDialog()

    fun showThanksDialog(data: SailThanksModel?)
}
