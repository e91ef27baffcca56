// Stand-in for AlphaPlayer's AlphaVideoGLTextureView (com.ss.ugc.android.alpha_player, JitPack
// only): a GLTextureView holding the video's measured width and height (n, o), which the app's
// render tasks pass on to the renderer.
package com.ss.ugc.android.alpha_player.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AlphaVideoGLTextureView extends GLTextureView {
    /** The video's width and height as last measured; 0 until a video is measured. */
    public float n;
    public float o;

    public AlphaVideoGLTextureView(Context context) {
        super(context);
    }

    public AlphaVideoGLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
