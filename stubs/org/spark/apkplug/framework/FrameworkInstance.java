// Stand-in for apkplug's FrameworkInstance (org.spark.apkplug, not served by Maven Central): a started
// plugin framework and its system bundle context.
package org.spark.apkplug.framework;

public interface FrameworkInstance {
    SystemBundleContext getSystemBundleContext();

    void shutdown();
}
