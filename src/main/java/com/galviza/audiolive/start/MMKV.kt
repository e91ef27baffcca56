package com.galviza.audiolive.start

import android.content.Context

object MMKV {
    /**
     * Runs on first access to the object, so the library is loaded before a or b is called.
     */
    init {
        System.loadLibrary("mmkvt")
    }

    external fun a(context: Context)
    external fun b(context: Context)
}
