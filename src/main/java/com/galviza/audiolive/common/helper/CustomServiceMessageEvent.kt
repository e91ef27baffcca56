/*
 * Bus event carrying a CustomerService message to CustomServicePopup's subscriber.
 */
package com.galviza.audiolive.common.helper

import app.util2.RxBus
import app.message.CustomerService

class CustomServiceMessageEvent(val customerService: CustomerService) : RxBus.BusEvent()
