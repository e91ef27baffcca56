// Stand-in for AlphaPlayer's DataSource (com.ss.ugc.android.alpha_player, JitPack only; the tree's
// code calls its members by renamed names): a(path) sets the video path (field a) with the default
// scale type (field b); c is the loop flag.
package com.ss.ugc.android.alpha_player.model;

public class DataSource {
    /** The video path. */
    public String a;
    /** The scale type of the video path. */
    public ScaleType b;
    /** Loop playback. */
    public boolean c;

    public DataSource a(String path) {
        return a(path, ScaleType.ScaleAspectFitCenter);
    }

    public DataSource a(String path, ScaleType scaleType) {
        this.a = path;
        this.b = scaleType;
        return this;
    }

    public boolean isValid() {
        return a != null && !a.isEmpty() && b != null;
    }
}
