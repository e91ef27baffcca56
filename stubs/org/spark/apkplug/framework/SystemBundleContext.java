// Stand-in for apkplug's system bundle context (org.spark.apkplug, not served by Maven Central): the
// framework's BundleContext (apkplug's OSGi variant, stubs/org/osgi/framework) with a working service
// registry (registerService / getServiceReference / getService / ungetService), the host APK's
// context, and bundles: installBundle records an archive, loadBundle asks the registered
// BundleManagerService for the bundle of a package (no plugin code is loaded; the app's plugins are
// compiled in). findBundle/reloadBundle/installBundle are apkplug's extras.
package org.spark.apkplug.framework;

import android.content.Context;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.spark.apkplug.service.BundleManagerService;

import java.util.Dictionary;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SystemBundleContext implements BundleContext {
    private final Context context;
    private final List<Registration> registrations = new CopyOnWriteArrayList<>();
    private final Set<String> installedLocations = new LinkedHashSet<>();
    private final Map<String, Bundle> loadedBundles = new ConcurrentHashMap<>();

    public SystemBundleContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void clear() {
        registrations.clear();
        synchronized (installedLocations) {
            installedLocations.clear();
        }
        loadedBundles.clear();
    }

    // ---- apkplug extras ----

    /** The loaded bundle of a package, or null when it has not been loaded. */
    public Bundle findBundle(String packageName) {
        return packageName == null ? null : loadedBundles.get(packageName);
    }

    /** Loads the bundle again (its assets changed); the bundle the manager now holds replaces it. */
    public Bundle reloadBundle(String packageName) {
        if (packageName != null) {
            loadedBundles.remove(packageName);
        }
        return loadBundle(packageName);
    }

    /** Records an installed bundle archive (apkplug unpacks it; plugin code is compiled in here). */
    public Bundle installBundle(String location) {
        if (location == null) {
            throw new IllegalArgumentException("null location");
        }
        synchronized (installedLocations) {
            installedLocations.add(location);
        }
        return null;
    }

    // ---- BundleContext ----

    @Override
    public Context getAPKContext() {
        return context;
    }

    /** The system bundle is the host app itself, which has no bundle descriptor. */
    @Override
    public Bundle getBundle() {
        return null;
    }

    @Override
    public Bundle loadBundle(String packageName) {
        if (packageName == null) {
            return null;
        }
        Bundle loaded = loadedBundles.get(packageName);
        if (loaded != null) {
            return loaded;
        }
        ServiceReference ref = getServiceReference(BundleManagerService.class.getName());
        BundleManagerService manager = ref == null ? null : (BundleManagerService) getService(ref);
        Bundle bundle = manager == null ? null : manager.getBundleInfo(packageName);
        if (bundle != null) {
            loadedBundles.put(packageName, bundle);
        }
        return bundle;
    }

    @Override
    public ServiceRegistration registerService(String clazz, Object service, Dictionary properties) {
        Registration registration = new Registration(clazz, service);
        registrations.add(registration);
        return registration;
    }

    /** The latest registration under the class name, or null. */
    @Override
    public ServiceReference getServiceReference(String clazz) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration r = registrations.get(i);
            if (r.clazz.equals(clazz)) {
                return r;
            }
        }
        return null;
    }

    @Override
    public Object getService(ServiceReference reference) {
        if (!(reference instanceof Registration) || !registrations.contains(reference)) {
            return null;
        }
        return ((Registration) reference).service;
    }

    @Override
    public boolean ungetService(ServiceReference reference) {
        return registrations.contains(reference);
    }

    private static final class Registration implements ServiceRegistration, ServiceReference {
        final String clazz;
        final Object service;

        Registration(String clazz, Object service) {
            this.clazz = clazz;
            this.service = service;
        }

        @Override
        public ServiceReference getReference() {
            return this;
        }
    }
}
