package app.lantaren.event

import app.util2.RxBus

/** Bus event: the banners changed, so banner widgets reload them; [type] is the room list that refreshed. */
class BannerRefreshEvent : RxBus.BusEvent() {
    var type: String? = null
}
