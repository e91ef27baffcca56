/*
 * Wraps the navigation tab list, which may be null.
 */
package com.galviza.audiolive.common.data

data class NavigationConfigBody(
    var items: List<NavigationTabConfigData>? = null,
) : IKeep
