// Stand-in for apkplug's variant of org.osgi.framework.ServiceReference: the handle of a registered
// service, passed back to BundleContext.getService/ungetService (the app reads nothing from it).
package org.osgi.framework;

public interface ServiceReference {
}
