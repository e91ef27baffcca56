/*
 * Exposes the activity center dialog through the ActCenterService interface and registers it with
 * ARouter under its path; init does nothing.
 */
package com.galviza.func.actcenter.service

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.service.ActCenterService
import com.galviza.func.actcenter.ui.TTActivityDialogFragment

@Route(path = "/actcenter/ActCenterServiceImpl")
class ActCenterServiceImpl: ActCenterService {

    override fun showTTActCenterDialog(fragmentManager: FragmentManager, tag: String?) {
        // Each call shows a new TTActivityDialogFragment; any exception from show, such as one
        // thrown after state is saved, is caught and ignored.
        try {
            TTActivityDialogFragment().show(fragmentManager,tag)
        }catch (e: Exception){}
    }

    override fun init(context: Context?) {
    }
}
