/*
 * String-keyed LruCache of arbitrary values whose removal hook only defers to the base class.
 */
package cache;

import android.util.LruCache;

public final class LruStringCache extends LruCache<String, Object> {

    /**
     * sizeOf is not overridden, so each entry counts as one and size is the maximum entry count.
     */
    public LruStringCache(int size) {
        super(size);
    }

    @Override
    public void entryRemoved(boolean evicted, String key, Object oldValue, Object newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
    }
}
