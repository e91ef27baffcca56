/*
 * Looks up a service in the apkplug OSGi framework by the class's name.
 */
package com.galviza.audiolive.common.utils;

import androidx.annotation.Nullable;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.spark.apkplug.framework.FrameworkFactory;
import org.spark.apkplug.framework.FrameworkInstance;

public abstract class ServiceLocator {
    @Nullable
    public static <T> T getService(Class<T> serviceClass) {
        BundleContext systemBundleContext;
        FrameworkInstance framework = FrameworkFactory.getInstance().getFramework();
        // Returns null when there is no framework, system bundle context or registered reference.
        if (framework == null || (systemBundleContext = framework.getSystemBundleContext()) == null) {
            return null;
        }
        ServiceReference serviceReference = systemBundleContext.getServiceReference(serviceClass.getName());
        if (serviceReference != null) {
            // Unchecked cast: a registered object of another type fails only where the caller uses
            // it as T.
            return (T) systemBundleContext.getService(serviceReference);
        }
        return null;
    }
}
