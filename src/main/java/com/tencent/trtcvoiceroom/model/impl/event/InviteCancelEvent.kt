/*
 * Bus event for a cancelled invite, holding its id and inviter.
 */
package com.tencent.trtcvoiceroom.model.impl.event

import app.util2.RxBus

class InviteCancelEvent (val id: String, val inviter: String) : RxBus.BusEvent() {
}
