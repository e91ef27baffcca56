package app.preview.zoom;

import android.view.ViewTreeObserver;

import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.view.BasePhotoFragment;
import com.previewlibrary.wight.SmoothImageView;

import photo.PhotoTransformListener;

/**
 * One-shot layout listener that starts the transform-in animation of the current preview fragment.
 */
public final class PreviewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final GPreviewActivity activity;

    public PreviewLayoutListener(GPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        GPreviewActivity activity = this.activity;

        // Removing itself first makes this run on the first layout only, even if later layouts
        // happen or the setup below fails.
        activity.f.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        BasePhotoFragment fragment = (BasePhotoFragment) activity.e.get(activity.d);
        if (fragment.d == null) return;
        // Failures while starting the animation are printed and swallowed, so they do not abort
        // the layout pass.
        try {
            fragment.d.setOnTransformListener(new PhotoTransformListener(fragment));
            // Start the transform-in animation
            fragment.d.j = true;
            fragment.d.c = SmoothImageView.Status.STATE_IN;
            fragment.d.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
