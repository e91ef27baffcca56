/*
 * Process-wide singleton holding the bundle context handed over when the plugin starts; until that
 * hand-off the context is null and the plugin counts as running on its own.
 */
package com.netease.ntespm.datacollection.plugin;

import org.osgi.framework.BundleContext;

public class BundleContextFactory {

    private static BundleContextFactory instance = new BundleContextFactory();
    private BundleContext bundleContext;

    private BundleContextFactory(){}

    public static BundleContextFactory getInstance(){
        return instance;
    }

    public BundleContext getBundleContext(){
        return bundleContext;
    }

    /**
     * A null context short-circuits to true; once set, the answer is whether the bundle's package
     * name contains ".framework".
     */
    public boolean isRunningStandAlong(){
        if (bundleContext == null)
            return true;
        String packageName = getInstance().getBundleContext().getBundle().getPackageName();
        return packageName.contains(".framework");
    }

    public void setBundleContext(BundleContext bundleContext){
        this.bundleContext = bundleContext;
    }

}
