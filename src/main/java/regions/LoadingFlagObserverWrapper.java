/*
 * Loads region metadata lazily and looks regions up by name. The first call to findRegion triggers
 * initialize through a double-checked lock on the volatile metadata field, then scans the parsed
 * region list. initialize tries a file named by a system property, then a bundled regions.xml
 * resource. Only if both yield nothing does it fall back to partition endpoint metadata from the
 * class loader.
 */
package regions;

import com.amazonaws.SdkClientException;
import com.amazonaws.util.IOUtils;
import com.amazonaws.util.i_2;
import com.google.android.gms.measurement.internal.v3_2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import loaders.EndpointsLoader;

public final class LoadingFlagObserverWrapper {

    public static volatile RoomNameCache metadata;

    /**
     * Returns the first region whose name equals str exactly (case-sensitive), or null if none
     * matches.
     */
    public static RegionHolder findRegion(String str) {
        RoomNameCache roomNameCache = metadata;
        // The volatile read, plus the second null check inside the lock, keeps concurrent first
        // callers from each running initialize. The field is reread afterwards because initialize
        // stores into it, not into the local.
        if (roomNameCache == null) {
            synchronized (LoadingFlagObserverWrapper.class) {
                if (metadata == null) {
                    initialize();
                }
            }
            roomNameCache = metadata;
        }
        Iterator it = ((List) ((v3_2) roomNameCache.value).b).iterator();
        while (it.hasNext()) {
            RegionHolder regionHolder = (RegionHolder) it.next();
            if (regionHolder.factory.name.equals(str)) {
                return regionHolder;
            }
        }
        return null;
    }

    public static void initialize() {
        new CrashlyticsChannels();
        String property = System.getProperty("com.amazonaws.regions.RegionUtils.fileOverride");
        RoomNameCache loaded = null;
        // A file override wins. A read or parse failure is wrapped in SdkClientException rather
        // than falling through to the bundled resource.
        if (property != null) {
            try {
                loaded = RegionMetadataParser.parse(new BufferedInputStream(new FileInputStream(new File(property))));
            } catch (IOException e) {
                throw new SdkClientException("Error parsing region metadata from ".concat(property), e);
            }
        }
        if (loaded == null) {
            InputStream resourceAsStream = LoadingFlagObserverWrapper.class.getResourceAsStream("/com/amazonaws/regions/override/regions.xml");
            if (resourceAsStream != null) {
                try {
                    loaded = RegionMetadataParser.parse(resourceAsStream);
                    IOUtils.closeQuietly(resourceAsStream, CrashlyticsChannels.LOG);
                } catch (IOException e) {
                    throw new SdkClientException("Error parsing region metadata from input stream", e);
                }
            }
        }
        if (loaded == null) {
            // Falls back to partition metadata, which always ends in a NullPointerException.
            ClassLoader classLoader = new EndpointsLoader().classLoader;
            InputStream overrideStream = classLoader.getResourceAsStream("com/amazonaws/partitions/override/endpoints.json");
            if (overrideStream == null) {
                InputStream defaultStream = classLoader.getResourceAsStream("com/amazonaws/partitions/endpoints.json");
                if (defaultStream == null) {
                    throw new SdkClientException("Unable to load partition metadata from com/amazonaws/partitions/endpoints.json");
                }
                EndpointsLoader.parse(defaultStream, "com/amazonaws/partitions/endpoints.json").getClass();
                new HashMap<>();
                new ConcurrentHashMap<>();
                i_2.a(null, "partitions");
                throw null;
            }
            EndpointsLoader.parse(overrideStream, "com/amazonaws/partitions/override/endpoints.json").getClass();
            new HashMap<>();
            new ConcurrentHashMap<>();
            i_2.a(null, "partitions");
            throw null;
        }
        // Reached only when an XML source was parsed. Publishing through the volatile field makes
        // the fully built metadata visible to other threads.
        metadata = loaded;
    }
}
