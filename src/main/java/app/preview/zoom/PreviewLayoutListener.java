/*
 * Starts the enter animation of the photo preview once the pager has been laid out, by putting the
 * current fragment's SmoothImageView into its STATE_IN status.
 */
package app.preview.zoom;

import android.view.ViewTreeObserver;

import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.view.BasePhotoFragment;
import com.previewlibrary.wight.SmoothImageView;

import photo.PhotoTransformListener;

public final class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GPreviewActivity activity;

    public PreviewLayoutListener(GPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        GPreviewActivity activity = this.activity;

        // Removed first so the animation starts only on the first layout pass.
        activity.viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        BasePhotoFragment fragment = (BasePhotoFragment) activity.fragments.get(activity.currentIndex);
        // With no image view yet, there is nothing to animate.
        if (fragment.imageView == null) return;
        try {
            fragment.imageView.setOnTransformListener(new PhotoTransformListener(fragment));
            // Start the transform-in animation
            fragment.imageView.transformStart = true;
            fragment.imageView.mStatus = SmoothImageView.Status.STATE_IN;
            // Redraw so the view picks up the new status.
            fragment.imageView.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
