package com.galviza.audiolive.start

import android.content.Context
import app.util2.AppState
import app.util2.SpKv
import java.io.File

/**
 * MMKV storage switch of MainActivity (remote flag use_mmkv): init starts the MMKV library, and
 * migrate opens every SharedPreferences store through SpKv, which imports a store into MMKV the first
 * time it is opened.
 */
object MMKV {

    fun init(context: Context) {
        synchronized(AppState.INSTANCE) {
            if (!AppState.ready) {
                com.tencent.mmkv.MMKV.initialize(context)
                AppState.ready = true
            }
        }
    }

    fun migrate(context: Context) {
        // SharedPreferences files are <data dir>/shared_prefs/<name>.xml
        val dir = File(context.applicationInfo.dataDir, "shared_prefs")
        val names = dir.listFiles()?.filter { it.isFile && it.name.endsWith(".xml") }
            ?.map { it.name.removeSuffix(".xml") } ?: return
        for (name in names) {
            SpKv.getInstance(name)
        }
    }
}
