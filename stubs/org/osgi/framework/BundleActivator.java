// Stand-in for apkplug's variant of org.osgi.framework.BundleActivator (apkplug's OSGi API names the
// callbacks onStart/onStop): the entry point of a bundle, called with its context when the bundle
// starts and stops.
package org.osgi.framework;

public interface BundleActivator {
    void onStart(BundleContext context);

    void onStop(BundleContext context);
}
