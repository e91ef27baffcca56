/*
 * Holds network-monitoring settings loaded from Firebase Remote Config: a device whitelist, a list
 * of core API URL fragments and five percentage sample rates. refreshConfig fills these shared
 * fields. The URL helpers classify an OkHttp Call by substring matching on its URL, and
 * shouldSample turns a rate into a random yes or no. The lists are CopyOnWriteArrayList and the
 * rates are volatile, so readers on other threads see updates without locking.
 */
package app.api2

import android.text.TextUtils
import device.DeviceInfoProvider
import app.util2.JsonUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Call

object NetRouteConfig {

    val deviceWhiteList: CopyOnWriteArrayList<String> = CopyOnWriteArrayList<String>()
    /**
     * 核心接口列表
     */
    val coreApiList: CopyOnWriteArrayList<String> = CopyOnWriteArrayList<String>()

    @JvmStatic
    fun isAdcUrl(call: Call): Boolean {
        val url = call.request().url.toString()
        return url.contains("adctest.api.example", false) || url.contains(
            "adc.api.example",
            false
        )
    }

    /**
     * 是否是cdn
     */
    @JvmStatic
    fun isCdnUrl(call: Call): Boolean {
        return call.request().url.toString().contains("cdn.assets.example", false)
    }

    /**
     * 是否命中了接口
     */
    @JvmStatic
    fun isCoreApiUrl(call: Call): Boolean {
        val url = call.request().url.toString()
        val apiList: MutableList<String>? = coreApiList
        if (apiList != null) {
            // Each non-empty entry is a case-sensitive substring test against the full URL, so a
            // path fragment matches on any host. Empty entries are skipped so they cannot match
            // every URL.
            for (item in apiList) {
                if (item != null) {
                    if (!TextUtils.isEmpty(item) && url.contains(item, false)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    @JvmField @Volatile var cdnRate: Int = 0
    val cdnRateLock: Any = Any()
    @JvmStatic
    fun shouldSample(rate: Int): Boolean {
        // rate is a percent. At 0 or below it never samples, and at 100 or above it always does.
        // Otherwise a draw in 1..10000 must be at most rate*100; for example, rate 25 passes draws
        // 1..2500, a 25% chance.
        return rate > 0 && (rate >= 100 || Random().nextInt(100 * 100) + 1 <= rate * 100)
    }

    @JvmField @Volatile var apiRate: Int = 0
    val apiRateLock: Any = Any()
    @JvmField @Volatile var cdnFailedRate: Int = 0
    val cdnFailedRateLock: Any = Any()
    @JvmField @Volatile var apiFailedRate: Int = 0
    val apiFailedRateLock: Any = Any()
    @JvmField @Volatile var totalRate: Int = 0
    val totalRateLock: Any = Any()

    @JvmStatic
    fun isInDeviceWhiteList(): Boolean {
        return deviceWhiteList != null && deviceWhiteList.contains(DeviceInfoProvider.getDeviceId())
    }

    /**
     * 网络线路an配置
     */
    @JvmStatic
    fun refreshConfig() {
        try {
            val list = JsonUtils.fromJsonType(
                FirebaseRemoteConfig.getInstance().getString("net_device_white_list"),
                JsonUtils.listTypeOf(String::class.java)
            ) as MutableList<String>?
            if (list != null && list.isNotEmpty()) {
                // The whitelist is replaced only when the parsed list is non-empty. An empty,
                // missing or unparsable value keeps the previous entries.
                deviceWhiteList?.clear()
                deviceWhiteList?.addAll(list)
            }
        } catch (e: Exception) {
        }
        try {
            val list = JsonUtils.fromJsonType(
                FirebaseRemoteConfig.getInstance().getString("net_core_api_list"),
                JsonUtils.listTypeOf(String::class.java)
            ) as MutableList<String>?
            if (list != null && list.isNotEmpty()) {
                coreApiList?.clear()
                coreApiList?.addAll(list)
            }
        } catch (e: Exception) {
        }
        // Each rate is written under its own lock. Remote Config returns a long, which toInt
        // truncates, and an unset key gives 0, which turns that sampling off.
        synchronized(cdnRateLock) {
            cdnRate = FirebaseRemoteConfig.getInstance().getLong("net_cdn_rate").toInt()
        }
        synchronized(apiRateLock) {
            apiRate = FirebaseRemoteConfig.getInstance().getLong("net_api_rate").toInt()
        }
        synchronized(cdnFailedRateLock) {
            cdnFailedRate = FirebaseRemoteConfig.getInstance().getLong("net_cdn_failed_rate").toInt()
        }
        synchronized(apiFailedRateLock) {
            apiFailedRate = FirebaseRemoteConfig.getInstance().getLong("net_api_failed_rate").toInt()
        }
        synchronized(totalRateLock) {
            totalRate = FirebaseRemoteConfig.getInstance().getLong("net_total_rate").toInt()
        }
    }
}
