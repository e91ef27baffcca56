// Stand-in for NetEase's GlobalCacheService (com.netease.tech.baseservice, an internal NetEase
// framework not on Maven Central): a process-wide key/value cache shared with plugins. Written from its
// implementer in the tree (GlobalCacheAdapter).
package com.netease.tech.baseservice;

import java.util.Set;

public interface GlobalCacheService {
    Object get(String key);

    Object getAndClean(String key);

    void put(String key, Object value);

    Set keySet();
}
