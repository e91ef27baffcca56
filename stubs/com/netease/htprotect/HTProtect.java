// Stand-in for NetEase Yidun HTProtect (com.netease.htprotect; the real SDK is native and not
// available here): hands out a fresh anti-cheat token per request for the given business id.
package com.netease.htprotect;

import com.netease.htprotect.result.AntiCheatResult;

import java.util.UUID;

public final class HTProtect {
    private HTProtect() {
    }

    /** A token of the form "<businessId>:<random>"; an empty business id is refused. */
    public static AntiCheatResult getToken(int timeoutMs, String businessId) {
        if (businessId == null || businessId.isEmpty()) {
            return new AntiCheatResult(400, "");
        }
        return new AntiCheatResult(AntiCheatResult.OK, businessId + ":" + UUID.randomUUID());
    }
}
