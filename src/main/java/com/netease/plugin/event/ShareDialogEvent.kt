/*
 * Defines a bus event with mutable share title, description and icon strings, each null by
 * default.
 */
package com.netease.plugin.event

import app.util2.RxBus

class ShareDialogEvent(
    var shareTitle: String? = null,
    var shareDesc: String? = null,
    var shareIcon: String? = null
): RxBus.BusEvent()
