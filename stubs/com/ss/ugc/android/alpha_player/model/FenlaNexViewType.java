// Stand-in for AlphaPlayer's view type enum (com.ss.ugc.android.alpha_player, JitPack only; the app's
// build renames it FenlaNexViewType): render into a GLSurfaceView or a GLTextureView.
package com.ss.ugc.android.alpha_player.model;

public enum FenlaNexViewType {
    GL_SURFACE_VIEW, GL_TEXTURE_VIEW
}
