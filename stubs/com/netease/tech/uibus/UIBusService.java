// Stand-in for NetEase's UIBusService (com.netease.tech.uibus, an internal NetEase framework not on
// Maven Central): the router registry service. Written from its implementers in the tree
// (com.netease.tech.uibusimpl.UIBusServiceImpl, TestUIBus).
package com.netease.tech.uibus;

public interface UIBusService extends UIRouter {
    void register(UIRouter router);

    void register(UIRouter router, int priority);

    void unregister(UIRouter router);

    void refreshOnlineConfig(String url);
}
