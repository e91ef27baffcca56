/*
 * Dispatches a row click by type. Type 0 forwards the view, position and ApplyUserInfo to an
 * ItemClickListener, unless FastClickChecker reports a repeat click within 1000 ms. Any other type
 * hands a RecommendItemClickAction to runThrottled with a 500 ms interval. Target and data are
 * cast to those types, so arguments of the wrong type throw when the click happens.
 */
package com.galviza.func.gonghui.ui.apply

import common.FastClickChecker
import android.view.View
import com.galviza.audiolive.common.utils.runThrottled
import com.galviza.func.gonghui.data.ApplyUserInfo
import com.galviza.message.viewholder.RecommendViewHolder
import message.feed.RecommendItemClickAction
import messagetop.ActiveUserHolder
import ui.callback.ItemClickListener

class ApplyClickListener(val target: Any?, val position: Int, val type: Int, val data: Any?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val listener = target as ItemClickListener?
                val info = data as ApplyUserInfo?
                // 防止1秒内重复点击
                if (!FastClickChecker.isFastClick(1000L)) {
                    listener?.onClick(v!!, position, info)
                }
            }

            else -> {
                val owner = target as RecommendViewHolder
                val user = data as ActiveUserHolder
                runThrottled(owner, 500L, RecommendItemClickAction(owner, position, user))
            }
        }
    }
}
