/*
 * Carries a PkNotify over RxBus to the subscription in PkMessagePopup.
 */
package com.galviza.audiolive.common.helper

import app.util2.RxBus
import com.galviza.audiolive.common.data.custommsg.PkNotify

class PkNotifyEvent(val pkNotify: PkNotify): RxBus.BusEvent() {
}
