/*
 * Starts and stops the web container plugin. On start it hands the APK context to ContextFactory,
 * sets up BundleContextFactory, then registers a WebContainerUIRouter with the UI bus if one was
 * found. On stop it unregisters that router.
 */
package com.netease.plugin.webcontainer;

import com.netease.plugin.ContextFactory;
import com.netease.tech.uibus.UIBusService;
import com.netease.tech.uibus.UIRouter;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class MyActivator implements BundleActivator {

    UIRouter webUIRouter;

    @Override
    public void onStart(BundleContext context) {
        ContextFactory.getInstance().setContext(context.getAPKContext());
        // Must come before getUIBusService, because that getter only returns what setBundleContext
        // looked up.
        BundleContextFactory.getInstance().setBundleContext(context);
        UIBusService uiBusService = BundleContextFactory.getInstance().getUIBusService();
        if (uiBusService != null) {
            webUIRouter = new WebContainerUIRouter();
            uiBusService.register(webUIRouter);
        }
    }

    @Override
    public void onStop(BundleContext context) {
        UIBusService uiBusService = BundleContextFactory.getInstance().getUIBusService();
        if (uiBusService != null) {
            // Removes the router instance registered in onStart.
            uiBusService.unregister(webUIRouter);
        }
    }

}
