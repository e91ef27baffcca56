package com.tencent.trtcvoiceroom.model.impl.base;

import java.io.Serializable;

/**
 * A seat as the room group keeps it: status 0 free, 1 taken, 2 closed; user is the seated user id.
 */
public class TXSeatInfo implements Serializable {
    public static final int STATUS_UNUSED = 0;
    public static final int STATUS_USED = 1;
    public static final int STATUS_CLOSE = 2;

    public int status;
    public boolean mute;
    public boolean forceMute;
    public String user;

    public TXSeatInfo copy() {
        TXSeatInfo c = new TXSeatInfo();
        c.status = status;
        c.mute = mute;
        c.forceMute = forceMute;
        c.user = user;
        return c;
    }

    @Override
    public String toString() {
        return "TXSeatInfo{status=" + status + ", mute=" + mute + ", forceMute=" + forceMute + ", user='" + user + "'}";
    }
}
