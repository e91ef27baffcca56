/*
 * Bus event carrying a sender uid and network-check content.
 */
package com.tencent.trtcvoiceroom.model.impl.event

import app.util2.RxBus

class InviteNetworkCheckEvent(val fromUid: String?, val content: String?) : RxBus.BusEvent() {
}
