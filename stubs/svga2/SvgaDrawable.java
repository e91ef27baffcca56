// Stand-in for the SVGA player's SVGADrawable (com.opensource.svgaplayer, not served by Maven Central;
// the app's code names it svga2.SvgaDrawable, and com.opensource.svgaplayer.SVGADrawable is a Kotlin
// alias of this class). A renderer: this stand-in keeps the movie, its dynamic entity and the current
// frame, and draws nothing.
package svga2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.opensource.svgaplayer.a_2;

public class SvgaDrawable extends Drawable {
    private final SvgaVideoItem videoItem;
    private final a_2 dynamicItem;
    private int currentFrame;
    private boolean cleared = true;

    public SvgaDrawable(SvgaVideoItem videoItem, a_2 dynamicItem) {
        this.videoItem = videoItem;
        this.dynamicItem = dynamicItem;
    }

    public SvgaDrawable(SvgaVideoItem videoItem) {
        this(videoItem, new a_2());
    }

    public SvgaVideoItem getVideoItem() {
        return videoItem;
    }

    public a_2 getDynamicItem() {
        return dynamicItem;
    }

    public int getCurrentFrame() {
        return currentFrame;
    }

    public void setCurrentFrame(int frame) {
        if (currentFrame != frame) {
            currentFrame = frame;
            invalidateSelf();
        }
    }

    public boolean getCleared() {
        return cleared;
    }

    public void setCleared(boolean cleared) {
        if (this.cleared != cleared) {
            this.cleared = cleared;
            invalidateSelf();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) videoItem.getVideoWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) videoItem.getVideoHeight();
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
