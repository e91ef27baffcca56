/*
 * Holds an event name, its JSON parameters and an enabled flag as a value type, and converts a
 * JSONObject into a Bundle of string entries.
 */
package app.event

import android.os.Bundle
import android.text.TextUtils
import org.json.JSONObject

class EventParams(
    val params: JSONObject?,
    val eventName: String?,
    val enabled: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventParams) return false
        // Equality covers all three fields, matching the fields combined in hashCode.
        return eventName == other.eventName && params == other.params && enabled == other.enabled
    }

    override fun hashCode(): Int {
        val eventHash = eventName?.hashCode() ?: 0
        val paramsHash = params?.hashCode() ?: 0
        // With a null name and null params this gives 31 * (31 * 0 + 0) + enabled.hashCode(), so
        // only the flag contributes.
        return 31 * (31 * eventHash + paramsHash) + enabled.hashCode()
    }

    override fun toString(): String {
        val json = params?.toString()
        // With null params this prints "eventName=<name> null".
        return "eventName=$eventName $json"
    }

    companion object {
        /**
         * JSONObject转换成Bundle
         */
        @JvmStatic
        fun toBundle(params: JSONObject?): Bundle {
            val bundle = Bundle()
            if (params != null) {
                val it = params.keys()
                if (it != null) {
                    while (it.hasNext()) {
                        // optString turns every value into text. Entries whose text is empty are
                        // dropped, so such keys are absent from the Bundle.
                        it.next().let { key ->
                            params.optString(key).let { value ->
                                if (!TextUtils.isEmpty(value))
                                    bundle.putString(key, value)
                            }
                        }
                    }
                }
            }
            return bundle
        }
    }
}
