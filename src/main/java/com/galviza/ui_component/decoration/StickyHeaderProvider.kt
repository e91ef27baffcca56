package com.galviza.ui_component.decoration

import android.view.View

/**
 * Supplies the sticky group headers of a PowerfulStickyDecoration: the group name of each list
 * position (items with the same name form one group) and the view drawn as that group's header.
 */
interface StickyHeaderProvider {
    fun getGroupName(position: Int): String

    fun getGroupView(position: Int): View
}
