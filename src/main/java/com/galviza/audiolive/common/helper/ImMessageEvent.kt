/*
 * Bus event carrying a CommonAppNotifyMsg, which CustomServicePopup shows as a notification.
 */
package com.galviza.audiolive.common.helper

import app.util2.RxBus
import app.message.CommonAppNotifyMsg

class ImMessageEvent(val msg: CommonAppNotifyMsg) : RxBus.BusEvent()
