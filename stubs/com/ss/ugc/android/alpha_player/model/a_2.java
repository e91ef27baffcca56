// Stand-in for AlphaPlayer's DataSource (com.ss.ugc.android.alpha_player, JitPack only; the tree's
// code names it a_2): a(path) sets the video path (field a) with the default scale type (field b);
// c is the loop flag.
package com.ss.ugc.android.alpha_player.model;

public class a_2 {
    /** The video path. */
    public String a;
    /** The scale type of the video path. */
    public ScaleType b;
    /** Loop playback. */
    public boolean c;

    public a_2 a(String path) {
        return a(path, ScaleType.ScaleAspectFitCenter);
    }

    public a_2 a(String path, ScaleType scaleType) {
        this.a = path;
        this.b = scaleType;
        return this;
    }

    public boolean isValid() {
        return a != null && !a.isEmpty() && b != null;
    }
}
