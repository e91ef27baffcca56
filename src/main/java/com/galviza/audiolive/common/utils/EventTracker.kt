package com.galviza.audiolive.common.utils

import app.analytics3.ReportPayload
import org.json.JSONObject
import app.analytics3.EventTracker as ShuShuTracker

/**
 * Kotlin face of the event reporting: the report fields (itemId, refer, actionParam, label, extra,
 * extra1..extra4) in the order of [EventReporter2.reportEvent], each optional, so that callers name
 * only the fields they fill. Non-string values are sent as their text. The map and JSON forms go to
 * the analytics SDK through app.analytics3.EventTracker.
 */
object EventTracker {

    /** Keys of the events that reportEventOnce has already sent (shared with EventReporter2). */
    @JvmField
    val reportedKeys: LinkedHashMap<String, Boolean> = EventReporter2.reportedKeys

    /** Register-popup facts gathered for the signed-in account; dropped at logout. */
    @JvmField
    val popRegisterInfo: LinkedHashMap<String, Any?> = LinkedHashMap()

    private fun Any?.text(): String? = this?.toString()

    @JvmStatic
    @JvmOverloads
    fun reportEvent(
        eventName: String?,
        itemId: Any? = null,
        refer: Any? = null,
        actionParam: Any? = null,
        label: Any? = null,
        extra: Any? = null,
        extra1: Any? = null,
        extra2: Any? = null,
        extra3: Any? = null,
        extra4: Any? = null,
        immediate: Boolean = false
    ) {
        if (eventName.isNullOrEmpty()) return
        EventReporter2.reportEvent(
            eventName, itemId.text(), refer.text(), actionParam.text(), label.text(), extra.text(),
            extra1.text(), extra2.text(), extra3.text(), extra4.text(), immediate
        )
    }

    /** Call form with the default mask of the decompiled callers: bit n+1 leaves field n at its default. */
    @JvmStatic
    fun reportEvent(
        eventName: String?, itemId: String?, refer: String?, actionParam: String?, label: String?,
        extra: String?, extra1: String?, extra2: String?, extra3: String?, extra4: String?,
        immediate: Boolean, defaultMask: Int
    ) {
        EventReporter2.reportEventWithDefaults(
            eventName, itemId, refer, actionParam, label, extra, extra1, extra2, extra3, extra4,
            immediate, defaultMask
        )
    }

    @JvmStatic
    @JvmOverloads
    fun reportEventWithDefaults(
        eventName: String?,
        itemId: Any? = null,
        refer: Any? = null,
        actionParam: Any? = null,
        label: Any? = null,
        extra: Any? = null,
        extra1: Any? = null,
        extra2: Any? = null,
        extra3: Any? = null,
        extra4: Any? = null,
        immediate: Boolean = false
    ) = reportEvent(eventName, itemId, refer, actionParam, label, extra, extra1, extra2, extra3, extra4, immediate)

    @JvmStatic
    fun reportEventWithDefaults(
        eventName: String?, itemId: String?, refer: String?, actionParam: String?, label: String?,
        extra: String?, extra1: String?, extra2: String?, extra3: String?, extra4: String?,
        immediate: Boolean, defaultMask: Int
    ) = reportEvent(eventName, itemId, refer, actionParam, label, extra, extra1, extra2, extra3, extra4, immediate, defaultMask)

    fun report(
        eventName: String?,
        itemId: Any? = null,
        refer: Any? = null,
        actionParam: Any? = null,
        label: Any? = null,
        extra: Any? = null,
        extra1: Any? = null,
        extra2: Any? = null,
        extra3: Any? = null,
        extra4: Any? = null,
        immediate: Boolean = false
    ) = reportEvent(eventName, itemId, refer, actionParam, label, extra, extra1, extra2, extra3, extra4, immediate)

    /** The "me" tab buttons: the button goes in label, sent immediately when asked. */
    fun reportEventForFoundation(eventName: String?, label: Any? = null, immediate: Boolean = false) =
        reportEvent(eventName, label = label, immediate = immediate)

    /** A click with the page it opens and why; the same fields as reportEvent. */
    fun reportClickEvent(
        eventName: String?,
        itemId: Any? = null,
        refer: Any? = null,
        actionParam: Any? = null,
        label: Any? = null,
        extra: Any? = null,
        extra1: Any? = null,
        extra2: Any? = null,
        extra3: Any? = null,
        extra4: Any? = null,
        immediate: Boolean = false
    ) = reportEvent(eventName, itemId, refer, actionParam, label, extra, extra1, extra2, extra3, extra4, immediate)

    /** Sends the event once per (eventName, refer, tag) for the process; see EventReporter2. */
    fun reportEventOnce(eventName: String?, itemId: String?, refer: String?, extra: String?, tag: String?) =
        EventReporter2.reportEventOnce(eventName, itemId, refer, extra, tag)

    fun track(
        eventName: String?,
        itemId: Any? = null,
        refer: Any? = null,
        actionParam: Any? = null,
        label: Any? = null,
        extra: Any? = null,
        extra1: Any? = null,
        extra2: Any? = null,
        extra3: Any? = null,
        extra4: Any? = null,
        immediate: Boolean = false
    ) = reportEvent(eventName, itemId, refer, actionParam, label, extra, extra1, extra2, extra3, extra4, immediate)

    /** Event with its own properties, straight to the analytics SDK. */
    fun track(eventName: String?, props: Map<String, Any?>?) = trackMap(eventName, props)

    fun trackEvent(
        eventName: String?,
        itemId: Any? = null,
        refer: Any? = null,
        actionParam: Any? = null,
        label: Any? = null,
        extra: Any? = null,
        extra1: Any? = null,
        extra2: Any? = null,
        extra3: Any? = null,
        extra4: Any? = null,
        immediate: Boolean = false
    ) = reportEvent(eventName, itemId, refer, actionParam, label, extra, extra1, extra2, extra3, extra4, immediate)

    fun trackEvent(
        eventName: String?, itemId: String?, refer: String?, actionParam: String?, label: String?,
        extra: String?, extra1: String?, extra2: String?, extra3: String?, extra4: String?,
        immediate: Boolean, defaultMask: Int
    ) = reportEvent(eventName, itemId, refer, actionParam, label, extra, extra1, extra2, extra3, extra4, immediate, defaultMask)

    fun trackEvent(eventName: String?, props: Map<String, Any?>?) = track(eventName, props)

    @JvmStatic
    fun trackMap(eventName: String?, params: Map<String, Any?>?) =
        ShuShuTracker.trackMap(eventName, params?.let { it as? HashMap<String, Any?> ?: HashMap(it) })

    @JvmStatic
    fun trackWithProps(eventName: String?, props: JSONObject?) = ShuShuTracker.trackWithProps(eventName, props)

    @JvmStatic
    fun dispatch(payload: ReportPayload, enabled: Boolean) = ShuShuTracker.dispatch(payload, enabled)

    @JvmStatic
    fun reportApiError(url: String?, errorCode: Int, errorMsg: String?, exception: Throwable?) =
        ShuShuTracker.reportApiError(url, errorCode, errorMsg, exception)

    @JvmStatic
    fun trackNewDeviceOnce(firstCheckId: String?) = ShuShuTracker.trackNewDeviceOnce(firstCheckId)
}
