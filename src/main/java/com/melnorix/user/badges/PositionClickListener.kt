package com.melnorix.user.badges

import android.view.View
import com.galviza.func.gonghui.data.ApplyUserInfo
import com.galviza.func.gonghui.ui.apply.ApplyClickListener
import ui.callback.ItemClickListener

/**
 * Click on a row's button at [position]: hands the view, the position and [info] to [listener],
 * with ApplyClickListener's one-second repeat guard (its type 0).
 */
class PositionClickListener(
    listener: ItemClickListener?,
    position: Int,
    info: ApplyUserInfo?
) : View.OnClickListener {
    private val delegate = ApplyClickListener(listener, position, 0, info)

    override fun onClick(v: View?) {
        delegate.onClick(v)
    }
}
