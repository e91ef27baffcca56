/*
 * Runnable that passes a stored x/y position, plus two values taken from the surface view, to the
 * renderer's setVertexCoordinates.
 */
package app.alpha.render;

import app.alpha.AlphaPlayerRenderer;

import com.ss.ugc.android.alpha_player.widget.AlphaVideoGLSurfaceView;

public final class SurfaceRenderTask implements Runnable {
    public final AlphaPlayerRenderer renderer;
    public final AlphaVideoGLSurfaceView surfaceView;
    public final int posX;
    public final int posY;

    public SurfaceRenderTask(AlphaPlayerRenderer renderer, int posX, int posY, AlphaVideoGLSurfaceView surfaceView) {
        this.renderer = renderer;
        this.posX = posX;
        this.posY = posY;
        this.surfaceView = surfaceView;
    }

    @Override
    public final void run() {
        // The view's c and d fields are read here when the task runs, not when it is built.
        renderer.setVertexCoordinates(posX, posY, surfaceView.c, surfaceView.d);
    }
}
