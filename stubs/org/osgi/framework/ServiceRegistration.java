// Stand-in for apkplug's variant of org.osgi.framework.ServiceRegistration: returned by
// BundleContext.registerService; its reference releases the service.
package org.osgi.framework;

public interface ServiceRegistration {
    ServiceReference getReference();
}
