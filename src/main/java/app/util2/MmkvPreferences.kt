/*
 * Implements both SharedPreferences and its Editor over one MMKV instance. Each value is stored
 * under its key plus "@" and the qualified name of its Kotlin type, so one name can hold values of
 * different types side by side. Getters and putters add the matching suffix unless the key already
 * contains it. contains and remove probe all six suffixes in a fixed order, and getAll splits
 * stored keys back into a plain name and a type. Each put writes to MMKV at once, so commit and
 * apply do nothing and edit returns this same object.
 */
package app.util2

import android.content.SharedPreferences
import com.tencent.mmkv.MMKV

/**
 * simulate SharedPreferences functions ,but use MMKV specification.
 *
 */
class MmkvPreferences(private val kv: MMKV) : SharedPreferences, SharedPreferences.Editor {

    private val suffix1 = "@${String::class.qualifiedName}"
    private val suffix2 = "@${Long::class.qualifiedName}"
    private val suffix3 = "@${Float::class.qualifiedName}"
    private val suffix4 = "@${Int::class.qualifiedName}"
    private val suffix5 = "@${Boolean::class.qualifiedName}"
    private val suffix6 = "@${Set::class.qualifiedName}"

    /**
     * Returns the first existing stored key, trying the String, Long, Float, Int, Boolean and Set
     * variants in that order, or "" when none exists. A key that already carries a suffix is tried
     * unchanged for that type. A null key turns into the text "null" followed by each suffix.
     */
    private fun findStoredKey(originalKey: String?): String {
        val newKey1 = originalKey?.takeIf { it.contains(suffix1) }
            ?: "$originalKey$suffix1"
        val newKey2 = originalKey?.takeIf { it.contains(suffix2) }
            ?: "$originalKey$suffix2"
        val newKey3 = originalKey?.takeIf { it.contains(suffix3) }
            ?: "$originalKey$suffix3"
        val newKey4 = originalKey?.takeIf { it.contains(suffix4) }
            ?: "$originalKey$suffix4"
        val newKey5 = originalKey?.takeIf { it.contains(suffix5) }
            ?: "$originalKey$suffix5"
        val newKey6 = originalKey?.takeIf { it.contains(suffix6) }
            ?: "$originalKey$suffix6"
        listOf(newKey1, newKey2, newKey3, newKey4, newKey5, newKey6).forEach {
            if (kv.containsKey(it)) {
                return it
            }
        }
        return ""
    }

    override fun clear(): SharedPreferences.Editor {
        // Clears every key in the MMKV instance, including keys not written through this class,
        // and takes effect at once.
        kv.clearAll()
        return this
    }

    /**
     * Reports success because each put has already written to MMKV.
     */
    override fun commit(): Boolean {
        return true
    }

    override fun apply() {
    }

    /**
     * True when any of the six typed variants of the key is stored.
     */
    override fun contains(key: String?): Boolean {
        return findStoredKey(key).isNotEmpty()
    }

    override fun edit(): SharedPreferences.Editor {
        return this
    }

    override fun getAll(): MutableMap<String, *> {
        val allKeys = kv.allKeys()
        val map = mutableMapOf<String, Any?>()
        allKeys?.forEach {
            // Keys without "@" are skipped, so values that MMKV holds under plain keys never
            // appear in the map.
            if (it.contains("@")) {
                val split = it.split("@")
                val originalKey = stripTypeSuffix(it)
                val typeStr = split[split.size - 1]
                when (typeStr) {
                    // The full stored key already contains its suffix, so the getter uses it
                    // unchanged. Keys whose type text matches none of the six types are left out.
                    String::class.qualifiedName -> map[originalKey] = getString(it, "") ?: ""
                    Int::class.qualifiedName -> map[originalKey] = getInt(it, 0)
                    Long::class.qualifiedName -> map[originalKey] = getLong(it, 0)
                    Float::class.qualifiedName -> map[originalKey] = getFloat(it, 0f)
                    Boolean::class.qualifiedName -> map[originalKey] = getBoolean(it, false)
                    Set::class.qualifiedName -> {
                        // A missing set is left out rather than mapped to null, and a found set is
                        // copied into a HashSet.
                        getStringSet(it, null)?.toHashSet()?.let {
                            map[originalKey] = it
                        }
                    }
                }
            }
        }
        return map
    }

    /**
     * A value is read only under the type it was written with, so getBoolean on a key written by
     * putInt returns defValue.
     */
    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return kv.decodeBool(
            key?.takeIf { it.contains(suffix5) }
                ?: "$key$suffix5",
            defValue
        )
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        return kv.decodeFloat(
            key?.takeIf { it.contains(suffix3) }
                ?: "$key$suffix3",
            defValue
        )
    }

    override fun getInt(key: String?, defValue: Int): Int {
        return kv.decodeInt(
            key?.takeIf { it.contains(suffix4) }
                ?: "$key$suffix4",
            defValue
        )
    }

    override fun getLong(key: String?, defValue: Long): Long {
        return kv.decodeLong(
            key?.takeIf { it.contains(suffix2) }
                ?: "$key$suffix2",
            defValue
        )
    }

    override fun getString(key: String?, defValue: String?): String? {
        return kv.decodeString(
            key?.takeIf { it.contains(suffix1) }
                ?: "$key$suffix1",
            defValue
        )
    }

    override fun getStringSet(key: String?, defValues: MutableSet<String>?): MutableSet<String>? {
        return kv.decodeStringSet(
            key?.takeIf { it.contains(suffix6) }
                ?: "$key$suffix6",
            defValues
        )
    }

    override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor {
        kv.encode(
            key?.takeIf { it.contains(suffix5) }
                ?: "$key$suffix5",
            value
        )
        return this
    }

    override fun putFloat(key: String?, value: Float): SharedPreferences.Editor {
        kv.encode(
            key?.takeIf { it.contains(suffix3) }
                ?: "$key$suffix3",
            value
        )
        return this
    }

    override fun putInt(key: String?, value: Int): SharedPreferences.Editor {
        kv.encode(
            key?.takeIf { it.contains(suffix4) }
                ?: "$key$suffix4",
            value
        )
        return this
    }

    override fun putLong(key: String?, value: Long): SharedPreferences.Editor {
        kv.encode(
            key?.takeIf { it.contains(suffix2) }
                ?: "$key$suffix2",
            value
        )
        return this
    }

    override fun putString(key: String?, value: String?): SharedPreferences.Editor {
        kv.encode(
            key?.takeIf { it.contains(suffix1) }
                ?: "$key$suffix1",
            value
        )
        return this
    }

    override fun putStringSet(key: String?, values: MutableSet<String>?): SharedPreferences.Editor {
        kv.encode(
            key?.takeIf { it.contains(suffix6) }
                ?: "$key$suffix6",
            values
        )
        return this
    }

    /**
     * No listener is kept, so no change callbacks are ever delivered.
     */
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
    }

    /**
     * Only the first variant that findStoredKey finds is removed. If the same name is stored under
     * several types, the other values remain.
     */
    override fun remove(key: String?): SharedPreferences.Editor {
        findStoredKey(key).let {
            if (it.isNotEmpty()) {
                kv.remove(it)
            }
        }
        return this
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener?) {
    }

    companion object {
        fun stripTypeSuffix(key: String): String {
            var originalKey = key
            if (originalKey.contains("@")) {
                originalKey = originalKey.substring(0, originalKey.lastIndexOf("@"))
            }
            return originalKey
        }
    }

}
