/*
 * Plain mutable holder for the tracking data attached to one view. Each field's setter and getter
 * store and return the value as given, with no copying or checks, so a list or map passed in stays
 * shared with the caller. Builder can fill only the index and the page fields; callback types, the
 * fragment root and the data paths are set only through the setters.
 */
package com.netease.caipiao.dcsdk.callback.type;

import com.netease.caipiao.dcsdk.customdata.type.DataPath;

import java.util.List;
import java.util.Map;

/**
 * What the SDK tags on a view (Constants.TAG_ID_VIEWINFO): its index among siblings of the same
 * class, its page (activity and fragment names, aliases, fragment root and index), the callback
 * types seen on it, and the data paths per event name.
 */
public class ViewInfo {

    /**
     * Kept as a string, not a number; like every field here it stays null until set.
     */
    private String index;
    private List<String> callbackTypes;
    private String activityName;
    private String activityAlias;
    private String fragmentName;
    private String fragmentAlias;
    private String fragmentRoot;
    private String fragmentIndex;
    /**
     * Keyed by event name. The getter returns this stored map itself, so a caller that changes it
     * changes this view's info.
     */
    private Map<String, List<DataPath>> dataPathes;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    /**
     * Returned as stored, and null for any info made only through Builder, which never sets it.
     */
    public List<String> getCallbackTypes() {
        return callbackTypes;
    }

    public void setCallbackTypes(List<String> callbackTypes) {
        this.callbackTypes = callbackTypes;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getActivityAlias() {
        return activityAlias;
    }

    public void setActivityAlias(String activityAlias) {
        this.activityAlias = activityAlias;
    }

    public String getFragmentName() {
        return fragmentName;
    }

    public void setFragmentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    public String getFragmentAlias() {
        return fragmentAlias;
    }

    public void setFragmentAlias(String fragmentAlias) {
        this.fragmentAlias = fragmentAlias;
    }

    public String getFragmentRoot() {
        return fragmentRoot;
    }

    public void setFragmentRoot(String fragmentRoot) {
        this.fragmentRoot = fragmentRoot;
    }

    public String getFragmentIndex() {
        return fragmentIndex;
    }

    public void setFragmentIndex(String fragmentIndex) {
        this.fragmentIndex = fragmentIndex;
    }

    public Map<String, List<DataPath>> getDataPathes() {
        return dataPathes;
    }

    public void setDataPathes(Map<String, List<DataPath>> dataPathes) {
        this.dataPathes = dataPathes;
    }

    /** Builds a partial ViewInfo; ViewInfoAgent.setViewInfo merges only its set fields. */
    public static class Builder {
        /**
         * One instance per builder: build hands back this same object, so calling a builder method
         * after build still changes the ViewInfo already returned.
         */
        private final ViewInfo info = new ViewInfo();

        /**
         * Each builder method overwrites its field, so a second call keeps the last value, and
         * returns the builder for chaining.
         */
        public Builder index(String index) {
            info.index = index;
            return this;
        }

        public Builder activityName(String activityName) {
            info.activityName = activityName;
            return this;
        }

        public Builder activityAlias(String activityAlias) {
            info.activityAlias = activityAlias;
            return this;
        }

        public Builder fragmentName(String fragmentName) {
            info.fragmentName = fragmentName;
            return this;
        }

        public Builder fragmentAlias(String fragmentAlias) {
            info.fragmentAlias = fragmentAlias;
            return this;
        }

        public Builder fragmentIndex(String fragmentIndex) {
            info.fragmentIndex = fragmentIndex;
            return this;
        }

        public ViewInfo build() {
            return info;
        }
    }
}
