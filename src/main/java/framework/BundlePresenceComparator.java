/*
 * Sorts bundles only by whether they are keys in the bundle manager's bundleMap, which is read
 * again at every call, so the result follows the map's current contents.
 */
package framework;

import java.util.Comparator;

import org.osgi.framework.Bundle;

// Orders bundles that are in the manager's bundle map after those that are not.
public final class BundlePresenceComparator implements Comparator {
    public final BundleManagerImpl bundleManager;

    public BundlePresenceComparator(BundleManagerImpl bundleManagerImpl) {
        this.bundleManager = bundleManagerImpl;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be Bundles, or these casts throw ClassCastException.
        Bundle bundle = (Bundle) obj;
        Bundle bundle2 = (Bundle) obj2;
        if (this.bundleManager.bundleMap.containsKey(bundle) && !this.bundleManager.bundleMap.containsKey(bundle2)) {
            return 1;
        }
        // Both present or both absent give 0, which leaves a first bundle that is absent with a
        // second that is present as the only case returning -1.
        if (this.bundleManager.bundleMap.containsKey(bundle) || !this.bundleManager.bundleMap.containsKey(bundle2)) {
            return 0;
        }
        return -1;
    }
}
