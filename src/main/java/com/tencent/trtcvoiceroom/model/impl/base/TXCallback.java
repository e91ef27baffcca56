package com.tencent.trtcvoiceroom.model.impl.base;

/**
 * Result of an engine-internal step (TRTC or IM half): code 0 is success.
 */
public interface TXCallback {
    void onCallback(int code, String msg);
}
