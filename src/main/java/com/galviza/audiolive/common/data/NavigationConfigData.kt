/*
 * Holds navigation bar configuration: a version string, an optional background, and optional
 * settings for four tabs.
 */
package com.galviza.audiolive.common.data

data class NavigationConfigData(
    var version: String = "",
    var background: String? = null,
    var homeItem: NavigationTabConfigData? = null,
    var exploreItem: NavigationTabConfigData? = null,
    var messageItem: NavigationTabConfigData? = null,
    var meItem: NavigationTabConfigData? = null
) : IKeep
