/*
 * Holds the open-link string, read once from app resources on first access.
 */
package com.galviza.func.lantaren.ui.utils

import com.soldaren.melnorix.R
import com.galviza.framework.base.FwApp

object OpenLinkText {
    val openLinkText = FwApp.instance.getString(R.string.open_link)
}
