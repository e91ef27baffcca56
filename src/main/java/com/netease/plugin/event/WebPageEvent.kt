/*
 * Defines a read-only bus event carrying a nullable URL, a show flag and a nullable show time.
 */
package com.netease.plugin.event

import app.util2.RxBus

class WebPageEvent(
    val url: String?,
    val show: Boolean,
    val showTime: Long?
): RxBus.BusEvent()
