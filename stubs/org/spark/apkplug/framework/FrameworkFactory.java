// Stand-in for apkplug's FrameworkFactory (org.spark.apkplug, not served by Maven Central): holds the
// one framework instance; start(context) creates it (no plugin code is loaded).
package org.spark.apkplug.framework;

import android.content.Context;

import org.spark.apkplug.frameworkImpl.FrameworkInstanceImpl;

public final class FrameworkFactory {
    private static final FrameworkFactory INSTANCE = new FrameworkFactory();
    private FrameworkInstance framework;

    private FrameworkFactory() {
    }

    public static FrameworkFactory getInstance() {
        return INSTANCE;
    }

    public synchronized FrameworkInstance start(Context context) {
        if (framework == null) {
            framework = new FrameworkInstanceImpl(context);
        }
        return framework;
    }

    /** The started framework, or null before start. */
    public synchronized FrameworkInstance getFramework() {
        return framework;
    }

    public synchronized void shutdown() {
        if (framework != null) {
            framework.shutdown();
            framework = null;
        }
    }
}
