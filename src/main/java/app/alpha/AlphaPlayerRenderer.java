/*
 * Declares a renderer contract that joins GLTextureView.m_2, GLSurfaceView.Renderer and
 * SurfaceTexture frame-available callbacks with setup calls for scale type, vertex coordinates,
 * initialize and release, plus a listener for the output Surface.
 */
package app.alpha;

import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import com.ss.ugc.android.alpha_player.model.ScaleType;
import com.ss.ugc.android.alpha_player.widget.GLTextureView;

import org.jetbrains.annotations.NotNull;

public interface AlphaPlayerRenderer
        extends GLTextureView.m_2,
        GLSurfaceView.Renderer,
        SurfaceTexture.OnFrameAvailableListener {

    void setSurfaceListener(@NotNull SurfaceCallback surfaceCallback);

    void setScaleType(@NotNull ScaleType scaleType);

    void setVertexCoordinates(float left, float top, float right, float bottom);

    void initialize();

    void release();

    /**
     * Callback registered through setSurfaceListener and given a Surface once one is available.
     */
    interface SurfaceCallback {
        void onSurfaceAvailable(@NotNull Surface surface);
    }
}
