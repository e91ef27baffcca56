/*
 * Hands navigation config data to the main activity's navigation view as its dynamic config.
 */
package com.galviza.audiolive

import com.galviza.audiolive.common.data.NavigationConfigData

fun applyNavigationConfig(activity: MainActivity, configData: NavigationConfigData) {
    activity.binding.navigationView.setDynamicConfig(
        configData
    )
}
