// Stand-in for NetEase's account record (com.netease.tech.baseservice, an internal NetEase framework
// not on Maven Central): what AccountInfoService.getAccountInfo() returns; callers read the token.
package com.netease.tech.baseservice;

public class AccountInfo {
    private final String userId;
    private final String token;

    public AccountInfo(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
