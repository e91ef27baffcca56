// Stand-in for NetEase's AppInfoService (com.netease.tech.baseservice, an internal NetEase framework
// not on Maven Central): host app facts for plugins. Written from its implementers in the tree
// (AppInfoProvider, TestAppInfo).
package com.netease.tech.baseservice;

public interface AppInfoService {
    int getAPILevel();

    String getChannel();

    String getProduct();

    String getVersion();

    String getVersionCode();

    boolean isTest();

    String getUserAgent();
}
