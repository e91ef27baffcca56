/*
 * Bus event for an invite reply: id, replier and acceptance flag.
 */
package com.tencent.trtcvoiceroom.model.impl.event

import app.util2.RxBus

class InviteResponseEvent(val id: String?, val replyUserId: String?, val accept: Boolean) : RxBus.BusEvent() {
}
