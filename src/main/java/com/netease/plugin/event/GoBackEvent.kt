/*
 * Defines a bus event with no data, so only its class tells it apart from other events.
 */
package com.netease.plugin.event

import app.util2.RxBus

class GoBackEvent: RxBus.BusEvent()
