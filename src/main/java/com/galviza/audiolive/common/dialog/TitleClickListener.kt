/*
 * Forwards a click on a title item to the optional ItemClickListener. It passes the holder's root
 * view rather than the clicked view, along with the position and title data fixed when the
 * listener was built.
 */
package com.galviza.audiolive.common.dialog

import android.view.View
import com.galviza.audiolive.common.data.badge.TitleDetailData
import ui.callback.ItemClickListener

class TitleClickListener(
    private val callback: ItemClickListener?,
    private val holder: BottomPreviewTitleDelegate.UserTitleViewHolder,
    private val position: Int,
    private val data: TitleDetailData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback?.onClick(
            holder.binding.root,
            position,
            data
        ) ?: run {
            BottomPreviewTitleDelegate.UserTitleViewHolder.TYPE_DEFAULT
        }
    }
}
