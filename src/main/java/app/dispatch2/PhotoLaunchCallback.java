/*
 * Runs after a yes-or-no answer, and only on true launches the manager's registered contract with
 * the request code and Uri packed into a Pair. Both outcomes return Unit, so the caller cannot
 * tell whether a launch happened.
 */
package app.dispatch2;

import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.galviza.ui_component.photoClip.SelectPhotoManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoLaunchCallback implements Function1 {
    public final SelectPhotoManager photoManager;
    public final int requestCode;
    public final Uri uri;

    public PhotoLaunchCallback(SelectPhotoManager photoManager, int requestCode, Uri uri) {
        this.photoManager = photoManager;
        this.requestCode = requestCode;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object obj) {
        SelectPhotoManager manager = this.photoManager;
        int requestCode = this.requestCode;
        Uri uri = this.uri;

		// A null argument fails on unboxing before the try block is reached. A null launcher is
		// skipped without any error.
		if ((Boolean) obj) {
            try {
                ActivityResultLauncher activityResultLauncher = manager.contractLauncher;
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(new Pair(requestCode, uri));
                    return Unit.INSTANCE;
                }
            } catch (Exception e) {
                // A failed launch is ignored
            }
		}
		
		return Unit.INSTANCE;
	}
}
