/*
 * Runnable that passes a stored x/y position, plus two values taken from the texture view, to the
 * renderer's setVertexCoordinates.
 */
package app.alpha.render;

import app.alpha.AlphaPlayerRenderer;

import com.ss.ugc.android.alpha_player.widget.AlphaVideoGLTextureView;

public final class TextureRenderTask implements Runnable {

    public final AlphaPlayerRenderer renderer;
    public final AlphaVideoGLTextureView textureView;
    public final int posX;
    public final int posY;

    public TextureRenderTask(AlphaPlayerRenderer renderer, int posX, int posY, AlphaVideoGLTextureView textureView) {
        this.renderer = renderer;
        this.posX = posX;
        this.posY = posY;
        this.textureView = textureView;
    }

    @Override
    public final void run() {
        // The view's n and o fields are read here when the task runs, not when it is built.
        renderer.setVertexCoordinates(posX, posY, textureView.n, textureView.o);
    }
}
