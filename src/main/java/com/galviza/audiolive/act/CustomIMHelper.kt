package com.galviza.audiolive.act

import com.tencent.mars.xlog.Log

/** Applies the IM log switch to the log the IM SDK writes through (xlog). */
object CustomIMHelper {
    /** On: debug lines are written too; off: info and above. */
    fun initImLogger(open: Boolean) {
        Log.setLevel(if (open) Log.LEVEL_DEBUG else Log.LEVEL_INFO, false)
    }
}
