/*
 * Wraps one object and serves three unrelated interfaces from it: the cache methods cast it to
 * HashMap, get() casts it to ConfigDependencies, and getCues casts it to a List. Each method
 * assumes the wrapped type of its own role, so calling a method of another role throws
 * ClassCastException.
 */
package com.galviza.audiolive.common.service;

import com.netease.tech.baseservice.GlobalCacheService;

import app.perf.SvgaTranscoderUtils;
import inject.InstanceProvider;
import installations.InstallationsApi;
import firebase.config.ConfigDependencies;
import subtitle.CueList;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class GlobalCacheAdapter implements GlobalCacheService, CueList, InstanceProvider {
    public GlobalCacheAdapter(Object obj) {
        this();
        this.wrapped = obj;
    }

    // Depending on use, a HashMap, a List of cues or a ConfigDependencies
    public Object wrapped;

    public GlobalCacheAdapter() {
    }

    // Caching
    public Object get(String key) {
        return ((HashMap) wrapped).get(key);
    }

    public Object getAndClean(String key) {
        return ((HashMap) wrapped).remove(key);
    }

    public void put(String key, Object obj) {
        ((HashMap) wrapped).put(key, obj);
    }

    public Set keySet() {
        return ((HashMap) wrapped).keySet();
    }

    /**
     * Returns the session store; checkNotNull rejects a null store.
     */
    public Object get() {
        InstallationsApi store = ((ConfigDependencies) wrapped).sessionStore;
        SvgaTranscoderUtils.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
        return store;
    }

    public List getCues(long j) {
        return (List) wrapped;
    }

    public long getEventTime(int i) {
        return 0;
    }

    /**
     * The cue list ignores time: one event time at 0, no next index, and getCues returns the whole
     * list for any j.
     */
    public int getEventTimeCount() {
        return 1;
    }

    public int getNextEventTimeIndex(long j) {
        return -1;
    }
}
