/*
 * Base holder for entry containers; bindItems draws one page from the whole model list.
 */
package com.melnorix.user.ui.me

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// 我的页面入口容器ViewHolder的基类
abstract class MeSettingContainerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindItems(page: Int, models: List<*>)
}
