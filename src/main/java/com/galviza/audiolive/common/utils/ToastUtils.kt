package com.galviza.audiolive.common.utils

import android.os.Handler

/** The toast helpers under the name some callbacks use: the main-thread handler of ToastUtils2. */
object ToastUtils {
    val handler: Handler get() = ToastUtils2.handler
}
