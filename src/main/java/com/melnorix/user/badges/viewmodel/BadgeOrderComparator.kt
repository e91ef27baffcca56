/*
 * A two-argument function: kind 0 compares two BadgeSimpleData by order, larger first; any other
 * kind passes both arguments to UserCenterFragment.onMenuItemSelected.
 */
package com.melnorix.user.badges.viewmodel

import com.melnorix.user.ui.UserCenterFragment
import com.galviza.audiolive.common.data.badge.BadgeSimpleData

class BadgeOrderComparator(val kind: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(p0: Any?, p1: Any?): Any? {
    when (kind) {
      // Orders badges by descending order value
      0 -> {
        val first = p0 as BadgeSimpleData
        // For orders 3 and 1, this is 1.compareTo(3) = -1, so the badge with order 3 sorts first.
        return (p1 as BadgeSimpleData).order.compareTo(first.order)
      }
      else -> return UserCenterFragment.onMenuItemSelected(p0 as Int?, p1 as String?)
    }
  }
}
