package app.lantaren.event

import app.util2.RxBus

/** Bus event: the banners changed, so banner widgets reload them. */
class BannerRefreshEvent : RxBus.BusEvent()
