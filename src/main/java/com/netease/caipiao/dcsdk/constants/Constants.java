package com.netease.caipiao.dcsdk.constants;

/**
 * Constants of the data-collection SDK: snapshot modes (Configuration.setSnapshotMode), collect modes
 * (Configuration.staticCollectMode/dynamicCollectMode), the view tag key under which a view's tracking
 * info is kept, and the intent extra naming where a launch came from.
 */
public final class Constants {
    public static final int SNAPSHOT_MODE_DISABLE = 0;
    public static final int SNAPSHOT_MODE_MANUAL = 2;

    /** Events are described by the rules built into the app. */
    public static final int COLLECT_MODE_STATIC = 0;
    /** Event descriptions are fetched from the config host at run time. */
    public static final int COLLECT_MODE_DYNAMIC = 1;

    /** View.setTag key of a view's tracking info (an id-range key: 0x7f000000 and above are app ids). */
    public static final int TAG_ID_VIEWINFO = 0x5f0a0001;

    /** Intent extra naming the source a screen was opened from. */
    public static final String FROM = "key_from";

    private Constants() {
    }
}
