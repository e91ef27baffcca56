// Stand-in for NetEase's AccountInfoService (com.netease.tech.baseservice, an internal NetEase
// framework not on Maven Central): the signed-in account, for plugins. No implementer is in the tree.
package com.netease.tech.baseservice;

public interface AccountInfoService {
    AccountInfo getAccountInfo();
}
