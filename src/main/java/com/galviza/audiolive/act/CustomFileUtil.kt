package com.galviza.audiolive.act

import app.util2.SpKv

/** The debug switch for the IM SDK's detailed log; kept across restarts. */
object CustomFileUtil {
    var isOpenImSdkLog: Boolean
        get() = SpKv.getInstance("sp_init").preferences.getBoolean("open_im_sdk_log", false)
        set(value) = SpKv.getInstance("sp_init").putBoolean2("open_im_sdk_log", value)
}
