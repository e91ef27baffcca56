// Stand-in for apkplug's variant of org.osgi.framework.Bundle (apkplug ships its own OSGi API, which
// differs from the OSGi Alliance's: plugin bundles are APKs with a package name, version code, main
// activity and icon). Only the members the app calls or implements (framework.PluginBundle).
package org.osgi.framework;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import java.util.HashMap;

import javax.security.cert.X509Certificate;

public interface Bundle {
    HashMap<String, String> getHeaders();

    /** apkplug's spelling. */
    X509Certificate getCertigicate();

    String getLocation();

    /** The bundle's entry activity (class name), or null/empty when it has none. */
    String getMainActivity();

    String getName();

    String getVersion();

    int getVersionCode();

    BundleContext getBundleContext();

    Bitmap getBundleIcon();

    ServiceReference[] getRegisteredServices();

    ServiceReference[] getServicesInUse();

    boolean hasPermission(Object permission);

    /** The lowest framework version the bundle runs on. */
    int getMinFrameworkVersion();

    int getState();

    String updateUrl();

    String getPackageName();

    long getSize();

    ClassLoader getClassLoader();

    PackageInfo getPackageInfo();

    void start();

    void stop();
}
