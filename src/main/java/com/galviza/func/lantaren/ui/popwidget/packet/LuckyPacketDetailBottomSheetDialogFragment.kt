/*
 * Shows lucky-packet details in a one-page bottom sheet that ARouter can open by path. Like the
 * send sheet, it adjusts the shared helper.popCount in onCreate and onDestroy.
 */
package com.galviza.func.lantaren.ui.popwidget.packet

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.audiolive.common.dialog.packet.BasePacketDetailDialogFragment
import com.galviza.func.lantaren.ui.popwidget.packet.list.detail.LuckyPacketDetailList
import com.galviza.func.lantaren.ui.popwidget.packet.viewmodel.LuckyPacketViewModel

/**
 * ARouter resolves this path to the class, so callers can open the sheet without referencing it.
 */
@Route(path = "/LantaRen/LuckyPacketDetailBottomSheetDialogFragment")
class LuckyPacketDetailBottomSheetDialogFragment : BasePacketDetailDialogFragment() {
    val lpViewModel by activityViewModels<LuckyPacketViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lpViewModel.helper.popCount++
    }

    override fun onDestroy() {
        super.onDestroy()
        lpViewModel.helper.popCount--
    }

    override val fragmentList: ArrayList<Fragment>
        get() = arrayListOf(
            LuckyPacketDetailList().apply { arguments = this@LuckyPacketDetailBottomSheetDialogFragment.arguments }
        )
}
