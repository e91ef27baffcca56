/*
 * Sends analytics events by three routes. reportApiError goes through ReportBuilder. Named events
 * and the one-time new_device event go to the ThinkingAnalyticsHolder sdk. ReportPayload
 * dispatches go to a NewsDataService found through the plugin framework. track and trackMap turn
 * maps into a JSONObject and funnel into trackWithProps, which first applies account super
 * properties. dispatch queues events in ReportHolder.pendingEvents until the service can be found.
 * Calls made while the sdk is null do nothing.
 */
package app.analytics3

import android.text.TextUtils
import androidx.annotation.AnyThread
import androidx.annotation.Nullable
import app.analytics2.ReportHolder
import app.analytics2.ThinkingAnalyticsHolder
import app.event.EventParams
import app.util2.SpKv
import cn.thinkingdata.android.TDFirstEvent
import com.netease.caipiao.dcsdk.event.utils.CommonMsgUtils
import com.netease.plugin.datacollection.service.NewsDataService
import com.galviza.audiolive.common.report.ReportBuilder
import java.util.Objects
import org.json.JSONObject
import org.spark.apkplug.framework.FrameworkFactory

object EventTracker {
    /**
     * 记录请求接口错误事件
     *
     * @param url       请求url
     * @param errorCode 错误码
     * @param errorMsg  错误消息
     * @param exception 异常错误信息
     */
    fun reportApiError(url: String?, errorCode: Int, errorMsg: String?, exception: Throwable?): Unit {
        // errorCode is sent as text through actionParam, so 404 becomes "404". The extra field is
        // set only when an exception is given.
        val builder = ReportBuilder()
        builder.eventName("api_request_error")
        builder.refer(url)
        builder.actionParam(errorCode.toString())
        builder.label(errorMsg)
        if (exception != null) {
            builder.extra(exception.localizedMessage)
        }
        builder.send()
    }

    /**
     * The SHUSHU_NEW_DEVICE_TRACKED flag in sp_init lets this send at most once. The flag is
     * written after the track attempt, so an exception before that leaves it unset and a later
     * call tries again.
     */
    public fun trackNewDeviceOnce(firstCheckId: String?) {
        if (TextUtils.isEmpty(firstCheckId)) {
            return
        }
        
        val sp = SpKv.getInstance("sp_init")
        val alreadyReport = sp.preferences.getBoolean("SHUSHU_NEW_DEVICE_TRACKED", false)
        if (alreadyReport == true) {
            return
        }
        
        try {
            val commonJsonObject = CommonMsgUtils.getCommonJSONObject()
            
            val sdk = ThinkingAnalyticsHolder.sdk
            // Common fields are set as super properties first, so the tracked event carries them.
            sdk?.setSuperProperties(commonJsonObject)
            
            val eventName = "new_device"
            val eventJsonObject = JSONObject()
            if (!TextUtils.isEmpty(eventName) && !TextUtils.isEmpty(firstCheckId)) {
                
                val thirdFirstEvent = TDFirstEvent(eventName, eventJsonObject)
                thirdFirstEvent.setFirstCheckId(firstCheckId)
                
                val sdk2 = ThinkingAnalyticsHolder.sdk
                sdk2?.track(thirdFirstEvent)
            }

            val sharePref = SpKv.getInstance("sp_init")
            sharePref.putBoolean2("SHUSHU_NEW_DEVICE_TRACKED", true, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The service is looked up afresh on each call. Any missing step (framework, bundle context or
     * reference) leaves service null.
     */
    @AnyThread
    @JvmStatic fun dispatch(payload: ReportPayload, enabled: Boolean) {
        val eventName = payload.eventName
        val json = payload.toJson()
        val pending = ReportHolder.pendingEvents
        TextUtils.isEmpty(eventName)
        // Look up the data collection service registered in the plugin framework
        val framework = FrameworkFactory.getInstance().framework
        var service: Any? = null
        if (framework != null) {
            val bundleContext = framework.systemBundleContext
            if (bundleContext != null) {
                val reference = bundleContext.getServiceReference(NewsDataService::class.java.name)
                if (reference != null) {
                    service = bundleContext.getService(reference)
                }
            }
        }
        val dataService = service as NewsDataService?
        if (dataService == null) {
            // Keep the event until the service is available
            synchronized(pending) { pending.add(EventParams(json, eventName, enabled)) }
            return
        }
        // The current event is delivered before the queued ones. With A and B queued and C
        // arriving once the service exists, the order is C, A, B.
        ReportHolder.deliver(EventParams(json, eventName, enabled), dataService)
        // The lock on pending serializes adds and flushes from different threads. Delivery happens
        // inside it.
        synchronized(pending) {
            if (pending.size > 0) {
                for (queued in pending) {
                    ReportHolder.deliver(queued, dataService)
                }
                // The queue is cleared only after every queued event was delivered. An exception
                // from deliver skips the clear.
                pending.clear()
            }
        }
    }

    /** An event with a few plain properties. */
    @JvmStatic fun track(eventName: String?, params: Map<String, Any?>?) = trackMap(eventName, params?.let { HashMap(it) })

    /**
     * An empty name returns early. A null or empty map sends props as null. putOpt skips null
     * values, so {a=1, b=null} becomes {"a":1}. An exception keeps the entries put before it.
     */
    @AnyThread
    @JvmStatic fun trackMap(eventName: String?, @Nullable params: HashMap<String, Any?>?) {
        if (TextUtils.isEmpty(eventName)) return

        var props: JSONObject? = null
        if (!params.isNullOrEmpty()) {
            try {
                props = JSONObject()
                for (entry in params.entries) {
                    props.putOpt(entry.key, entry.value)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        trackWithProps(eventName, props)
    }

    /**
     * Super properties are set on every call, even when eventName is empty and nothing is tracked.
     */
    @AnyThread
    @JvmStatic fun trackWithProps(eventName: String?, props: JSONObject?) {
        val builder = ReportHolder.paramsBuilder
        val commonParams = builder?.buildAccountParams()

        val sdk = ThinkingAnalyticsHolder.sdk
        sdk?.setSuperProperties(commonParams)

        if (!TextUtils.isEmpty(eventName)) {
            Objects.toString(props)
            val sdk = ThinkingAnalyticsHolder.sdk
            sdk?.track(eventName, props)
        }
    }
}
