/*
 * Wraps one named key-value store as SharedPreferences, preferring MMKV. Construction initializes
 * MMKV once per process under a lock, opens the MMKV store of the same name and, on the first run
 * with AppState.enabled, copies the old SharedPreferences file into it, writes a marker key and
 * clears the old file. Later constructions see the marker and use the MMKV store directly, while a
 * store with neither marker nor migration enabled stays on plain SharedPreferences. getInstance
 * caches one instance per name, and all put and get helpers go through preferences.
 */
package app.util2

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.logging.AppLogger
import com.tencent.mars.xlog.Log
import com.tencent.mmkv.MMKV
import com.galviza.framework.base.FwApp

@SuppressLint("ApplySharedPref")
class SpKv(spName: String) {
    /**
     * Chosen once in init and never reassigned; every accessor below returns this same object.
     */
    @JvmField val preferences: SharedPreferences

    init {
        var pref = FwApp.getContext().run {
            // Double-checked under AppState.INSTANCE: the inner check stops a thread that waited
            // on the lock from initializing MMKV a second time.
            if (!AppState.ready) {
                synchronized(AppState.INSTANCE) {
                    if (!AppState.ready) {
                        // mmkv init
                        MMKV.initialize(this)
                        AppState.ready = true
                    }
                }
            }
            val usedKV = AppState.ready

            val _pref =
                if (usedKV) MMKV.mmkvWithID(spName, MMKV.SINGLE_PROCESS_MODE, "tt") else {
                    getSharedPreferences(spName, Context.MODE_PRIVATE)
                }
            // If MMKV did not become ready, the plain SharedPreferences file is used.
            if (!AppState.ready) {
                Log.i(TAG, "$spName.init.with.sp.by.mmkv.failed.useKV=${AppState.enabled}")
                return@run getSharedPreferences(spName, Context.MODE_PRIVATE)
            } else if (_pref.getBoolean("$spName.init.could.without.sp", false)) {
                Log.i(TAG, "useKV: $spName.init.without.sp")
                if (_pref is MMKV) {
                    return@run MmkvPreferences(_pref)
                }
                return@run _pref
            } else if (AppState.enabled && _pref is MMKV) {
                Log.i(TAG, "useKV: $spName.init.with.importFromSharedPreferences.start")
                // 把SharedPreferences中的数据导入MMKV
                val sp = getSharedPreferences(spName, Context.MODE_PRIVATE)

                val pref = _pref
                val mmkvPref = MmkvPreferences(pref)
                val kvs = sp.all
                if (kvs != null && kvs.isNotEmpty()) {
                    try {
                        Log.i(TAG, "useKV.importFromSharedPreferences.kvs.size=${kvs.size}")
                        for (entry in kvs.entries) {
                            val key: String = entry.key
                            val value: Any? = entry.value
                            when (value) {
                                null -> {
                                    // Skip writing null values
                                }
                                is Boolean -> mmkvPref.putBoolean(key, value)
                                is Int -> mmkvPref.putInt(key, value)
                                is Long -> mmkvPref.putLong(key, value)
                                is Float -> mmkvPref.putFloat(key, value)
                                is Double -> mmkvPref.putFloat(key, value.toFloat())
                                is String -> mmkvPref.putString(key, value)
                                is Set<*> -> mmkvPref.putStringSet(key, value as MutableSet<String>)
                                else -> {
                                    Log.e(TAG, "importFromSharedPreferences unknown type: " + value.javaClass)
                                }
                            }

                        }
                    } catch (e: Exception) {
                        // The error is only logged; the marker write and the clear below run
                        // either way.
                        AppLogger.error(TAG, "importFromSharedPreferences error", e)
                    }

                } else {
                    Log.i(TAG, "useKV.importFromSharedPreferences.empty")
                }
                // The marker is written first and the old file emptied after, so the next
                // construction takes the marker branch.
                pref.putBoolean("$spName.init.could.without.sp", true)
                sp.edit().clear().apply()
                Log.i(TAG, "useKV: $spName.init.with.importFromSharedPreferences.complete")
                return@run mmkvPref
            }
            // Reached when MMKV is ready but migration is off and no marker exists.
            getSharedPreferences(spName, Context.MODE_PRIVATE)
        }
        preferences = pref
    }

