package util

import android.content.SharedPreferences
import app.util2.SpKv

/**
 * Call forms of app.util2.SpKv that some callers use: the store's preferences as `sp` / `prefs`,
 * and writers (String/Boolean key first, Int/Long value first, as in SpKv) with an optional `sync` (commit and block until written; otherwise apply
 * in the background), as SpKv's own put*2 writers do.
 */
val SpKv.sp: SharedPreferences
    get() = preferences

val SpKv.prefs: SharedPreferences
    get() = preferences

/** Stores [value] by its type (String, Boolean, Int, Long, Float, a set of strings); null removes the key. */
@Suppress("UNCHECKED_CAST")
fun SpKv.put(key: String, value: Any?, sync: Boolean = false) {
    val editor = preferences.edit()
    when (value) {
        null -> editor.remove(key)
        is String -> editor.putString(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        is Double -> editor.putFloat(key, value.toFloat())
        is Set<*> -> editor.putStringSet(key, value as Set<String>)
        else -> editor.putString(key, value.toString())
    }
    if (sync) editor.commit() else editor.apply()
}

fun SpKv.putString(key: String, value: String?, sync: Boolean = false) = putString2(key, value, sync)

fun SpKv.putBoolean(key: String, value: Boolean, sync: Boolean = false) = putBoolean2(key, value, sync)

/** Value first, as in SpKv.putInt2. */
fun SpKv.putInt(value: Int, key: String, sync: Boolean = false) = putInt2(value, key, sync)

/** Value first, as in SpKv.putLong2. */
fun SpKv.putLong(value: Long, key: String, sync: Boolean = false) = putLong2(value, key, sync)
