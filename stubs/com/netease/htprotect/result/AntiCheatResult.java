// Stand-in for NetEase Yidun HTProtect's AntiCheatResult (com.netease.htprotect.result; the real SDK
// is native and not available here): the outcome of a token request.
package com.netease.htprotect.result;

public class AntiCheatResult {
    public static final int OK = 200;

    public int code;
    public String token;

    public AntiCheatResult(int code, String token) {
        this.code = code;
        this.token = token;
    }
}
