/*
 * Bus event naming a sender uid and a log-upload type.
 */
package com.tencent.trtcvoiceroom.model.impl.event

import app.util2.RxBus

class InviteLogUploadEvent(val fromUid: String?, val type: String?) : RxBus.BusEvent() {
}
