/*
 * Forwards a view click to an optional item listener, passing the fixed position and data.
 */
package com.galviza.audiolive.common.banner

import android.view.View
import app.ui.list.OnItemClickListener

class BannerClickListener(
    private val position: Int,
    private val listener: OnItemClickListener?,
    private val data: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener?.onClick(v!!, position, data)
    }
}
