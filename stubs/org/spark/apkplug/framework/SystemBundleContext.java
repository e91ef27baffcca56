// Stand-in for apkplug's system bundle context (org.spark.apkplug, not served by Maven Central): an
// OSGi BundleContext with a working service registry (registerService / getServiceReference /
// getService) and a list of installed bundle files (installBundle records a file; no plugin code is
// loaded). findBundle/loadBundle/reloadBundle are apkplug's extras.
package org.spark.apkplug.framework;

import android.content.Context;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.BundleListener;
import org.osgi.framework.Filter;
import org.osgi.framework.FrameworkListener;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceFactory;
import org.osgi.framework.ServiceListener;
import org.osgi.framework.ServiceObjects;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class SystemBundleContext implements BundleContext {
    private final Context context;
    private final List<Registration<?>> registrations = new CopyOnWriteArrayList<>();
    private final Set<String> installedLocations = new LinkedHashSet<>();
    private final Set<String> loadedPackages = new LinkedHashSet<>();
    private long nextServiceId = 1;

    public SystemBundleContext(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void clear() {
        registrations.clear();
        installedLocations.clear();
        loadedPackages.clear();
    }

    // ---- apkplug extras ----

    /** The bundle of a package; bundles are not loaded by this stand-in, so none is found. */
    public Bundle findBundle(String packageName) {
        return null;
    }

    public void loadBundle(String packageName) {
        loadedPackages.add(packageName);
    }

    public void reloadBundle(String packageName) {
        loadedPackages.add(packageName);
    }

    public boolean isLoaded(String packageName) {
        return loadedPackages.contains(packageName);
    }

    public List<String> getInstalledLocations() {
        return new ArrayList<>(installedLocations);
    }

    // ---- BundleContext ----

    @Override
    public String getProperty(String key) {
        return System.getProperty(key);
    }

    @Override
    public Bundle getBundle() {
        return null;
    }

    @Override
    public Bundle installBundle(String location, InputStream input) throws BundleException {
        return installBundle(location);
    }

    @Override
    public Bundle installBundle(String location) throws BundleException {
        if (location == null) {
            throw new BundleException("null location");
        }
        installedLocations.add(location);
        return null;
    }

    @Override
    public Bundle getBundle(long id) {
        return null;
    }

    @Override
    public Bundle[] getBundles() {
        return new Bundle[0];
    }

    @Override
    public void addServiceListener(ServiceListener listener, String filter) {
    }

    @Override
    public void addServiceListener(ServiceListener listener) {
    }

    @Override
    public void removeServiceListener(ServiceListener listener) {
    }

    @Override
    public void addBundleListener(BundleListener listener) {
    }

    @Override
    public void removeBundleListener(BundleListener listener) {
    }

    @Override
    public void addFrameworkListener(FrameworkListener listener) {
    }

    @Override
    public void removeFrameworkListener(FrameworkListener listener) {
    }

    @Override
    public ServiceRegistration<?> registerService(String[] clazzes, Object service, Dictionary<String, ?> properties) {
        Registration<Object> registration;
        synchronized (this) {
            registration = new Registration<>(clazzes, service, properties, nextServiceId++);
        }
        registrations.add(registration);
        return registration;
    }

    @Override
    public ServiceRegistration<?> registerService(String clazz, Object service, Dictionary<String, ?> properties) {
        return registerService(new String[]{clazz}, service, properties);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <S> ServiceRegistration<S> registerService(Class<S> clazz, S service, Dictionary<String, ?> properties) {
        return (ServiceRegistration<S>) registerService(clazz.getName(), service, properties);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <S> ServiceRegistration<S> registerService(Class<S> clazz, ServiceFactory<S> factory, Dictionary<String, ?> properties) {
        return (ServiceRegistration<S>) registerService(clazz.getName(), factory, properties);
    }

    @Override
    public ServiceReference<?>[] getServiceReferences(String clazz, String filter) throws InvalidSyntaxException {
        Filter f = filter == null ? null : createFilter(filter);
        List<ServiceReference<?>> out = new ArrayList<>();
        for (Registration<?> r : registrations) {
            if ((clazz == null || r.hasClass(clazz)) && (f == null || f.match(r))) {
                out.add(r);
            }
        }
        return out.isEmpty() ? null : out.toArray(new ServiceReference<?>[0]);
    }

    @Override
    public ServiceReference<?>[] getAllServiceReferences(String clazz, String filter) throws InvalidSyntaxException {
        return getServiceReferences(clazz, filter);
    }

    @Override
    public ServiceReference<?> getServiceReference(String clazz) {
        for (Registration<?> r : registrations) {
            if (r.hasClass(clazz)) {
                return r;
            }
        }
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <S> ServiceReference<S> getServiceReference(Class<S> clazz) {
        return (ServiceReference<S>) getServiceReference(clazz.getName());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <S> Collection<ServiceReference<S>> getServiceReferences(Class<S> clazz, String filter) throws InvalidSyntaxException {
        List<ServiceReference<S>> out = new ArrayList<>();
        ServiceReference<?>[] refs = getServiceReferences(clazz.getName(), filter);
        if (refs != null) {
            for (ServiceReference<?> r : refs) {
                out.add((ServiceReference<S>) r);
            }
        }
        return out;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <S> S getService(ServiceReference<S> reference) {
        if (!(reference instanceof Registration) || !registrations.contains(reference)) {
            return null;
        }
        Object service = ((Registration<S>) reference).service;
        if (service instanceof ServiceFactory) {
            return ((ServiceFactory<S>) service).getService(null, (Registration<S>) reference);
        }
        return (S) service;
    }

    @Override
    public boolean ungetService(ServiceReference<?> reference) {
        return registrations.contains(reference);
    }

    @Override
    public <S> ServiceObjects<S> getServiceObjects(ServiceReference<S> reference) {
        return null;
    }

    @Override
    public File getDataFile(String filename) {
        return context == null ? null : new File(context.getDir("bundle_data", Context.MODE_PRIVATE), filename);
    }

    @Override
    public Filter createFilter(String filter) throws InvalidSyntaxException {
        return FrameworkUtil.createFilter(filter);
    }

    @Override
    public Bundle getBundle(String location) {
        return null;
    }

    private final class Registration<S> implements ServiceRegistration<S>, ServiceReference<S> {
        final String[] classes;
        final Object service;
        final Hashtable<String, Object> properties = new Hashtable<>();

        Registration(String[] classes, Object service, Dictionary<String, ?> props, long id) {
            this.classes = classes;
            this.service = service;
            setProps(props);
            properties.put("objectClass", classes);
            properties.put("service.id", id);
        }

        private void setProps(Dictionary<String, ?> props) {
            if (props != null) {
                Enumeration<String> keys = props.keys();
                while (keys.hasMoreElements()) {
                    String k = keys.nextElement();
                    properties.put(k, props.get(k));
                }
            }
        }

        boolean hasClass(String clazz) {
            for (String c : classes) {
                if (c.equals(clazz)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public ServiceReference<S> getReference() {
            return this;
        }

        @Override
        public void setProperties(Dictionary<String, ?> props) {
            setProps(props);
        }

        @Override
        public void unregister() {
            registrations.remove(this);
        }

        @Override
        public Object getProperty(String key) {
            return properties.get(key);
        }

        @Override
        public String[] getPropertyKeys() {
            return properties.keySet().toArray(new String[0]);
        }

        @Override
        public Bundle getBundle() {
            return null;
        }

        @Override
        public Bundle[] getUsingBundles() {
            return null;
        }

        @Override
        public boolean isAssignableTo(Bundle bundle, String className) {
            return true;
        }

        @Override
        public int compareTo(Object other) {
            long a = (Long) properties.get("service.id");
            long b = (Long) ((Registration<?>) other).properties.get("service.id");
            return Long.compare(b, a);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Dictionary<String, Object> getProperties() {
            return new Hashtable<>(properties);
        }

        @Override
        public <A> A adapt(Class<A> type) {
            return null;
        }
    }
}
