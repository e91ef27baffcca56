/*
 * Holds a menu entry's key, drawable resource and title, serializable.
 */
package com.galviza.audiolive.common.dialog

import java.io.Serializable

data class UserMenuConfig(
    var key: Int,
    var resDrawId: Int,
    var title: String,
) : Serializable
