/*
 * Holds one cache directory reference, set at construction and never changed.
 */
package app.cache;

import java.io.File;

public final class CacheDirHolder {
    public final File cacheDir;

    public CacheDirHolder(File cacheDir) {
        this.cacheDir = cacheDir;
    }
}
