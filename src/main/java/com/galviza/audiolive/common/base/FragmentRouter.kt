/*
 * Turns a route path into a Fragment for any MultiFragment; the cast throws if navigation returns
 * anything else.
 */
package com.galviza.audiolive.common.base

import androidx.fragment.app.Fragment
import router.RouteNavigator

fun MultiFragment.navigateToFragment(path: String): Fragment {
    val attrObj = RouteNavigator.getInstance().navigate(path).navigation()
    return attrObj as Fragment
}
