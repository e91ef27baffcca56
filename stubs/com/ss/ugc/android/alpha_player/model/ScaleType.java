// Stand-in for AlphaPlayer's ScaleType (com.ss.ugc.android.alpha_player, JitPack only): how the video
// is fitted into its view. The app passes it through without naming values.
package com.ss.ugc.android.alpha_player.model;

public enum ScaleType {
    ScaleToFill, ScaleAspectFitCenter, ScaleAspectFill
}
