/*
 * Draws an iOS-style spinner of twelve capsule spokes, each lighter to darker, and turns it in
 * 30-degree steps. The animator drives onAnimationUpdate, which snaps the rotation and
 * invalidates, so draw repaints. start and stop attach and detach this listener. The spoke path is
 * cached per bounds size, and both animator and path must be assigned before draw or start.
 */
package spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public final class LoadingDrawable extends BaseSpinner
        implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;
    public Path path;
    /**
     * Degrees, always a multiple of 30 once set by onAnimationUpdate.
     */
    public int rotation;
    /**
     * Last bounds the path was built for; a mismatch with current bounds triggers a rebuild.
     */
    public int cachedWidth;
    public int cachedHeight;

    @Override
    public void draw(@NonNull Canvas canvas) {
        Path path = this.path;
        Rect bounds = getBounds();

        int w = bounds.width();
        int h = bounds.height();
        float wh = w;
        // For a 44-pixel-wide bounds, dotRadius is 2: circles sit at x=42 and x=34 joined by a
        // rect from 34 to 42, so the spoke spans x=32 to 44. Widths under 22 use radius 1.
        float dotRadius = Math.max(1.0f, wh / 22.0f);
        // Rebuild the single spoke (a capsule near the right edge) only when the size changes.
        if (cachedWidth != w || cachedHeight != h) {
            path.reset();
            @SuppressWarnings("SuspiciousNameCombination")
            float dx = wh - dotRadius;
            float dy = h / 2.0f;
            path.addCircle(dx, dy, dotRadius, Path.Direction.CW);
            dx = wh - 5.0f * dotRadius;
            path.addRect(dx, dy - dotRadius, wh - dotRadius, dy + dotRadius, Path.Direction.CW);
            path.addCircle(dx, dy, dotRadius, Path.Direction.CW);
            cachedWidth = w;
            cachedHeight = h;
        }

        canvas.save();
        // The base rotation turns the whole ring, and each loop step adds 30 degrees before
        // drawing, so the first spoke lands at rotation plus 30.
        canvas.rotate(rotation, wh / 2.0f, h / 2.0f);
        // Twelve spokes, 30 degrees apart, each a little more opaque than the previous one.
        for (int i = 0; i < 12; i++) {
            Paint paint = this.paint;
            // Alpha climbs from 68 at i=0 to 255 at i=11, so the last-drawn spoke is fully opaque.
            paint.setAlpha(((i + 4) * 255) / 15);
            //noinspection SuspiciousNameCombination
            canvas.rotate(360.0f / 12.0f, wh / 2.0f, h / 2.0f);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Snap the rotation to whole 30-degree steps.
        rotation = ((Integer) animation.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        ValueAnimator animator = this.animator;
        if (!animator.isRunning()) {
            // Adding the listener only when not running keeps repeated start calls from
            // registering it twice.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        ValueAnimator animator = this.animator;
        if (animator.isRunning()) {
            // All listeners are stripped before cancel, so no further updates or end callbacks
            // reach this drawable; start re-adds the update listener.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
