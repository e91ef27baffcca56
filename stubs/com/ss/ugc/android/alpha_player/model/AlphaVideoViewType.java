// Stand-in for AlphaPlayer's AlphaVideoViewType (com.ss.ugc.android.alpha_player, JitPack only): render
// into a GLSurfaceView or a GLTextureView.
package com.ss.ugc.android.alpha_player.model;

public enum AlphaVideoViewType {
    GL_SURFACE_VIEW, GL_TEXTURE_VIEW
}
