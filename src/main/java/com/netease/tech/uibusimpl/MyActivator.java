package com.netease.tech.uibusimpl;

import com.galviza.audiolive.common.service.HostUiRouter;
import com.netease.tech.uibus.UIBusService;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * Starts the UI bus: publishes UIBusServiceImpl under UIBusService in the framework, where the web
 * container's activator and every openUri caller look it up, and registers the host's router
 * (melnorix:// and app links) ahead of the routers plugins add later (the web container's
 * WebContainerUIRouter registers at priority 0).
 */
public class MyActivator implements BundleActivator {
    static final int HOST_ROUTER_PRIORITY = 100;

    UIBusServiceImpl uiBusService;
    HostUiRouter hostUiRouter;

    @Override
    public void onStart(BundleContext context) {
        uiBusService = new UIBusServiceImpl(context.getAPKContext().getApplicationContext());
        context.registerService(UIBusService.class.getName(), uiBusService, null);
        hostUiRouter = new HostUiRouter();
        uiBusService.register(hostUiRouter, HOST_ROUTER_PRIORITY);
    }

    @Override
    public void onStop(BundleContext context) {
        if (uiBusService != null) {
            uiBusService.unregister(hostUiRouter);
        }
    }
}
