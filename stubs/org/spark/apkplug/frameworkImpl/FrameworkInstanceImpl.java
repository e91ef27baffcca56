// Stand-in for apkplug's FrameworkInstanceImpl (org.spark.apkplug, not served by Maven Central): the
// framework instance with its version constants and a SystemBundleContext, which offers the framework's
// StartActivityService (plugins' activities are the app's own here, so it starts them on the app's context).
package org.spark.apkplug.frameworkImpl;

import android.content.Context;

import org.spark.apkplug.framework.FrameworkInstance;
import org.spark.apkplug.framework.SystemBundleContext;
import org.spark.apkplug.service.StartActivityService;

public class FrameworkInstanceImpl implements FrameworkInstance {
    public static final int MAIN_VERSION = 1;
    public static final int FRAMEWORK_VERSION = 1;
    public static final int HOST_VERSION = 1;

    /** Set when an installed bundle needs a restart of the framework to take effect. */
    public boolean needReBoot;
    private final SystemBundleContext systemBundleContext;

    public FrameworkInstanceImpl(Context context) {
        systemBundleContext = new SystemBundleContext(context);
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        systemBundleContext.registerService(StartActivityService.class.getName(), (StartActivityService) (pluginId, intent) -> {
            if (!(app instanceof android.app.Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            app.startActivity(intent);
        }, null);
    }

    @Override
    public SystemBundleContext getSystemBundleContext() {
        return systemBundleContext;
    }

    @Override
    public void shutdown() {
        systemBundleContext.clear();
    }
}
