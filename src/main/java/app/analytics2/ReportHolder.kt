package app.analytics2

import app.analytics3.EventParamsBuilder
import app.event.EventParams
import com.netease.plugin.datacollection.service.NewsDataService
import java.util.concurrent.CopyOnWriteArrayList

/**
 * What event reporting shares: the builder of the session/account params every event carries,
 * the events waiting for the data-collection service, and their hand-over to it.
 */
object ReportHolder {

    @JvmField
    var builder: EventParamsBuilder? = EventParamsBuilder()

    /** The same builder, under the name EventTracker reads. */
    val paramsBuilder: EventParamsBuilder?
        get() = builder

    /** Events reported before the data-collection service was registered, oldest first. */
    @JvmField
    val pendingEvents = CopyOnWriteArrayList<EventParams>()

    /** Hands one event (its params as strings, plus its name) to the data-collection service. */
    @JvmStatic
    fun deliver(event: EventParams, service: NewsDataService) {
        val bundle = EventParams.toBundle(event.params)
        bundle.putString(NewsDataService.PARAM_EVENT_NAME, event.eventName)
        service.uploadNewsData(bundle)
    }
}
