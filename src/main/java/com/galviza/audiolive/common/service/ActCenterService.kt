/*
 * ARouter provider contract that shows a dialog on a caller-supplied FragmentManager, with an
 * optional refer string.
 */
package com.galviza.audiolive.common.service

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider

interface ActCenterService  : IProvider {
    fun showTTActCenterDialog(fragmentManager: FragmentManager, refer: String?)
}
