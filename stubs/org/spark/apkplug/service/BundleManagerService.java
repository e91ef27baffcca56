// Stand-in for apkplug's BundleManagerService (org.spark.apkplug, not served by Maven Central): the
// methods the app's framework.BundleManagerImpl implements.
package org.spark.apkplug.service;

import android.content.Context;

import org.osgi.framework.Bundle;

public interface BundleManagerService {
    void init(Context appContext, AsyncEventListener listener);

    Cancelable installRemoteBundlePackage(Bundle remoteBundle, AsyncEventListener listener);

    boolean unInstallPlugin(String packageName);

    boolean isBootCompleted();

    Bundle[] getInstalledBundles();

    Bundle[] getAllBundles();

    Bundle getBundleInfo(String packageName);

    void refreshRemoteBundleInfo(String requestUrl, AsyncEventListener listener);
}
