// Stand-in for apkplug's variant of org.osgi.framework.BundleContext (apkplug ships its own OSGi API:
// pre-generics service registry, the Android context of the host APK, bundles loaded by package name).
// Only the members the app calls; implemented by org.spark.apkplug.framework.SystemBundleContext.
package org.osgi.framework;

import android.content.Context;

import java.util.Dictionary;

public interface BundleContext {
    /** The Android context of the APK the bundle runs in (the host app for built-in bundles). */
    Context getAPKContext();

    /** The bundle of this context. */
    Bundle getBundle();

    /** Loads (and returns) the bundle of a package or plugin id; null when there is none. */
    Bundle loadBundle(String packageName);

    ServiceRegistration registerService(String clazz, Object service, Dictionary properties);

    /** A reference to a service registered under the class name, or null. */
    ServiceReference getServiceReference(String clazz);

    /** The service a reference stands for, or null when it is no longer registered. */
    Object getService(ServiceReference reference);

    /** Releases a reference got from getServiceReference; false when it was not registered. */
    boolean ungetService(ServiceReference reference);
}
