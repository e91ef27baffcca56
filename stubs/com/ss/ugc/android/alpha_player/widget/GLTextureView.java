// Stand-in for AlphaPlayer's GLTextureView (com.ss.ugc.android.alpha_player, JitPack only; it runs an
// OpenGL thread): a plain TextureView, and its renderer callback type (m_2 in the app's build), which
// the app's AlphaPlayerRenderer implements beside GLSurfaceView.Renderer. No GL thread draws here.
package com.ss.ugc.android.alpha_player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class GLTextureView extends TextureView {
    /** The renderer that the view's GL thread would call. */
    public interface m_2 {
    }

    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
