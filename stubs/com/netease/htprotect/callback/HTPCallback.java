// Stand-in for NetEase Yidun HTProtect's HTPCallback (com.netease.htprotect; the real SDK is native and not
// available here): the init-result callback. Nothing calls it here.
package com.netease.htprotect.callback;

public interface HTPCallback {
    void onReceive(int code, String message);
}
