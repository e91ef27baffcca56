// Stand-in for ZoomPreviewPicture's IThumbViewInfo (com.previewlibrary, not served by Maven Central):
// one image of a preview gallery, with its url and the on-screen bounds of its thumbnail.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();

    default boolean isBlur() {
        return false;
    }
}
