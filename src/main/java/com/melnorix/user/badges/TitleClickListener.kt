/*
 * Forwards a click on a title row to the optional ItemClickListener with the holder's root view,
 * its stored position and title, and does nothing when no listener is set.
 */
package com.melnorix.user.badges

import android.view.View
import com.galviza.audiolive.common.data.badge.TitleDetailData
import ui.callback.ItemClickListener

class TitleClickListener(val listener: ItemClickListener?, val holder: MyTitleWearBottomDelegate.UserTitleViewHolder, val position: Int, val titleData: TitleDetailData): View.OnClickListener {

    override fun onClick(v: View?) {
        listener?.onClick(holder.binding.root,position, titleData)
    }
}