    /** The same store under the names its callers read it by. */
    val sp: SharedPreferences
        get() = preferences
    val prefs: SharedPreferences
        get() = preferences
    val sharedPreferences: SharedPreferences
        get() = preferences
    val kv: SharedPreferences
        get() = preferences

    fun putBoolean(key: String, value: Boolean, sync: Boolean = false) = putBoolean2(key, value, sync)

    /**
     * Value comes before key here and in the put overloads, unlike putBoolean and putString.
     */
    fun putInt(value: Int, key: String, sync: Boolean = false) = putInt2(value, key, sync)

    fun putLong(value: Long, key: String, sync: Boolean = false) = putLong2(value, key, sync)

    /**
     * Key-first twin of the overload above; both write through putLong2.
     */
    fun putLong(key: String, value: Long, sync: Boolean = false) = putLong2(value, key, sync)

    fun putString(key: String, value: String?, sync: Boolean = false) = putString2(key, value, sync)

    fun put(value: Int, key: String, sync: Boolean = false) = putInt2(value, key, sync)

    fun put(value: Long, key: String, sync: Boolean = false) = putLong2(value, key, sync)

    fun put(value: Boolean, key: String, sync: Boolean = false) = putBoolean2(key, value, sync)

    /** Writes a Boolean, Int, Long, Float or String value (anything else as its text); null removes the key. */
    fun put(key: String, value: Any?, sync: Boolean = false) {
        val editor = preferences.edit()
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // sync picks commit over apply; the commit result is dropped.
        if (sync) editor.commit() else editor.apply()
    }

    // Boolean
    fun getBoolean(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    // Long
    fun getLong(key: String): Long {
        // Missing keys read as -1, so a stored -1 cannot be told apart from an absent key.
        return preferences.getLong(key, -1L)
    }

    // String
    fun getString(key: String): String? {
        return preferences.getString(key, "")
    }

    /**
     * Each helper opens its own editor, so consecutive calls are separate writes rather than one
     * batch.
     */
    fun putInt2(value: Int, key: String, sync: Boolean = false) {
        if (sync) {
            preferences.edit().putInt(key, value).commit()
        } else {
            preferences.edit().putInt(key, value).apply()
        }
    }

    fun putLong2(value: Long, key: String, sync: Boolean = false) {
        if (sync) {
            preferences.edit().putLong(key, value).commit()
        } else {
            preferences.edit().putLong(key, value).apply()
        }
    }

    fun putString2(key: String, value: String?,  sync: Boolean = false) {
        if (sync) {
            preferences.edit().putString(key, value).commit()
        } else {
            preferences.edit().putString(key, value).apply()
        }
    }

    fun putBoolean2(key: String, value: Boolean, sync: Boolean = false) {
        if (sync) {
            preferences.edit().putBoolean(key, value).commit()
        } else {
            preferences.edit().putBoolean(key, value).apply()
        }
    }

    // remove
    fun remove2(key: String, sync: Boolean = false) {
        if (sync) {
            preferences.edit().remove(key).commit()
        } else {
            preferences.edit().remove(key).apply()
        }
    }

    companion object {
        private const val TAG = "SPKVUtils"

        /**
         * Guarded by the SpKv class lock in getInstance.
         */
        private val mCaches = HashMap<String, SpKv>()
        @JvmStatic fun getInstance(cacheName: String?): SpKv {
            var name = cacheName
            // Null or blank names all share the SPBaseUtils store.
            if (name.isNullOrBlank()) {
                name = "SPBaseUtils"
            }
            // Lookup and creation hold the same lock, so only one instance is created per name.
            synchronized(SpKv::class.java) {
                return mCaches.getOrPut(name!!) { SpKv(name) }
            }
        }
    }
}
