/*
 * A detail sheet that gives its base class a single page, a ChatPacketDetailList that receives
 * this sheet's arguments.
 */
package com.tencent.qcloud.tuikit.tuichat.dialog

import androidx.fragment.app.Fragment
import com.galviza.audiolive.common.dialog.packet.BasePacketDetailDialogFragment

class ChatPacketDetailBottomSheetDialogFragment : BasePacketDetailDialogFragment() {

    /**
     * Each read builds a new list holding a new fragment.
     */
    override val fragmentList: ArrayList<Fragment>
        get() = arrayListOf(ChatPacketDetailList().apply {
            arguments = this@ChatPacketDetailBottomSheetDialogFragment.arguments
        })
}
