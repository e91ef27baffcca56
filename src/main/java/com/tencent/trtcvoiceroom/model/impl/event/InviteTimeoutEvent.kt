/*
 * Bus event for a timed-out invite and its list of invitees.
 */
package com.tencent.trtcvoiceroom.model.impl.event

import app.util2.RxBus

class InviteTimeoutEvent (val inviteID: String, val inviteeList: List<String>) : RxBus.BusEvent() {
}
