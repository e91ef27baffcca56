package com.galviza.audiolive.act

import app.util2.SpKv

/** The debug switch for logging the live websocket traffic; kept across restarts. */
object LiveWsLoggerHelper {
    var openWsLogger: Boolean
        get() = SpKv.getInstance("sp_init").preferences.getBoolean("open_ws_logger", false)
        set(value) = SpKv.getInstance("sp_init").putBoolean2("open_ws_logger", value)
}
