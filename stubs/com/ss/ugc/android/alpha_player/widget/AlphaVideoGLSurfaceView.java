// Stand-in for AlphaPlayer's AlphaVideoGLSurfaceView (com.ss.ugc.android.alpha_player, JitPack
// only): a GLSurfaceView holding the video's measured width and height (c, d), which the app's
// render tasks pass on to the renderer.
package com.ss.ugc.android.alpha_player.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class AlphaVideoGLSurfaceView extends GLSurfaceView {
    /** The video's width and height as last measured; 0 until a video is measured. */
    public float c;
    public float d;

    public AlphaVideoGLSurfaceView(Context context) {
        super(context);
    }

    public AlphaVideoGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
