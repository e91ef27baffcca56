/*
 * Shows a two-page lucky-packet bottom sheet, a send page and a list page, both fed from the
 * activity-scoped LuckyPacketViewModel. Each sheet adds one to helper.popCount when created and
 * removes it when destroyed, so the count tracks live sheets.
 */
package com.galviza.func.lantaren.ui.popwidget.packet

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.galviza.audiolive.common.dialog.packet.BasePacketSentListDialogFragment
import com.galviza.audiolive.common.dialog.packet.LuckyPacketListSubFragment
import com.galviza.audiolive.common.dialog.packet.LuckyPacketSentFragment
import com.galviza.func.lantaren.ui.popwidget.packet.viewmodel.LuckyPacketViewModel

class LuckyPacketBottomSheetDialogFragment : BasePacketSentListDialogFragment() {
    /**
     * Scoped to the host activity, so popCount is shared with the detail sheet and other fragments
     * there.
     */
    val lpViewModel by activityViewModels<LuckyPacketViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lpViewModel.helper.popCount++
    }

    override fun onDestroy() {
        super.onDestroy()
        lpViewModel.helper.popCount--
    }

    /**
     * Each read builds new page fragments, taking configData's current value, which may be null.
     */
    override val fragmentList: ArrayList<Fragment>
        get() = arrayListOf(
            // title holds the room id and pageNumber the room's user count.
            LuckyPacketSentFragment.newInstance(
                lpViewModel.configData.value,
                lpViewModel.pageNumber,
                lpViewModel.title,
                null
            ),
            LuckyPacketListSubFragment.newInstance(lpViewModel.title, null)
        )

}
