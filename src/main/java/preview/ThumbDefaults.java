package preview;

import com.previewlibrary.enitity.IThumbViewInfo;

/** Default answers of IThumbViewInfo for implementations that keep them. */
public final class ThumbDefaults {
    private ThumbDefaults() {
    }

    /** Thumbnails are shown sharp unless the implementation says otherwise. */
    public static boolean isBlur(IThumbViewInfo info) {
        return false;
    }
}
